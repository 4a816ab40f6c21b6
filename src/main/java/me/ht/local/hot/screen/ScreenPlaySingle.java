/*
 * Adds the level's title from ActInfo as a wrapped dark grey label near the top left, after the
 * base screen has resolved info in super.show().
 */
package me.ht.local.hot.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import hypertext.framework.util.Local;

import me.ht.local.hot.HotGame;

public class ScreenPlaySingle extends ScreenPlay {

	private Label lblTitle;

	public Label getLblTitle() {
		return lblTitle;
	}

	public ScreenPlaySingle(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();
		Label.LabelStyle ls = new Label.LabelStyle(game.fontAct, Color.DARK_GRAY);
		lblTitle = new Label(info.getTitle(), ls);
		lblTitle.setWrap(true);
		// English titles sit 65 below the top edge and other languages 80, each measured to the
		// label's top.
		if (game.OS.getI18N() == Local.en) {
			lblTitle.setPosition(10, game.designHeight - 65 - lblTitle.getHeight());
		} else {
			lblTitle.setPosition(10, game.designHeight - 80 - lblTitle.getHeight());
		}
		
		stage.addActor(lblTitle);
	}

}
