/*
 * A hold-still puzzle driven by the Z accelerometer reading from the base class: time accumulates
 * only while accelZ stays below -7.8. Any frame at or above that value resets time to zero. Once
 * the reading has held for more than 1.3 s in a row, success is shown.
 */
package me.ht.local.hot.act;

import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayAccel;

public class Act36 extends ScreenPlayAccel{

	float time=0;
	public Act36(HotGame game, int _level) {
		super(game, _level);
	}
	
	boolean handling=false;
	@Override
	public void show() {
		super.show();
		UIBuilder.buildImage(stage, super.getGame().atlasAct1.findRegion("a36-lian"), 23, getGame().designHeight-563);
		UIBuilder.buildImage(stage, super.getGame().atlasAct1.findRegion("a36-lighton"), 203, getGame().designHeight-586);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		if(accelZ<-7.8f) {
			time+=delta;
		}else {
			time=0;
		}
		
		// handling makes success fire only once.
		if(time>1.3f&&!handling) {
			showSucess(138, game.designHeight-600);
			handling=true;
		}
	}
	
}
