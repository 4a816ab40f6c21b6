/*
 * Runs a puzzle where the player taps three of five number images, repeats allowed. Each tap
 * places the next of three ring images on the tapped number, at a corner chosen by how often that
 * number was already picked. The third tap triggers judging. A win needs n1 twice and n8 once, in
 * any order. Otherwise failure is shown, and after one second the rings hide and taps reopen.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act27 extends ScreenPlaySingle {
	Image n1;
	Image n4;
	Image n7;
	Image n0;
	Image n8;
	/**
	 * Blocks taps once three picks are collected; only the failure delay clears it, so a win
	 * leaves the puzzle locked.
	 */
	boolean isOver = false;

	
	/**
	 * Picks in tap order, repeats allowed; its size also indexes the next ring in qList, and judge
	 * clears it at three.
	 */
	Array<Image> nums = new Array<Image>();
	Array<Image> qList = new Array<Image>();
	
	
	public Act27(HotGame game,int _level) {
		super(game,_level);
	}
	
	

	@Override
	public void show() {
		super.show();
		Image q1 =  UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan1"), 
				0,0);
		Image q2 =  UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan2"), 
				0,0);
		Image q3 =  UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan3"), 
				0,0);
		qList.add(q1);
		qList.add(q2);
		qList.add(q3);
		
		// Rings are built at the origin and stay hidden until a tap places them.
		hideQuan();
		n1 = buildNumber("n1", 70, game.designHeight-665+205);
		n4 = buildNumber("n4", 302, game.designHeight-665+105);
		n7 = buildNumber("n7", 101, game.designHeight-665+335);
		n0 = buildNumber("n0", 215, game.designHeight-665+208);
		n8 = buildNumber("n8", 358, game.designHeight-665+295);


	}
	private void hideQuan(){
		for(Image image:qList){
			image.setVisible(false);
		}
	}
	private Image buildNumber(String regionName,float x,float y){
		final Image temp = UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion(regionName), 
				x,y);
		temp.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(!isOver){
					GameSounds.playClick();
					int c =0;
					for(Image img:nums){
						if(img == temp){
							c++;
						}
					}
					if(c==0){
						// A number's first pick puts the ring at its top-left, the second at
						// bottom-left and the third at bottom-right, each offset by 20; tapping
						// n1, n1, n8 places rings 0 and 1 on n1 and ring 2 at n8's top-left.
						qList.get(nums.size).setPosition(temp.getX()-20, temp.getY() + temp.getHeight()-20);
					}else if(c==1){
						qList.get(nums.size).setPosition(temp.getX()-20, temp.getY() - 20);
					}else{
						qList.get(nums.size).setPosition(temp.getX()+temp.getWidth()-20, temp.getY() - 20);
					}
					qList.get(nums.size).setVisible(true);
					nums.add(temp);
					// Judged after the add, so nums.size reaches three on the third tap.
					judge();
				}
			}
			
		});
		return temp;
	}
	private void judge(){
		if(nums.size >= 3){
			isOver = true;
			
			int c_n1 = 0;
			int c_n8 = 0;
			
			for(Image num:nums){
				if(num == n1){
					c_n1 ++;
				}else if(num == n8){
					c_n8 ++;
				}
			}
			// Only the counts matter, so clearing here loses nothing and starts the next round
			// empty.
			nums.clear();
			
			if(c_n1==2 && c_n8 ==1){
				showSucess(98, game.designHeight - 500);
				return;
			}
				
			showFail(74+64, game.designHeight - 540);
			
			// The rings stay visible for one second to show the wrong picks, then they hide and
			// taps are accepted again.
			stage.addAction(Actions.delay(1, Actions.run(new Runnable(){

				@Override
				public void run() {
					hideQuan();
					isOver = false;
				}
				
			})));
			
		}
		
	}

	
}
