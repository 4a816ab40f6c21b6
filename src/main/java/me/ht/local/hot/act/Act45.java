/*
 * Passes when the player taps a rectangle inside the title label whose bounds come from the first
 * four level options. A draggable image is also placed on screen, and it only plays a sound when
 * pressed.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.listener.DragingListener;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

/**
 * 点击标题中由选项给出的区域即过关
 * 
 */
public class Act45 extends ScreenPlaySingle {
	
	float x1;
	float x2;
	float y1;
	float y2;
	
	public Act45(HotGame game, int _level) {
		super(game, _level);
	}
	
	@Override
	public void show() {
		super.show();
		// Options are x1, y1, x2, y2, with y measured from the top, so the hit test needs x1 < x2
		// and y2 < y1.
		x1 = Float.parseFloat(info.getOptions()[0]);
		y1 = Float.parseFloat(info.getOptions()[1]);
		x2 = Float.parseFloat(info.getOptions()[2]);
		y2 = Float.parseFloat(info.getOptions()[3]);
		
		UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a56-xz"),
				106, game.designHeight-576).addListener(new DragingListener() {
			@Override 
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameSounds.playClick();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		super.getLblTitle().addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Bounds are strict; a tap outside them is ignored, with no sound and no failure
				// shown.
				if(event.getStageX()>x1 && event.getStageY()>(game.designHeight - y1)
						&& event.getStageX()<x2 && event.getStageY()<(game.designHeight - y2)){
					GameSounds.playClick();
					showSucess(108, game.designHeight - 360);
				}
			}
		});
	}
}
