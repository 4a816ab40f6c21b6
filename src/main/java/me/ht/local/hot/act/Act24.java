/*
 * Builds a level screen from two full-screen layers on the main stage, plus a solid fill on the
 * separate background stage. Each layer has a button at the same spot and a close image. The left
 * layer is built second, so it covers the right one. Its button steps back a level. A click on the
 * right part of its close image slides its background, button and close image one world width to
 * the left. That reveals the right layer, whose button moves to the next level and records this
 * level as complete.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.actor.TextButton;
import hypertext.framework.data.UserProfile;
import hypertext.framework.screen.BaseScreen;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.entity.ActInfo;

public class Act24 extends BaseScreen {
	Image bg1;
	Image bg2;
	Image close1;
	Image close2;
	TextButton btn1;
	TextButton btn2;
	
	/**
	 * Starts at 24, but the constructor always overwrites it; it picks the ActInfo entry and both
	 * redirect targets.
	 */
	int level = 24;
	
	public Act24(HotGame game,int _level) {
		super(game);
		this.level = _level;
	}

	@Override
	public void show() {
		super.show();
		
		Image t =  UIBuilder.buildImage(super.stageBG, game.atlasUI.findRegion("white"), 
				0,0,
				super.stageBG.getViewport().getWorldWidth(),
				super.stageBG.getViewport().getWorldHeight());
		t.setColor(new Color(0.157f,0.09f,0.043f,1));
		
		
		// actInfo is indexed from zero, so level 24 reads entry 23; its first two options label
		// the two buttons.
		ActInfo info =  game.actInfo.get(level-1);

		//右面的层
		{
			 // Built first, so every left-layer actor added after it draws on top and hides this
			 // layer until the slide.
			 bg2 = UIBuilder.buildImage(super.stage, game.atlasUI.findRegion("white"), 
						0,0,
						super.stage.getViewport().getWorldWidth(),
						super.stage.getViewport().getWorldHeight());
			 
			bg2.setColor(new Color(0.157f,0.09f,0.043f,1));
			
			Image btnUp = new Image(game.atlasAct.findRegion("btnRect"));
			Image btnDown = new Image(game.atlasAct.findRegion("btnRect"));

			btnUp.setColor(new Color(0.816f,0.765f,0.729f,1));
			btnDown.setColor(new Color(0.835f,0.9255f,0.835f,1));
			
			btn2 = new TextButton(btnUp, btnDown, info.getOptions()[1], game.fontOption,
					new Color(0.835f,0.9255f,0.835f,1));	
			
			btn2.addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// For level 24 this redirects to 25 and then marks 24 as completed.
					ActControler.instance(game). redirect(level+1);
					UserProfile.getInstance().setCompleteLevel(level);
					
				}
				
				
			});
			
			
			btn2.setPosition(74-5, game.designHeight-522);
			
			super.stage.addActor(btn2);
			
			// Uses the disabled art and gets no listener, so it is only a picture once the left
			// layer has moved away.
			close2 = UIBuilder.buildImage(super.stage, game.atlasAct.findRegion("winbtnDis"), 
					236, game.designHeight-45);
			
		}
		
		//左面的层
		
		
		{
			// Added after the whole right layer, so it and the actors after it cover bg2, btn2 and
			// close2 at identical positions.
			bg1 = UIBuilder.buildImage(super.stage, game.atlasUI.findRegion("white"), 
					0,0,
					super.stage.getViewport().getWorldWidth(),
					super.stage.getViewport().getWorldHeight());
			
			bg1.setColor(new Color(0.157f,0.09f,0.043f,1));
			
			Image btnUp = new Image(game.atlasAct.findRegion("btnRect"));
			Image btnDown = new Image(game.atlasAct.findRegion("btnRect"));

			btnUp.setColor(new Color(0.816f,0.765f,0.729f,1));
			btnDown.setColor(new Color(0.835f,0.9255f,0.835f,1));
			
			btn1 = new TextButton(btnUp, btnDown, info.getOptions()[0], game.fontOption,
					new Color(0.835f,0.9255f,0.835f,1));	
			
			btn1.addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// Goes back one level, for example from 24 to 23, without recording
					// completion.
					ActControler.instance(game). redirect(level-1);
					
				}
				
				
			});
			
			
			btn1.setPosition(74-5, game.designHeight-522);
			
			super.stage.addActor(btn1);
			
			close1 = UIBuilder.buildImage(super.stage, game.atlasAct.findRegion("winbtn"), 
					236, game.designHeight-45);
			
			close1.addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// x is local to close1, so only clicks more than 130 units from its left edge
					// start the slide; clicks further left do nothing.
					if(x>130){
						// A strip 3 units wide placed just past the right edge of the stage; it
						// travels with the layer to draw its edge and fades out once it reaches x
						// 0.
						Image border = UIBuilder.buildImage(stage, game.atlasUI.findRegion("white"),
								stage.getViewport().getWorldWidth(),
								0, 3, stage.getViewport().getWorldHeight());
						border.setColor(new Color(0.592f,0.557f,0.533f,0.8f));
						
						Interpolation tp = Interpolation.circle;
						
						// One full world width, so the layer ends completely off screen; with a
						// width of 480, bg1 moves from x 0 to -480.
						float toMove = stage
								.getViewport().getWorldWidth();
						//移动
						bg1.addAction(Actions.moveTo(bg1.getX() - toMove, bg1.getY(), 0.8f,tp));

						// Every moved actor uses the same 0.8 second circle easing, so the layer
						// slides as one piece.
						btn1.addAction(Actions.moveTo(btn1.getX() - toMove, btn1.getY(), 0.8f,tp));
						//移动
								
						close1.addAction(Actions.moveTo(close1.getX() - toMove, close1.getY(), 0.8f,tp));
						//移动
						

						border.addAction(Actions.sequence(
								Actions.moveTo(border.getX() - toMove,
										border.getY(), 0.8f,tp),
								Actions.fadeOut(0.01f)
						));
					}
					
					
				}
				
			});
		}
		
	}

	
	
}
