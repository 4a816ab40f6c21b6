/*
 * Builds a shape puzzle where only the grey shape0-1 piece, placed just past the right end of the
 * title label, leads to success. Tapping it plays a click, adds the zhishi01 marker beside it and
 * shows success after one second. Five other coloured shapes each get a DragingListener subclass
 * with no overrides and have no path to success.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.listener.DragingListener;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.Log;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act21 extends ScreenPlaySingle {

	Color c;

	public Act21(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();

		Log.i("Act21", "lbl x:" + getLblTitle().getX());
		// X is the title's right edge minus 17 and y is 2 below the title, so the piece sits at
		// the end of the title text.
		final Image juhao = UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("shape0-1"), getLblTitle().getX() + getLblTitle().getWidth() - 17, getLblTitle().getY() - 2);
		juhao.setColor(new Color(0.207f, 0.207f, 0.207f, 1));

		juhao.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				UIBuilder.buildImage(stage, getGame().atlasUI.findRegion("zhishi01"), juhao.getX()-10, juhao.getY());
				// Success waits one second so the marker is seen first.
				stage.addAction(Actions.delay(1, Actions.run(new Runnable() {
					@Override
					public void run() {
						showSucess(138, game.designHeight - 450);
					}
				})));
			}
		});

		c = new Color(0.62f, 0.76f, 0.9f, 1);

		Image temp = UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("shape3"), 180, game.designHeight - 421);
		temp.setColor(Color.CYAN);
		// An anonymous subclass with no overrides keeps DragingListener's behaviour unchanged.
		temp.addListener(new DragingListener(){});

		temp = UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("shape4"), 389, game.designHeight - 332);
		temp.setColor(Color.YELLOW);
		temp.addListener(new DragingListener(){});

		temp = UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("shape6"), 33, game.designHeight - 600);
		temp.setColor(Color.YELLOW);
		temp.addListener(new DragingListener(){});

		temp = UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("shape0-2"), 32, game.designHeight - 333);
		temp.setColor(Color.PINK);
		temp.addListener(new DragingListener(){});

		temp = UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("shape0-3"), 316, game.designHeight - 561);
		temp.setColor(Color.PINK);
		temp.addListener(new DragingListener(){});

	}
}
