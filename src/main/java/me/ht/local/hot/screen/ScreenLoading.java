/*
 * Shows a logo while show queues every atlas and sound on the shared asset manager, then render
 * polls the manager each frame. Once loading is done and at least 1.5 seconds have passed, render
 * copies the atlases into the game's fields and sets texture filters. It then builds the digit
 * maps, parses the locale's act.json and fonts, assigns the sound effects and music in GameSounds,
 * creates CommonTexture and moves to ScreenHome. isLoaded makes that block run once. The class
 * implements Screen directly rather than BaseScreen and owns its own Stage.
 */
package me.ht.local.hot.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.Local;

import java.util.HashMap;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.entity.ActInfo;
import me.ht.local.hot.ui.CommonTexture;

public class ScreenLoading implements Screen {

	/**
	 * Created in show and set to null in hide; render and dispose both check it for null.
	 */
	protected Stage stage = null;
	private HotGame game;
	private Texture logoTexture;

	public ScreenLoading(HotGame game) {
		this.game = game;
	}

	@Override
	public void show() {
		// The stage is built on the game's shared viewport, the same one resize updates.
		stage = new Stage(game.viewportScale);
		Gdx.input.setInputProcessor(stage);

		logoTexture = new Texture(Gdx.files.internal("data/logo.png"));
        logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image logo = new Image(logoTexture);
        logo.setPosition(35, 540);
        stage.addActor(logo);

		// These calls only queue assets; each update() in render loads them step by step, so none
		// may be read until update has reported completion.
		game.assetManager.load("data/ui.pack", TextureAtlas.class);
		game.assetManager.load("data/button.pack", TextureAtlas.class);
		game.assetManager.load("data/role.pack", TextureAtlas.class);
		
		game.assetManager.load("data/number1.pack", TextureAtlas.class);
		game.assetManager.load("data/number2.pack", TextureAtlas.class);
		game.assetManager.load("data/number3.pack", TextureAtlas.class);

		game.assetManager.load("data/act.pack", TextureAtlas.class);
		game.assetManager.load("data/act1.pack", TextureAtlas.class);

		game.assetManager.load("data/sound/click.mp3", Sound.class);
		game.assetManager.load("data/sound/yazi.mp3", Sound.class);
		
		game.assetManager.load("data/sound/clickStage.mp3", Sound.class);

		game.assetManager.load("data/sound/error.mp3", Sound.class);
		game.assetManager.load("data/sound/right.mp3", Sound.class);
		game.assetManager.load("data/sound/camera.mp3", Sound.class);
	}

	/**
	 * Seconds accumulated from render deltas, used for the minimum time the logo stays on screen.
	 */
	float time = 0;
	boolean isLoaded = false;
	
