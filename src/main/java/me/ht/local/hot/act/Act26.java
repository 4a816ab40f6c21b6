/*
 * Shows four clickable pictures in a two-by-two grid, and each click plays the click sound first.
 * The winning picture reports success at a fixed spot, while the others report failure where the
 * touch landed.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

/**
 * Picture choice: only the a26-1 image wins, and the three others built by buildGirl fail.
 */
public class Act26 extends ScreenPlaySingle {
	
	public Act26(HotGame game,int _level) {
		super(game,_level);
	}

	@Override
	public void show() {
		super.show();
		
		// Top-right cell: x 255, and 459 down from the top.
		Image qq = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a26-1"), 
				(537-282),
				game.designHeight-(1031-572));
		
		qq.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				showSucess(74+64, game.designHeight-550);
			}
			
		});
		
		// buildGirl takes y measured down from the top; the grid uses columns at 26 and 255 and
		// rows at 459 and 706.
		buildGirl("a26-2",(308-282),(1031-572));	
		buildGirl("a26-3",(308-282),(1031-325));	
		buildGirl("a26-4",(537-282),(1031-325));	
		
		
		
		
		
	}
	
	
	/**
	 * Flips ps_y against designHeight, as the winning image does, and returns the image, which
	 * show() does not keep.
	 */
	private Image buildGirl(String regionName,float ps_x,float ps_y){
	
		Image img = UIBuilder.buildImage(stage, 
				game.atlasAct1.findRegion(regionName), 
				ps_x,
				game.designHeight-ps_y);
		img.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				// The failure marker appears at the touch's stage coordinates.
				showFail(event.getStageX(), event.getStageY());
			}
			
		});
		
		return img;
	}
	
	
	
}
