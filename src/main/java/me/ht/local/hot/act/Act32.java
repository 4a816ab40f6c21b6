/*
 * Shows a four-option screen where the way to pass is tapping the background rather than any
 * button. The first option sends the player back one level and the second does nothing. The third
 * shows a failure at the tap point, and the fourth sets the completed level to 0 and returns home.
 * Input goes through a multiplexer so that taps the stage does not handle reach the background
 * stage.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.actor.TextButton;
import hypertext.framework.data.UserProfile;
import hypertext.framework.sound.GameSounds;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenHome;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act32 extends ScreenPlaySingle {
	ClickListener passListener;
	TextureRegion trWhite;

	public Act32(HotGame game, int _level) {
		super(game, _level);
	}
	
	@Override
	public void show() {
		super.show();
		
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		// The stage goes first because libGDX's InputMultiplexer passes a touch on only when an
		// earlier processor does not handle it, so taps consumed by a button do not reach stageBG.
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(stageBG);
		Gdx.input.setInputProcessor(inputMultiplexer);
		
		passListener=new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				showSucess(118, game.designHeight-500);
			}
		};
		stageBG.addListener(passListener);
		// Must be set before any buildButton call, which builds both images from it.
		trWhite = game.atlasUI.findRegion("white");
		// Option labels are read from info by index up to 3, so the level's data must hold at
		// least four options.
		TextButton tb1 = buildButton(info.getOptions()[0], new Color(0.52f, 0.83f, 0.9f,1f));
		tb1.setPosition(32, game.designHeight-473);
		tb1.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				//第一个选项特殊处理，直接返回上一关
				ActControler.instance(game).redirect(level-1);
			}
		});
		stage.addActor(tb1);

		TextButton tb2 = buildButton(info.getOptions()[1], new Color(0.82f, 0.76f, 0.7f,1f));
		tb2.setPosition(237, game.designHeight-473);
		tb2.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				//do nothing
			}
		});
		stage.addActor(tb2);
		
		TextButton tb3 = buildButton(info.getOptions()[2], new Color(0.62f, 0.76f, 0.9f,1f));
		tb3.setPosition(32, game.designHeight-705);
		tb3.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				showFail(event.getStageX(),event.getStageY());					
			}
		});
		stage.addActor(tb3);
		
		TextButton tb4 = buildButton(info.getOptions()[3], Color.PINK);
		tb4.setPosition(237, game.designHeight-705);
		tb4.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				//第四个选项，重置进度并回到首页
				UserProfile.getInstance().setCompleteLevel(0);
				game.setScreen(new ScreenHome(game));
			}
		});
		stage.addActor(tb4);
	}
	/**
	 * Builds two separately tinted copies of the white region at 205 by 232 and hands them to
	 * TextButton with the option text, the option font and dark gray text.
	 */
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
