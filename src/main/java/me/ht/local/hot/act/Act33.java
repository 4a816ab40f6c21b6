/*
 * Runs a camera puzzle in which the player drags a camera frame and takes a photo. The photo
 * passes only if the frame fully covers a target rectangle read from the level's options. A tap on
 * the transparent backdrop, or on the camera without dragging, triggers takePhoto. takePhoto plays
 * a flash of two white bars and checks the frame's position half a second later. Meanwhile a
 * forever-repeating stage action sends five pictures in turn from the right edge to the camera's
 * starting spot, holds them there, then slides them off to the left.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.listener.DragingListener;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act33 extends ScreenPlaySingle {
	
	Image topWhite,bottomWhite;
	Image camera;
	Array<Image> imgs;
	float x_aim,y_aim,right_aim,top_aim;
	/**
	 * Camera bounds are captured once in show, so the passing pictures aim at its starting spot,
	 * not at where it has been dragged.
	 */
	float c_y,c_h,c_w,c_x;
	int nextImg=0;
	public Act33(HotGame game, int _level) {
		super(game, _level);
	}
	
	@Override
	public void show() {
		super.show();
		x_aim = Float.parseFloat(info.getOptions()[0]);
		y_aim = Float.parseFloat(info.getOptions()[1]);
		// right_aim and top_aim are the target's right and top edges. For example, with options 100,
		// 300, 50, 80 and designHeight 800, the target spans x 100..150 and y 500..580.
		right_aim = x_aim+Float.parseFloat(info.getOptions()[2]);
		top_aim = game.designHeight-y_aim+Float.parseFloat(info.getOptions()[3]);
		
		imgs=new Array<Image>();
		imgs.add(UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a12-c"), 1000, 400));
		imgs.add(UIBuilder.buildImage(stage, game.atlasAct.findRegion("dhj"), 1000, 400));
		imgs.add(UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a4-sheep2"), 1000, 400));
		imgs.add(UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a23-boy"), 1000, 400));
		imgs.add(UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a4-sheep1"), 1000, 400));
		
		// Built before the camera, so the camera is drawn and hit above it and taps on the camera
		// go to its own listener; the backdrop stops 70 units short of the top.
		Image bgCamera = UIBuilder.buildImage(super.stage, super.getGame().atlasUI.findRegion("white"), 
				0, 0,game.designWidth, game.designHeight-70);
		bgCamera.setColor(1f, 1f, 1f, 0f);
		bgCamera.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				takePhoto();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		camera = UIBuilder.buildImage(stage, game.atlasAct.findRegion("camera"), 130, game.designHeight-560);
		c_y=camera.getY();
		c_x=camera.getX();
		c_h=camera.getHeight();
		c_w=camera.getWidth();
		
		DragingListener d=new DragingListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A drag ends without a photo; only a plain tap on the camera takes one.
				if(!this.isDragging())
					takePhoto();
				super.touchUp(event, x, y, pointer, button);
			}
		};
		camera.addListener(d);
		//白板 (camera 白光特效）
		topWhite = UIBuilder.buildImage(super.stage, super.getGame().atlasUI.findRegion("white"), 
				0, game.designHeight, game.designWidth,game.designHeight/2);
		bottomWhite = UIBuilder.buildImage(super.stage, super.getGame().atlasUI.findRegion("white"), 
				0, -game.designHeight/2, game.designWidth,game.designHeight/2);
		topWhite.setColor(1f,1f,1f, .3f);
		bottomWhite.setColor(1f,1f,1f, .3f);
		// A new picture starts every 1.3 s but each run lasts 2 s, so two can be moving at once.
		// With five pictures, one is reused only after 6.5 s, when its earlier run has ended.
		stage.addAction(Actions.repeat(-1, Actions.sequence(Actions.run(new Runnable() {
			@Override
			public void run() {
				Image temp = imgs.get(nextImg);
				temp.clearActions();
				temp.setPosition(game.designWidth+100, c_y+c_h/2-temp.getHeight()/2);
				temp.addAction(Actions.sequence(
						Actions.moveTo(c_x+c_w/2-temp.getWidth()/2, temp.getY(), 0.5f,Interpolation.circle),
						Actions.delay(1f),
						Actions.moveTo(0-temp.getWidth()-100, temp.getY(), 0.5f,Interpolation.circle)
						));
				nextImg++;
				if(nextImg>=imgs.size)
					nextImg=0;
			}
		}),Actions.delay(1.3f))));
	}
	@Override
	public void render(float delta) {
		super.render(delta);
	}
	
	private void takePhoto(){
		GameSounds.playCamera();
		topWhite.addAction(Actions.sequence(Actions.moveTo(0, game.designHeight/2, .15f),Actions.moveTo(0, game.designHeight, .15f)));
		bottomWhite.addAction(Actions.sequence(Actions.moveTo(0, 0, .15f),Actions.moveTo(0, -game.designHeight/2, .15f)));
		stage.addAction(Actions.delay(0.5f, Actions.run(new Runnable() {
			@Override
			public void run() {
				// The frame must contain the target strictly on all four sides. For example, with
				// the target at x 100..150 and y 500..580, a camera at 90, 480 sized 80 by 120
				// reaches 170 and 600, so the photo passes.
				if(camera.getX()<x_aim && camera.getY()<(game.designHeight-y_aim) 
						&& camera.getX()+camera.getWidth()>right_aim && camera.getY()+camera.getHeight() >top_aim)
					showSucess(108, game.designHeight-500);
				else
					showFail(138, game.designHeight-530);
			}
		})));
	}
}
