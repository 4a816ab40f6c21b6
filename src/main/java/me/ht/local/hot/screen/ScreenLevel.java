/*
 * Builds the level select screen: five pages of twelve LevelItem tiles, each page a 3-by-4 grid,
 * inside a PagedScrollPane, with a PagedScrollPager strip that follows the current page. show
 * fills rMap with digit regions before initUI runs, because every tile is built with that map.
 * render syncs the pager every frame, and on its first call it jumps the pane to the page that
 * holds level getCompleteLevel()+1.
 */
package me.ht.local.hot.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import hypertext.framework.data.UserProfile;
import hypertext.framework.listener.ImageButtonListener;
import hypertext.framework.screen.BaseScreen;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import java.util.HashMap;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.ui.LevelItem;
import me.ht.local.hot.ui.PagedScrollPager;
import me.ht.local.hot.ui.PagedScrollPane;

public class ScreenLevel extends BaseScreen{
	public ScreenLevel(HotGame game) {
		super(game);
	}

	private Table container;
	HashMap<String, TextureRegion> rMap;
	private PagedScrollPane scroll = null;
	private PagedScrollPager pager = null;
	
	@Override
	public void show(){
		super.show();

		UIBuilder.buildImage(stageBG, super.getGame().atlasUI.findRegion("bg-home"), 0, 123);
		UIBuilder.buildImage(stageBG, super.getGame().atlasUI.findRegion("bg-bottom"), 0, 0);
		
		UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("levelbig"), 75, getGame().designHeight-60);
		
		Image back = UIBuilder.buildImage(stage, super.getGame().atlasButton.findRegion("back"), 3, getGame().designHeight-64);
		back.addListener(new ImageButtonListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				game.setScreen(new ScreenHome(game));
			}
		});
		
		// Keys "0" to "9" map to regions n0 to n9 from number1.pack, and "right" maps to a UI
		// atlas region.
		rMap = new HashMap<String, TextureRegion>();
		// number1.pack must already be loaded in the asset manager; ScreenLoading queues it.
		TextureAtlas num = game.assetManager.get("data/number1.pack", TextureAtlas.class);
		for(Texture texture : num.getTextures()){
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		
		String tag = "n";
		
		rMap.put("0", num.findRegion(tag+"0"));
		rMap.put("1", num.findRegion(tag+"1"));
		rMap.put("2", num.findRegion(tag+"2"));
		rMap.put("3", num.findRegion(tag+"3"));
		rMap.put("4", num.findRegion(tag+"4"));
		rMap.put("5", num.findRegion(tag+"5"));
		rMap.put("6", num.findRegion(tag+"6"));
		rMap.put("7", num.findRegion(tag+"7"));
		rMap.put("8", num.findRegion(tag+"8"));
		rMap.put("9", num.findRegion(tag+"9"));
		
		rMap.put("right", game.atlasUI.findRegion("right"));
		
		initUI();
	}
	
	@Override
	public void render(float delta){
		super.render(delta);

		
		// The pane's page index runs one higher than the pager's, so pane page 1 lights pager
		// index 0.
		pager.setCurrentIndex(scroll.getCurrentPageIndex()-1);
		
		if(!isInit){
			isInit = true;	
			
			// Twelve levels per page: 0 to 11 give page 0, 12 gives page 1, and 30 gives page 2.
			int toPage = UserProfile.getInstance().getCompleteLevel()/12;
			
			// 453 is the page width (containerW with zero page spacing), so page n starts at x
			// 453*n; page 2 scrolls to 906.
			scroll.setScrollX(453f*toPage);
			// The index is one-based and capped at the content's child count. For 60, toPage is 5,
			// so 6 is capped to the count, while scrollX is still set to 2265.
			scroll.setCurrentPageIndex(toPage+1>scroll.getContent().getChildren().size?scroll.getContent().getChildren().size:toPage+1);
		}
	}
	
	@Override
	public void hide(){
		super.hide();
	}

	@Override
	public void resize(int width, int height){
		super.resize(width, height);
	}
	
	private void initUI(){
		pager = new PagedScrollPager(getGame().atlasUI.findRegion("pager-b"), getGame().atlasUI.findRegion("pager-f"));
		pager.setCurrentIndex(0);
		
		pager.setX(165f);
		pager.setY(150f);
		pager.setSize(180f, 28f);
		
		stage.addActor(pager);

		final float containerW = 453f;
		final float containerH = 560f;

		container = new Table();
		stage.addActor(container);
		
		container.setX(13.5f);
		container.setY(190f);

		container.setSize(containerW, containerH);
		
		scroll = new PagedScrollPane();
		scroll.setFlingTime(0.6f);
		scroll.setPageSpacing(0f);

		// c runs from 1 to 60 over the loops, numbering tiles row by row, so page 0 holds 1 to 12
		// and page 1 holds 13 to 24.
		int c = 1;
		for (int l = 0; l < 5; l++) {
			Table levels = new Table().padLeft(20f).padRight(20f);
			for (int y = 0; y < 4; y++) {
				levels.row().padBottom(16f);
				for (int x = 0; x < 3; x++) {
					// Only the first two tiles in a row get right padding, so the 10-unit gaps
					// fall between tiles and not after the last one.
					if(x<2){
						levels.add(getLevelActor(c++)).padRight(10f).left();
					}else{
						levels.add(getLevelActor(c++)).padRight(0f).left();
					}
				}
			}
			scroll.addPage(levels);
		}
		container.add(scroll).expand().fill();
	}
	
	/**
	 * Set on the first render, so the jump to the saved page runs once for each instance of this
	 * screen.
	 */
	private boolean isInit = false;
	
	public Actor getLevelActor(int level) {
		LevelItem ibLevel = new LevelItem(game, rMap, 
				game.atlasUI.findRegion("item"), game.atlasUI.findRegion("item-lock"),
				level);
		ibLevel.setName(level+"");
		return ibLevel;
	}
}
