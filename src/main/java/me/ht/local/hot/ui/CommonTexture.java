/*
 * Looks up named texture regions from the game's UI and button atlases and caches each one on
 * first use. Every getter follows the same pattern: if its field is still null, it asks the atlas
 * for the region by name and stores the result. A name the atlas does not hold leaves the field
 * null, so that lookup repeats on every later call.
 */
package me.ht.local.hot.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import me.ht.local.hot.HotGame;

public class CommonTexture {

	/**
	 * Holds the atlases that the getters read; they must be loaded before any getter is first
	 * called.
	 */
	HotGame game;
	private TextureRegion bgPlay;

	// 顶部背景
	private TextureRegion bgTop;

	// 底部背景
	private TextureRegion bgBottom;

	// 关字
	private TextureRegion lvlLabel;

	// 钥匙
	private TextureRegion key;

	// 叉子
	private TextureRegion x;

	// 错误
	private TextureRegion error;

	// 正确
	private TextureRegion right;
	
	private TextureRegion btnMenu;
	
	private TextureRegion btnHelp;

	public CommonTexture (HotGame game) {
		this.game = game;
	}
	/**
	 * 游戏背景
	 */
	public TextureRegion getBgPlay () {
		if (bgPlay == null) bgPlay = game.atlasUI.findRegion("bg-play");
		return bgPlay;
	}
	
	/*
	 * 顶部背景
	 */
	public TextureRegion getBgTop (){
		if (bgTop == null) bgTop = game.atlasUI.findRegion("bg-top");
		return bgTop;
	}

	/*
	 * 底部背景
	 */
	public TextureRegion getBgBottom(){
		if(bgBottom == null) bgBottom = game.atlasUI.findRegion("bg-bottom");
		return bgBottom;
	}

	/*
	 * 关字
	 */
	public TextureRegion getLvlLabel (){
		if(lvlLabel == null) lvlLabel = game.atlasUI.findRegion("levelzi");
		return lvlLabel;
	}

	/*
	 * 钥匙
	 */
	public TextureRegion getKey(){
		if(key == null) key = game.atlasUI.findRegion("key");
		return key;
	}
	
	/*
	 * 叉子
	 */
	public TextureRegion getX(){
		if(x == null) x = game.atlasUI.findRegion("x");
		return x;
	}
	
	/*
	 * 错误
	 */
	public TextureRegion getError(){
		if(error == null) error = game.atlasUI.findRegion("error1");
		return error;
	}
	
	/*
	 * 正确
	 */
	public TextureRegion getRight(){
		if(right == null) right = game.atlasUI.findRegion("right1");
		return right;
	}

	/**
	 * 返回按钮
	 */
	public TextureRegion getBtnMenu() {
		// The menu and help buttons come from the button atlas, while every other region comes
		// from the UI atlas.
		if (btnMenu == null) btnMenu = game.atlasButton.findRegion("menu");
		return btnMenu;
	}

	public TextureRegion getBtnHelp() {
		if (btnHelp == null) btnHelp = game.atlasButton.findRegion("help");
		return btnHelp;
	}
	
}
