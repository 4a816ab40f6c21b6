/*
 * Builds a static screen of images on the background and main stages, plus two buttons. The menu
 * button restores the background music and opens ScreenLevel. The rate button calls the platform
 * rating hook. Positions are fixed design coordinates, and some are measured down from
 * designHeight so they keep their distance from the top edge.
 */
package me.ht.local.hot.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import hypertext.framework.listener.ImageButtonListener;
import hypertext.framework.screen.BaseScreen;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;

public class ScreenEnd extends BaseScreen{
	
	public ScreenEnd(HotGame game) {
		super(game);
	}
	
	@Override
	public void show(){
		super.show();

		UIBuilder.buildImage(stageBG, super.getGame().atlasUI.findRegion("bg-home"), 0, 123);
		UIBuilder.buildImage(stageBG, super.getGame().atlasUI.findRegion("bg-bottom"), 0, 0);
		UIBuilder.buildImage(stageBG, super.getGame().atlasUI.findRegion("hq"), 0, 742);
		
		UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("cong"), 25, getGame().designHeight-258);
		UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("star"), 18, 319);
		UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("end"), 263, 126);
		
		// designHeight-650 puts this row 650 units below the top of the design area, and the rate
		// button shares the row at x 155.
		Image menu = UIBuilder.buildImage(stage, super.getGame().atlasButton.findRegion("menu-b"), 40, getGame().designHeight-650);
		menu.addListener(new ImageButtonListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				// The pass track is stopped before background music starts, so the level screen
				// opens with only the background track.
				GameSounds.stopGamePass();
				GameSounds.playBgMusic();
				game.setScreen(new ScreenLevel(game));
			}
		});
		
		Image rate = UIBuilder.buildImage(stage, super.getGame().atlasButton.findRegion("rate-b"), 155, getGame().designHeight-650);
		rate.addListener(new ImageButtonListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				game.OS.rate();
			}
		});
	}
	
	@Override
	public void render(float delta){
		super.render(delta);
	}
	
	@Override
	public void hide(){
		super.hide();
	}
	
	@Override
	public void resize(int width, int height){
		super.resize(width, height);
	}
}
