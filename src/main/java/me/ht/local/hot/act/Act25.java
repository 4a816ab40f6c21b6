/*
 * Builds a level screen with two leg images that tilt when dragged upward and spring back, a body
 * image, a wrapped text label and a draggable label. Dropping the draggable label inside a target
 * zone wins. Label texts, positions and the target all come from the level's option strings,
 * parsed as floats. Their y values are measured down from the top and flipped by subtracting from
 * designHeight.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import hypertext.framework.listener.DragingListener;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act25 extends ScreenPlaySingle {
	Label lblFoot;
	Image leg_l;
	Image leg_r;
	
	
	public Act25(HotGame game,int _level) {
		super(game,_level);
	}

	@Override
	public void show() {
		super.show();
		
		
		
		// Coordinates are written as differences of layout measurements; y is converted from a
		// top-down value with designHeight.
		leg_l = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a25-legel"), 
				(416-253),
				game.designHeight-(1031-318));
		
		// The pivot sits a quarter of the way across and 10 below the top, so rotation swings the
		// leg from the hip.
		leg_l.setOrigin(leg_l.getWidth()/4, leg_l.getHeight() - 10);

		leg_l.addListener(new DragListener(){
			// Touch y in the leg's own coordinates at press time; drag measures vertical movement
			// from this grab point.
			private  float grabY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				grabY = y;
				GameSounds.playClick();
				return super.touchDown(event, x, y, 
						pointer, button);
			}

			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				super.drag(event, x, y, pointer);
				// The pointer's local y relative to the grab point, in leg heights, times -15;
				// raising the pointer by a full leg height gives -15 degrees, and half a height
				// gives -7.5.
				float a = (event.getStageY()-grabY-leg_l.getY())/leg_l.getHeight() * -15;
				// Clamping to the range -15 to 0 means downward drags leave the leg straight and
				// upward drags stop at 15 degrees.
				if(a<-15){
					a =-15;
				}
				if(a>0){
					a =0;
				}
				leg_l.setRotation(a);
			}

			@Override
			public void dragStop(InputEvent event,
					float x, float y, int pointer) {
				super.dragStop(event, x, y, pointer);
				
				// On release the leg eases back to upright over 0.1 seconds.
				leg_l.addAction(Actions.rotateTo(0, 0.1f,Interpolation.circle));
				
			}
		});
		
		//-------------------------------------------------------------------------
		leg_r = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a25-leger"), 
				230,
				game.designHeight-(1031-318));
		
		// The pivot mirrors the left leg, three quarters of the way across.
		leg_r.setOrigin(leg_r.getWidth()*3/4, leg_r.getHeight() - 10);

		leg_r.addListener(new DragListener(){
			private  float grabY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				grabY = y;
				GameSounds.playClick();
				return super.touchDown(event, x, y, 
						pointer, button);
			}

			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				super.drag(event, x, y, pointer);
				float a = (event.getStageY()-grabY-leg_r.getY())/leg_r.getHeight() * -15;
				if(a<-15){
					a =-15;
				}
				if(a>0){
					a =0;
				}
				// Negating the same clamped angle makes this leg turn the opposite way, from 0 to
				// 15 degrees.
				leg_r.setRotation(-a);
			}

			@Override
			public void dragStop(InputEvent event,
					float x, float y, int pointer) {
				super.dragStop(event, x, y, pointer);
				
				leg_r.addAction(Actions.rotateTo(0, 0.1f,Interpolation.circle));
				
			}
		});
		//------------------------------------------------------------------------------------------
		
		Image p =  UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a25-body"), 
				(297-253),
				game.designHeight-(1031-507));
		
		// Options 3 to 5 give this wrapped label's text and its x and top-down y.
		Label temp = new Label(info.getOptions()[3],super.getLblTitle().getStyle());
		temp.setWrap(true);

		temp.setPosition(Float.parseFloat(info.getOptions()[4]), game.designHeight-Float.parseFloat(info.getOptions()[5]));
		stage.addActor(temp);
		
		
		// Options 0 to 2 give the draggable label's text and its starting x and top-down y.
		lblFoot = new Label(info.getOptions()[0],super.getLblTitle().getStyle());
		lblFoot.setWrap(false);

		lblFoot.setPosition(Float.parseFloat(info.getOptions()[1]), game.designHeight-Float.parseFloat(info.getOptions()[2]));
		stage.addActor(lblFoot);
		
		// The win check runs on release, using wherever the label sits after the drag.
		lblFoot.addListener(new DragingListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				
				// Options 6 and 7 give the target; with x0 of 200 the label's x must lie strictly
				// between 160 and 260, and its y must be above designHeight minus y0.
				float x0 = Float.parseFloat(info.getOptions()[6]);
				float y0 = Float.parseFloat(info.getOptions()[7]);;
				
				if(lblFoot.getX()>(x0-40) && lblFoot.getX()< (x0+60)
						&& lblFoot.getY()>(game.designHeight-y0)){
					//胜利
					showSucess(74+64, game.designHeight-500);
					
				}
			}

			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				super.drag(event, x, y, pointer);
			}
			
		});
		
	}
	
	
	
	
}
