/*
 * Sets up a fixed 480 by 800 design space, two viewports over it and an asset manager, then hands
 * control to the loading screen. The atlases, number maps, level list, fonts and shared textures
 * are public and are not set here, so they stay null until assigned. Screens read all of this
 * shared state through the game object they are given.
 */
package me.ht.local.hot;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import hypertext.framework.util.INative;

import java.util.HashMap;

import me.ht.local.hot.entity.ActInfo;
import me.ht.local.hot.screen.ScreenLoading;
import me.ht.local.hot.ui.CommonTexture;

/**
 * The game: holds the platform, the viewports, the loaded assets and the level texts, and starts
 * on the loading screen.
 */
public class HotGame extends Game {

	public INative OS;

	public float designWidth;
	public float designHeight;

	public Viewport viewportScale;
	public Viewport viewportStretch;

	public AssetManager assetManager;

	public TextureAtlas atlasUI;
	public TextureAtlas atlasButton;
	public TextureAtlas atlasRole;
	public TextureAtlas atlasAct;
	public TextureAtlas atlasAct1;

	public HashMap<String, TextureRegion> mapNumberQ;
	public HashMap<String, TextureRegion> mapNumberKey;

	public Array<ActInfo> actInfo;

	public BitmapFont fontAct;
	public BitmapFont fontOption;

	public CommonTexture commonTexture;

	public HotGame(INative os) {
		OS = os;
	}

	@Override
	public void create() {
		designWidth = 480;
		designHeight = 800;
		// FitViewport keeps the 480:800 shape and adds bars at the sides or ends; StretchViewport
		// fills the window and may distort it.
		viewportScale = new FitViewport(designWidth, designHeight);
		viewportStretch = new StretchViewport(designWidth, designHeight);
		assetManager = new AssetManager();
		setScreen(new ScreenLoading(this));
	}
}
