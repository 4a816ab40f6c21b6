/*
 * Builds a number-dial puzzle. A digit display starts at 1, a minus and a plus button step it
 * within 0 to 99, and an OK button checks it. The value field is the only shared state: both step
 * listeners write it and push it to the display, and the OK listener reads it. Exactly 9 succeeds,
 * and any other value shows failure where the player tapped.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.actor.TextButton;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import java.util.HashMap;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

/**
 * 拨动数字9为正确选项
 * 
 */
public class Act39 extends ScreenPlaySingle {
	/**
	 * Digit display built from the ten regions collected in show; setValue follows every change of
	 * value so the two stay in step.
	 */
	me.ht.local.hot.actor.Number number;
	int value = 1;

	public Act39(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();
		HashMap<String, TextureRegion> rMap = new HashMap<String, TextureRegion>();
		TextureAtlas num = game.assetManager.get("data/number1.pack",
				TextureAtlas.class);
		// Linear filtering on every page texture of the digit atlas smooths the digits when they
		// are drawn scaled.
		for (Texture texture : num.getTextures()) {
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		// Each region is looked up as tag plus its digit, so key "3" maps to region n3; a region
		// not found in the atlas is stored as null.
		String tag = "n";
		rMap.put("0", num.findRegion(tag + "0"));
		rMap.put("1", num.findRegion(tag + "1"));
		rMap.put("2", num.findRegion(tag + "2"));
		rMap.put("3", num.findRegion(tag + "3"));
		rMap.put("4", num.findRegion(tag + "4"));
		rMap.put("5", num.findRegion(tag + "5"));
		rMap.put("6", num.findRegion(tag + "6"));
		rMap.put("7", num.findRegion(tag + "7"));
		rMap.put("8", num.findRegion(tag + "8"));
		rMap.put("9", num.findRegion(tag + "9"));

		number = new me.ht.local.hot.actor.Number(rMap);
		number.setPosition(220, game.designHeight - 446);
		stage.addActor(number);

		number.setValue(value);

		UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnMin"), 123,
				game.designHeight - 458).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				// Clamped at the low end: a press at 0 computes -1 and is set back to 0, so the
				// display never shows a negative.
				value--;
				if (value < 0)
					value = 0;
				number.setValue(value);
			}
		});

		UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnAdd"), 325,
				game.designHeight - 458).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				// Clamped at the high end: a press at 99 computes 100 and is set back, so the
				// value stays within 0..99.
				value++;
				if (value > 99)
					value = 99;
				number.setValue(value);
			}
		});

		TextButton tb = new TextButton(game.atlasUI.findRegion("btnOkUp"),
				game.atlasUI.findRegion("btnOkDown"), info.getOptions()[0],
				game.fontOption, Color.WHITE);
		tb.setPosition(163f, game.designHeight - 556f);
		tb.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				// Starting from 1, eight plus presses reach 9; only the value at the moment OK is
				// tapped counts.
				if (value == 9) {
					showSucess(108, game.designHeight - 600f);
				} else {
					showFail(event.getStageX(), event.getStageY());
				}
			}
		});

		stage.addActor(tb);
	}

}
