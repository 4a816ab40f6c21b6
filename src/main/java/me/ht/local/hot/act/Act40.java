/*
 * Shows two images and passes the level when the accelerometer Z reading stays below -7.8 for long
 * enough.
 */
package me.ht.local.hot.act;

import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayAccel;

/**
 * 将手机倒置并保持一段时间即过关
 *  
 */
public class Act40 extends ScreenPlayAccel {
	float time = 0f;
	boolean handling = false;
	public Act40(HotGame game, int _level) {
		super(game, _level);
	}
	@Override
	public void show() {
		super.show();

		UIBuilder.buildImage(stage, super.getGame().atlasAct1.findRegion("a40-san"),
				280, getGame().designHeight - 607);
		
		UIBuilder.buildImage(stage, super.getGame().atlasAct1.findRegion("a40-girl"),
				63, getGame().designHeight - 739);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// Any frame at or above -7.8 resets the timer, so the hold must be unbroken; at 60 frames
		// a second, about 79 frames in a row are needed to exceed 1.3 s.
		if(accelZ<(-7.8f)){
			time+=delta;
		}else
			time = 0f;
			
		// Passes after more than 1.3 s of unbroken hold; handling keeps success from firing again.
		if(time>1.3f && !handling){
			showSucess(138, game.designHeight - 600);
			handling = true;
		}
	} 
}
