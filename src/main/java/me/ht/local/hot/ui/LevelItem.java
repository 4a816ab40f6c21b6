/*
 * Builds a 131 by 112 tile for one level: a background image, two digit images at fixed offsets,
 * and either a lock overlay or a completion mark. What the tile shows depends on the completed
 * level stored in the user profile. Only unlocked tiles respond to taps. A tap plays a click sound
 * and hands the level number to the act controller to redirect.
 */
package me.ht.local.hot.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.data.UserProfile;
import hypertext.framework.sound.GameSounds;

import java.util.Map;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.act.ActControler;

public class LevelItem extends Group {

	/**
	 * Cleared only for locked tiles, and it decides below whether a click listener is attached.
	 */
	boolean canClick = true;
	
	public LevelItem (final HotGame game, Map<String, TextureRegion> mapNumRegion, TextureRegion itembg, TextureRegion lock, final int level) {
		
		this.setSize(131, 112);
		
		// The number is left-padded to two characters so that both digit slots have a glyph. For
		// example, level 7 becomes "07" and draws '0' then '7'.
		String strLevel = ""+level;
		if(level<10) strLevel = "0"+strLevel;
		char[] nums = strLevel.toCharArray();
		
		Image lvlBg = new Image(itembg);
		lvlBg.setSize(lvlBg.getWidth(), lvlBg.getHeight());
		lvlBg.setPosition(0, 0);
		addActor(lvlBg);
		
		// Digit glyphs are looked up by single-character string keys. The same map also supplies
		// the "right" mark.
		Image num1 = new Image(mapNumRegion.get(nums[0]+""));
		num1.setSize(num1.getWidth(), num1.getHeight());
		num1.setPosition(29, 25);
		addActor(num1);
		
		Image num2 = new Image(mapNumRegion.get(nums[1]+""));
		num2.setSize(num2.getWidth(), num2.getHeight());
		num2.setPosition(65, 25);
		addActor(num2);
		
		// With 5 levels completed, level 7 and above are locked, level 6 is playable with no mark,
		// and levels 1 to 5 get the completion mark.
		if(level>UserProfile.getInstance().getCompleteLevel()+1){
			Image imgLock = new Image(lock);
			imgLock.setSize(imgLock.getWidth(), imgLock.getHeight());
			imgLock.setPosition(0, 0);
			addActor(imgLock);
			
			canClick = false;
			
		}else if(level<=UserProfile.getInstance().getCompleteLevel()){
			Image right = new Image(mapNumRegion.get("right"));
			right.setSize(right.getWidth(), right.getHeight());
			right.setPosition(19, 16);
			addActor(right);
		}
		
		if(canClick){
			this.addListener(new ClickListener(){
	        	public void clicked(InputEvent event, float x, float y) {
	        		super.clicked(event, x, y);
	        		GameSounds.playClickStage();
	        		ActControler.instance(game).redirect(level);
	        	}
	        });
		}
	}
}
