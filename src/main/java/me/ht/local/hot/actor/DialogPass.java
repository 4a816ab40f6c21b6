/*
 * Level-passed dialog that shows the given text and three buttons. Menu switches to a new
 * ScreenLevel, rate calls the platform rate hook, and next hands nextLevel to the act controller's
 * redirect.
 */
package me.ht.local.hot.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import hypertext.framework.listener.ImageButtonListener;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.act.ActControler;
import me.ht.local.hot.screen.ScreenLevel;

public class DialogPass extends BaseDialog {
	
	/**
	 * nextLevel is final so the next button's listener can capture it; it is read only when that
	 * button is clicked.
	 */
	public DialogPass(final HotGame game, String passInfo, final int nextLevel) {
		super(game);
		
		Label.LabelStyle ls = new Label.LabelStyle(game.fontAct, Color.DARK_GRAY);
		Label tips = new Label(passInfo, ls);
		tips.setWrap(true);
		// The top of the text sits 150 units below the design top, whatever its wrapped height.
		tips.setPosition(36, game.designHeight - 150 - tips.getHeight());
		addActor(tips);
		
		Image btn = UIBuilder.buildImage(
				game.atlasButton.findRegion("menu-b"),
				96, game.designHeight - 599);
		btn.addListener(new ImageButtonListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				game.setScreen(new ScreenLevel(game));
			}});
		addActor(btn);
		
		btn = UIBuilder.buildImage(
				game.atlasButton.findRegion("rate-b"),
				205, game.designHeight - 599);
		btn.addListener(new ImageButtonListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				game.OS.rate();
			}});
		addActor(btn);
		
		btn = UIBuilder.buildImage(
				game.atlasButton.findRegion("next-b"),
				313, game.designHeight - 599);
		btn.addListener(new ImageButtonListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				// No slide-out runs before redirect is called.
				ActControler.instance(game).redirect(nextLevel);
			}});
		addActor(btn);
	}

}
