/*
 * Shows a price button whose number drops by one per tap from 375 and stops at 0. Beside it sits a
 * wrapped label whose text and position come from the level options. Tapping the button never
 * passes the level; only tapping the label does.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.actor.TextButton;
import hypertext.framework.sound.GameSounds;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

/**
 * 按钮上的价格每点一次减一，点击文字即过关
 * 
 */
public class Act44 extends ScreenPlaySingle {
	/**
	 * Starting price; 375 taps bring it to 0, after which taps leave it there.
	 */
	int value = 375;

	public Act44(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();
		final TextButton tb = new TextButton(
				game.atlasUI.findRegion("btnOkUp"),
				game.atlasUI.findRegion("btnOkDown"), value + "",
				game.fontOption, Color.WHITE);
		
		tb.setPosition(132, game.designHeight-478);
		tb.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				
				if(value>0){
					value--;
					tb.SetText(value+"");
				}
			}
		});
		stage.addActor(tb);

		Label.LabelStyle style = new Label.LabelStyle(game.fontAct,
				Color.DARK_GRAY);
		Label lbl2 = new Label(info.getOptions()[0], style);
		lbl2.setWrap(true);
		// Options 1 and 2 are the label's x and its distance from the top; a non-numeric option
		// makes parseFloat throw NumberFormatException.
		lbl2.setPosition(Float.parseFloat(info.getOptions()[1]),
				game.designHeight
						- Float.parseFloat(info.getOptions()[2]));

		stage.addActor(lbl2);
		lbl2.addListener(new ClickListener() {

			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				showSucess(108, game.designHeight - 400);
			}
		});
	}

}
