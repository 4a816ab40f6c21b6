package me.ht.local.hot.act;

import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayAccel;

public class Act6 extends ScreenPlayAccel {

	float time = 0;
	boolean handling = false;
	
	public Act6(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();
		
		UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("tom"), 59, getGame().designHeight - 641);
	}
	
	@Override
	public void render(float delta) {
		super.render(delta);

		// accelY must stay below -3.5 for over 1.3 s without a break. A single frame above resets
		// the timer. handling limits success to once.
		if(accelY < -3.5f){
			time += delta;
		}else{
			time = 0;
		}
		
		if(time > 1.3f && !handling){
			showSucess(138, game.designHeight-600);
			handling = true;
		}
		
	}

	
}
