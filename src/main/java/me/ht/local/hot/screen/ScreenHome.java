/*
 * Builds the title screen: backgrounds, a title that depends on the locale, a looping character
 * animation, a play button that opens ScreenLevel, and a row of rate, share and sound-toggle
 * buttons. For jp and ko, the title comes from a texture file loaded on its own into titleTexture,
 * which hide disposes; other locales use atlas regions only. The two sound buttons share one
 * position and are toggled so that one shows at a time, kept in step with the sound flag in
 * UserProfile.
 */
package me.ht.local.hot.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import hypertext.framework.actor.AnimActor;
import hypertext.framework.data.UserProfile;
import hypertext.framework.listener.ImageButtonListener;
import hypertext.framework.screen.BaseScreen;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.Local;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;

public class ScreenHome extends BaseScreen{
	public ScreenHome(HotGame game) {
		super(game);
	}
	
	Image soundon;
	Image soundoff;
	Texture titleTexture;
	
	@Override
	public void show(){
		super.show();
		
		UIBuilder.buildImage(stageBG, super.getGame().atlasUI.findRegion("bg-home"), 0, 123);
		UIBuilder.buildImage(stageBG, super.getGame().atlasUI.findRegion("bg-bottom"), 0, 0);
		
		// Both Chinese locales share one title region. jp and ko load an extra texture and also
		// draw the English title region at a different height. Any other locale gets only the
		// English title at designHeight-278.
		if(game.OS.getI18N()==Local.zhCN||game.OS.getI18N()==Local.zhTW){
			UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("title-zhCN"), 14, game.designHeight-273);
		}else if(game.OS.getI18N()==Local.jp){
			// This texture comes from a file, not from an atlas or the asset manager, so this
			// screen owns it and keeps it in the field for hide to free.
			titleTexture = new Texture(Gdx.files.internal("data/jp/title-jp.png"));
	        titleTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	        Image jp = new Image(titleTexture);
	        jp.setPosition(33, game.designHeight-272);
	        stage.addActor(jp);
	        UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("title-en"), 9, game.designHeight-255);
		}else if(game.OS.getI18N()==Local.ko){
			titleTexture = new Texture(Gdx.files.internal("data/ko/title-ko.png"));
	        titleTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	        Image ko = new Image(titleTexture);
	        ko.setPosition(63, game.designHeight-272);
	        stage.addActor(ko);
	        UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("title-en"), 9, game.designHeight-255);
		}else{
			UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("title-en"), 9, game.designHeight-278);
		}
		
		// Ten frames, j0 to j9, at 0.15 seconds each give one loop of 1.5 seconds.
		AnimActor role = new AnimActor(0.15f, 
				getGame().atlasRole.findRegion("j0"), 
				getGame().atlasRole.findRegion("j1"), 
				getGame().atlasRole.findRegion("j2"),
				getGame().atlasRole.findRegion("j3"),
				
				getGame().atlasRole.findRegion("j4"),
				getGame().atlasRole.findRegion("j5"),
				getGame().atlasRole.findRegion("j6"),
				getGame().atlasRole.findRegion("j7"),
				
				getGame().atlasRole.findRegion("j8"),
				getGame().atlasRole.findRegion("j9")
				);
		
		role.setPlayMode(Animation.PlayMode.LOOP).setPosition(20, getGame().designHeight-767);
		stage.addActor(role);
		
		
		Image play = UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("btnplay"), 96, getGame().designHeight-520);
		play.addListener(new ImageButtonListener( 0.98f ){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				
				game.setScreen(new ScreenLevel(game));
			}
		});
		
		initButton();
	}
	
	@Override
	public void render(float delta){
		super.render(delta);
	}
	
	@Override
	public void hide(){
		// titleTexture stays null unless the locale is jp or ko, hence the null check below.
		super.hide();
		// The title image is loaded again at each show.
		if(titleTexture!=null) titleTexture.dispose();
	}
	
	@Override
	public void resize(int width, int height){
		super.resize(width, height);
	}
	
	private void initButton(){
		Image rate = UIBuilder.buildImage(stage, super.getGame().atlasButton.findRegion("rate"), 207, getGame().designHeight-759);
		rate.addListener(new ImageButtonListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				game.OS.rate();
			}
		});
		
		Image share = UIBuilder.buildImage(stage, super.getGame().atlasButton.findRegion("share"), 300, getGame().designHeight-759);
		share.addListener(new ImageButtonListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				
				// The share text is the third option of entry 60 in actInfo, which ScreenLoading
				// fills from the locale's act.json, so that file needs at least 61 entries and
				// that entry at least three options.
				game.OS.share(game.actInfo.get(60).getOptions()[2]);
			}
		});
		
		// soundon and soundoff sit at the same spot, x 393. Each listener hides its own button and
		// shows the other, so exactly one is visible after any click.
		soundon = UIBuilder.buildImage(stage, super.getGame().atlasButton.findRegion("sound-on"), 393, getGame().designHeight-759);
		soundon.addListener(new ImageButtonListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				soundoff.setVisible(true);
				soundon.setVisible(false);
				
				// Turning sound off saves the choice and stops both the background and pass tracks
				// with no click sound. Turning it on saves first and then plays the click.
				UserProfile.getInstance().setSoundOn(false);
				GameSounds.stopBgMusic();
				GameSounds.stopGamePass();
			}
		});
		
		soundoff = UIBuilder.buildImage(stage, super.getGame().atlasButton.findRegion("sound-off"), 393, getGame().designHeight-759);
		soundoff.setVisible(false);
		soundoff.addListener(new ImageButtonListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				soundoff.setVisible(false);
				soundon.setVisible(true);
				
				UserProfile.getInstance().setSoundOn(true);
				
				GameSounds.playClickStage();
				GameSounds.playBgMusic();
			}
		});
		
		// Both buttons are built in the on state, with soundoff hidden. This applies a saved off
		// setting each time the screen is shown.
		if(!UserProfile.getInstance().isSoundOn()){
			soundoff.setVisible(true);
			soundon.setVisible(false);
		}
	}
	
}
