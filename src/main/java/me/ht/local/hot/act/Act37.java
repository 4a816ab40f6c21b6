/*
 * A tilt-to-aim camera puzzle: five images float around the camera frame, each offset by the
 * accelerometer X and Y readings relative to its own stored target tilt, and a tap almost anywhere
 * takes a photo. The shutter animation runs first. Half a second later, success is shown only if
 * the fourth image's centre sits well inside the camera frame.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayAccel;

public class Act37 extends ScreenPlayAccel{

	Image topWhite,bottomWhite,camera;
	Array<Image> imgs; 
	/**
	 * Last accepted accelerometer readings; they are seeded at the end of show() so the first
	 * frame's jitter filter compares against real values.
	 */
	float lastAccelX,lastAccelY;
	float centerX,centerY;
	
	public Act37(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();
		imgs=new Array<Image>();
		imgs.add(UIBuilder.buildImage(stage,super.getGame().atlasAct1.findRegion("a12-c"), 1000, 400));
		imgs.add(UIBuilder.buildImage(stage,super.getGame().atlasAct1.findRegion("a4-sheep2"), 1000, 400));
		imgs.add(UIBuilder.buildImage(stage,super.getGame().atlasAct1.findRegion("a23-boy"), 1000, 400));
		imgs.add(UIBuilder.buildImage(stage,super.getGame().atlasAct.findRegion("dhy"), 1000, 400));
		imgs.add(UIBuilder.buildImage(stage,super.getGame().atlasAct.findRegion("dhj"), 1000, 400));
		// Each user object is the tilt, in tenths of the X reading and of the absolute Y reading,
		// at which that image sits exactly at the camera centre. For example, image 3 (0.64, 0.35)
		// centres at accelX 6.4 and an absolute accelY of 3.5, and image 4 centres when both
		// readings are zero.
		imgs.get(0).setUserObject(new Vector2(0,0.6f));
		imgs.get(1).setUserObject(new Vector2(-0.28f,0.5f));
		imgs.get(2).setUserObject(new Vector2(0.35f,0.75f));
		imgs.get(3).setUserObject(new Vector2(0.64f,0.35f));
		imgs.get(4).setUserObject(new Vector2(0,0));
		
		// This transparent layer covers the stage except the top 70 units and shares the camera's
		// listener, so touching almost anywhere takes a photo.
		Image bgCamera=UIBuilder.buildImage(stage, getGame().atlasUI.findRegion("white"), 0,0,getGame().designWidth,getGame().designHeight-70);
		bgCamera.setColor(1,1,1,0);
		camera=UIBuilder.buildImage(stage, getGame().atlasAct.findRegion("camera"), 130,getGame().designHeight-560);
		ClickListener c=new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				takePhoto();
				return super.touchDown(event, x, y, pointer, button);
			}
		};
		bgCamera.addListener(c);
		camera.addListener(c);
				
		centerX=camera.getX()+camera.getWidth()/2;
		centerY=camera.getY()+camera.getHeight()/2;
		
		for(Image img:imgs){
			super.setImgPositionByOrigin(img,camera.getX()+camera.getWidth()/2,camera.getY()+camera.getHeight()/2);
		}
		
		// The two shutter halves start just off screen, the top one above and the bottom one
		// below, at 30% white.
		topWhite=UIBuilder.buildImage(stage, getGame().atlasUI.findRegion("white"), 0,getGame().designHeight,
				getGame().designWidth,getGame().designHeight/2);
		bottomWhite=UIBuilder.buildImage(stage, getGame().atlasUI.findRegion("white"), 0,-getGame().designHeight/2,
				getGame().designWidth,getGame().designHeight/2);
		topWhite.setColor(1, 1, 1, 0.3f);
		bottomWhite.setColor(1, 1, 1, 0.3f);
		
		lastAccelX=Gdx.input.getAccelerometerX();
		lastAccelY=Gdx.input.getAccelerometerY();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		float y0,x0;
		//处理机器传感器数据跳动现象
		if(Math.abs(accelX-lastAccelX)<0.12f){
			accelX=lastAccelX;
		}else{
			lastAccelX=accelX;
		}
		if(Math.abs(accelY-lastAccelY)<0.12f){
			accelY=lastAccelY;
		}else{
			lastAccelY=accelY;
		}
		
		for(Image img:imgs){
			Vector2 v=(Vector2) img.getUserObject();
			// The offsets scale the gap between reading/10 and the target by 1000 vertically and
			// 1200 horizontally. Example for image 3: accelX 5.4 gives x0 = -(0.54-0.64)*1200 =
			// 120, so it sits 120 units right of centre, while accelX 6.4 gives 0. Y uses the
			// absolute reading, so tilting either way moves the image alike.
			y0=(0f-(Math.abs(accelY/10)-v.y))*1000;
			x0=(0f-(accelX/10-v.x))*1200;
		
			super.setImgPositionByOrigin(img,centerX+x0,centerY+y0);
		}
	}

	private void takePhoto() {
		GameSounds.playCamera();
		topWhite.addAction(Actions.sequence(Actions.moveTo(0, getGame().designHeight/2,0.15f),
				Actions.moveTo(0, getGame().designHeight,0.15f)));
		bottomWhite.addAction(Actions.sequence(Actions.moveTo(0, 0,0.15f),
				Actions.moveTo(0, -getGame().designHeight/2,0.15f)));
		// The check runs after 0.5 s, once both 0.15 s shutter legs have finished; each touch
		// schedules its own check.
		stage.addAction(Actions.delay(0.5f, Actions.run(new Runnable(){
			@Override
			public void run() {
				Image aim=imgs.get(3);
				float ax=aim.getX()+aim.getWidth()/2;
				float ay=aim.getY()+aim.getHeight()/2;
				// The target's centre must lie inside the camera frame shrunk by a quarter of the
				// target's own width and height on each side. For example, a 100-wide target needs
				// its centre at least 25 units in from the frame's left and right edges.
				if(ax>camera.getX()+aim.getWidth()/4&&
						ax<camera.getX()+camera.getWidth()-aim.getWidth()/4&&
						ay>camera.getY()+aim.getHeight()/4&&
						ay<camera.getY()+camera.getHeight()-aim.getHeight()/4){
					showSucess(108, getGame().designHeight-500);
				}else{
					showFail(138, getGame().designHeight-530);
				}
			}
		})));
	}
}
