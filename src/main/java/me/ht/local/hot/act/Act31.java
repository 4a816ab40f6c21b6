/*
 * Adds four answer buttons to the level screen in a two-by-two grid, each labelled from the
 * level's options and tinted its own colour. A click plays the click sound, then shows success for
 * the button at index RIGHT or a failure mark at the touch point for any other.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.actor.TextButton;
import hypertext.framework.sound.GameSounds;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

/**
 * A four-answer trick question on Act32's grid: the button for options[2] is right, the others
 * fail.
 */
public class Act31 extends ScreenPlaySingle {
	/**
	 * Shared index into options, xs, ys and cs; index 2 is the lower-left button.
	 */
	private static final int RIGHT = 2;
	TextureRegion trWhite;

	public Act31(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();
		trWhite = game.atlasUI.findRegion("white");
		float[] xs = {32, 237, 32, 237};
		// Stage y grows upward, so each row is designHeight minus its offset from the top: with
		// 800 the rows start at 327 and 95.
		float[] ys = {game.designHeight-473, game.designHeight-473, game.designHeight-705, game.designHeight-705};
		Color[] cs = {new Color(0.52f, 0.83f, 0.9f,1f), new Color(0.82f, 0.76f, 0.7f,1f), new Color(0.62f, 0.76f, 0.9f,1f), Color.PINK};
		for (int i = 0; i < 4; i++) {
			// A final copy made on each pass lets each anonymous listener keep its own answer.
			final boolean right = (i == RIGHT);
			TextButton tb = buildButton(info.getOptions()[i], cs[i]);
			tb.setPosition(xs[i], ys[i]);
			tb.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					GameSounds.playClick();
					if (right) {
						showSucess(118, game.designHeight-500);
					} else {
						showFail(event.getStageX(), event.getStageY());
					}
				}
			});
			stage.addActor(tb);
		}
	}

	private TextButton buildButton(String text,Color color) {
		Image img1=new Image(trWhite);
		img1.setSize(205, 232);
		img1.setColor(color);
		Image img2=new Image(trWhite);
		img2.setSize(205, 232);
		img2.setColor(color);
		return new TextButton(img1,img2, text, game.fontOption, Color.DARK_GRAY);
	}
}