	@Override
	public void render(float delta) {
		// The clear color is set after the clear, so the grey (0x2c in each of red, green and
		// blue) takes effect from the next frame's clear.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0x2c / 255f, 0x2c / 255f, 0x2c / 255f, 0);

		time += delta;
		if(!isLoaded){
			// update() comes first in the condition, so it runs every frame whatever the time; the
			// time check keeps the logo up for at least 1.5 seconds even when loading ends sooner.
			if(game.assetManager.update() && time>1.5f){
				isLoaded = true;
				game.atlasUI = game.assetManager.get("data/ui.pack",TextureAtlas.class);
				game.atlasButton = game.assetManager.get("data/button.pack",TextureAtlas.class);
				game.atlasRole = game.assetManager.get("data/role.pack",TextureAtlas.class);
				
				game.atlasAct = game.assetManager.get("data/act.pack",TextureAtlas.class);
				game.atlasAct1 = game.assetManager.get("data/act1.pack",TextureAtlas.class);
				
				for (Texture texture : game.atlasUI.getTextures()) {
					texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				}
				
				for (Texture texture : game.atlasButton.getTextures()) {
					texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				}
				
				for (Texture texture : game.atlasAct.getTextures()) {
					texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				}
				
				for (Texture texture : game.atlasAct1.getTextures()) {
					texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				}
				
				for (Texture texture : game.atlasRole.getTextures()) {
					// Role frames use Nearest for minification and Linear for magnification,
					// unlike the other atlases, which use Linear for both.
					texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Linear);
				}
				
				// mapNumberQ maps "0" to "9" to regions nn0 to nn9 from number2.pack. mapNumberKey
				// below does the same with nnn0 to nnn9 from number3.pack.
				game.mapNumberQ = new HashMap<String,TextureRegion>();
				TextureAtlas num = game.assetManager.get("data/number2.pack", TextureAtlas.class);
				for (Texture texture : num.getTextures()) {
					texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				}
				for(int i=0; i<10;i++){
					game.mapNumberQ.put(i+"", num.findRegion("nn"+i));
				}
				
				game.mapNumberKey = new HashMap<String,TextureRegion>();
				num = game.assetManager.get("data/number3.pack", TextureAtlas.class);
				for (Texture texture : num.getTextures()) {
					texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				}
				for(int i=0; i<10;i++){
					game.mapNumberKey.put(i+"", num.findRegion("nnn"+i));
				}
				
				Json json = new Json();
				// The tag ties the name ActInfo in the JSON to the ActInfo class, so the untyped
				// Array can hold ActInfo objects.
				json.addClassTag("ActInfo", ActInfo.class);
				
				// zhCN reads from data/default, zhTW, jp and ko from folders of their own, and any
				// other locale falls back to data/en.
				if(game.OS.getI18N() ==  Local.zhCN){
					game.actInfo = json.fromJson(Array.class, Gdx.files.internal("data/default/act.json"));
					game.fontAct = new BitmapFont(Gdx.files.internal("data/default/actfont.fnt"), false);
					game.fontOption = new BitmapFont(Gdx.files.internal("data/default/optionfont.fnt"), false);
				}else if(game.OS.getI18N() ==  Local.zhTW){
					game.actInfo = json.fromJson(Array.class, Gdx.files.internal("data/zhTW/act.json"));
					game.fontAct = new BitmapFont(Gdx.files.internal("data/zhTW/actfont.fnt"), false);
					game.fontOption = new BitmapFont(Gdx.files.internal("data/zhTW/optionfont.fnt"), false);
				}else if(game.OS.getI18N() ==  Local.jp){
					game.actInfo = json.fromJson(Array.class, Gdx.files.internal("data/jp/act.json"));
					game.fontAct = new BitmapFont(Gdx.files.internal("data/jp/actfont.fnt"), false);
					game.fontOption = new BitmapFont(Gdx.files.internal("data/jp/optionfont.fnt"), false);
				}else if(game.OS.getI18N() ==  Local.ko){
					game.actInfo = json.fromJson(Array.class, Gdx.files.internal("data/ko/act.json"));
					game.fontAct = new BitmapFont(Gdx.files.internal("data/ko/actfont.fnt"), false);
					game.fontOption = new BitmapFont(Gdx.files.internal("data/ko/optionfont.fnt"), false);
				}else{
					game.actInfo = json.fromJson(Array.class, Gdx.files.internal("data/en/act.json"));
					game.fontAct = new BitmapFont(Gdx.files.internal("data/en/actfont.fnt"), false);
					game.fontOption = new BitmapFont(Gdx.files.internal("data/en/optionfont.fnt"), false);
				}
				
				// The fonts are loaded outside the asset manager, so their page textures get the
				// linear filter here.
				game.fontAct.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				game.fontOption.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				
				GameSounds.click = game.assetManager.get("data/sound/click.mp3",Sound.class);
				GameSounds.yazi = game.assetManager.get("data/sound/yazi.mp3",Sound.class);
				GameSounds.clickStage = game.assetManager.get("data/sound/clickStage.mp3",Sound.class);
				
				GameSounds.error = game.assetManager.get("data/sound/error.mp3",Sound.class);
				GameSounds.right = game.assetManager.get("data/sound/right.mp3",Sound.class);
				GameSounds.camera = game.assetManager.get("data/sound/camera.mp3",Sound.class);
				
				// Both music tracks are streamed straight from files and set to loop; only
				// background music starts now.
				GameSounds.gameOver = Gdx.audio.newMusic(Gdx.files.internal("data/sound/gameover.mp3"));
				GameSounds.gameOver.setLooping(true);
				
				GameSounds.bgMusic = Gdx.audio.newMusic(Gdx.files.internal("data/sound/bgMusic.mp3"));
				GameSounds.bgMusic.setLooping(true);
				GameSounds.playBgMusic();
				
				//load complete
				game.commonTexture = new CommonTexture(game);
				
				game.setScreen(new ScreenHome(game));
			}
		}
		
		// An exception from act or draw is printed and swallowed, and the next frame runs as
		// usual.
		try {
			if (stage != null) {
				stage.act();
				stage.draw();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// Shown once: the logo and the stage are not needed after loading. render still checks
		// stage after switching screens, so it is cleared.
		dispose();
		stage = null;
		// The logo texture was created in show, outside the asset manager, so it is freed here.
		logoTexture.dispose();
	}

	@Override
	public void dispose() {
		// dispose is also reached through hide, and the null check skips a stage that has already
		// been cleared.
		try {
			if (stage != null) {
				stage.dispose();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void resize(int width, int height) {
		// Ignores the arguments and updates the shared viewport with the current size from
		// Gdx.graphics.
		game.viewportScale.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

}
