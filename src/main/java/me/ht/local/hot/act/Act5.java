/*
 * Runs a level with three bottles, each a group that shows a label from the level options under a
 * cover image. show builds them side by side 160 units apart, registers a drag area over each in
 * veriAreas, and loads a locale-specific font. render checks each area's drag length and, once it
 * passes 1000, fades that bottle's cover away. Tapping the first or second bottle always fails;
 * tapping the third fails until its cover is gone, then succeeds.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.Local;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayDrag;

public class Act5 extends ScreenPlayDrag {
	
	public Act5(HotGame game, int _level) {
		super(game, _level);
	}
	
	Sprite sp1;
	Sprite sp2;
	Sprite sp3;
	
	@Override
	public void show() {
		super.show();
		// Simplified and traditional Chinese share one font file; every other locale uses the
		// other.
		if(game.OS.getI18N()==Local.zhCN||game.OS.getI18N()==Local.zhTW){
			font = new BitmapFont(Gdx.files.internal("data/default/xuebi.fnt"), false);
		}else{
			font = new BitmapFont(Gdx.files.internal("data/default/xuebi-e.fnt"), false);
		}
		
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		sp1 = new Sprite(info.getOptions()[0], font, game);
		sp1.setPosition(16, game.designHeight-616);
		sp1.setSize(124, 317);
		stage.addActor(sp1);
		sp1.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				showFail(event.getStageX(), event.getStageY());
			}
		});
		
		sp2 = new Sprite(info.getOptions()[1], font, game);
		sp2.setPosition(176, game.designHeight-616);
		sp2.setSize(124, 317);
		stage.addActor(sp2);
		sp2.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				showFail(event.getStageX(), event.getStageY());
			}
		});
		
		sp3 = new Sprite(info.getOptions()[2], font, game);
		sp3.setPosition(336, game.designHeight-616);
		sp3.setSize(124, 317);
		stage.addActor(sp3);
		sp3.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				if(!sp3.isHide()){
					showFail(event.getStageX(), event.getStageY());
				}else{
					showSucess(200, game.designHeight-600);
				}
			}
		});
		
		// The three rectangles start at x 18, 178 and 338, two units right of each bottle, and are
		// added in bottle order, which render relies on when it reads indexes 0, 1 and 2.
		int yai = (int) (game.designHeight-485);
		Area a = new ScreenPlayDrag.Area(AreaType.Rectangle, 18, yai, 123, 92);
		a.relateActor = sp1;
		veriAreas.add(a);
		
		a = new ScreenPlayDrag.Area(AreaType.Rectangle, 18+160, yai, 123, 92);
		a.relateActor = sp2;
		veriAreas.add(a);
		
		a = new ScreenPlayDrag.Area(AreaType.Rectangle, 18+320, yai, 123, 92);
		a.relateActor = sp3;
		veriAreas.add(a);
	}
	
	BitmapFont font;

	@Override
	public void hide() {
		super.hide();
		// show loads the font again each time.
		font.dispose();
	}

	
	/**
	 * A bottle actor built from the bottle image, a label rotated 15 degrees, and a cover image
	 * added last so it draws above the label.
	 */
	class Sprite extends Group{
		/**
		 * Set once the cover starts fading; nothing sets it back to false.
		 */
		private boolean hide = false;
		private Image ni;
		
		public Sprite(String text, BitmapFont font, HotGame game) {
			Image pingzi = new Image(game.atlasAct1.findRegion("a5-ping"));
			this.addActor(pingzi);
			
			Label.LabelStyle ls = new Label.LabelStyle(font, Color.WHITE);
			Label lbl = new Label(text, ls);
			lbl.setWrap(false);
			
			Group g = new Group();
			g.addActor(lbl);
			
			g.setSize(lbl.getWidth(), lbl.getHeight());
			g.setRotation(15);
			this.addActor(g);
			
			// English, Japanese and Korean text starts at x 17 within the bottle, other locales at
			// 26.
			if(game.OS.getI18N()==Local.en||game.OS.getI18N()==Local.jp||game.OS.getI18N()==Local.ko){
				g.setPosition(17, 143);
			}else{
				g.setPosition(26, 143);
			}
			
			ni = new Image(game.atlasAct1.findRegion("a5-ni"));
			ni.setPosition(0, 131);
			this.addActor(ni);
		}
		
		public void hideNi(){
			// Once the threshold is passed, render calls this every frame; the flag makes only the
			// first call start the fade.
			if(!hide){
				hide = true;
				ni.addAction(Actions.sequence(
						Actions.fadeOut(0.6f),
						Actions.hide()
						));
			}
		}
		
		public boolean isHide(){
			return hide;
		}
	}
	
	@Override
	public void render(float delta) {
		super.render(delta);
		
		// Indexes match the order in which show added the areas.
		if(veriAreas.get(0).dragLength>1000){
			sp1.hideNi();
		}
		if(veriAreas.get(1).dragLength>1000){
			sp2.hideNi();
		}
		if(veriAreas.get(2).dragLength>1000){
			sp3.hideNi();
		}
	}
}
