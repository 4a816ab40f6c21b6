/*
 * Builds a puzzle screen of five tinted shapes in which two pieces, sjx and jx, must be dropped so
 * that sjx rests on jx. Only sjx and jx report their releases to judge; the other three can be
 * dragged but are never checked. Once judge sees sjx sitting on jx's top edge, it locks both
 * pieces into place. Clicking either piece then runs sucess, which shows the win marker and later
 * fades in a fixed copy of the pair.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.listener.DragingListener;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act15 extends ScreenPlaySingle{
	Color c;
	Image jx;
	Image sjx;
	public Act15(HotGame game,int _level){
		super(game,_level);
	}
	@Override
	public void show() {
		super.show();
		// One tint shared by every shape here, including the two shapes built later inside sucess.
		c=new Color(0.62f,0.76f,0.9f,1);
		Image temp=UIBuilder.buildImage(stage, this.getGame().atlasAct.findRegion("shape12"), 309, this.game.designHeight-371);
		temp.addListener(new DragingListener() {
		});
		temp.setColor(c);
		temp=UIBuilder.buildImage(stage, this.getGame().atlasAct.findRegion("shape0"), 180, this.game.designHeight-515);
		temp.addListener(new DragingListener() {
		});
		temp.setColor(c);
		Image s=UIBuilder.buildImage(stage, this.getGame().atlasAct.findRegion("shape3"), 11, this.game.designHeight-640);
		s.setRotation(37);
		s.addListener(new DragingListener() {
		});
		s.setColor(c);
		sjx=UIBuilder.buildImage(stage, this.getGame().atlasAct.findRegion("shape3"), 5, this.game.designHeight-303);
		sjx.setColor(c);
		sjx.addListener(new DragingListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				judge();
			}
		});
		jx=UIBuilder.buildImage(stage, this.getGame().atlasAct.findRegion("shape4"), 352, this.game.designHeight-540);
		jx.setColor(c);
		jx.addListener(new DragingListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				judge();
			}
		});
	}
	 
	boolean handling=false;
	@Override
	public void render(float delta) {
		super.render(delta);
		
	}
	private void judge(){
		// handling lets the snap happen once; later drops do nothing.
		if(!handling)
		{
			// Aligned means the left edges are within 35 and sjx's bottom is within 20 of jx's
			// top; for example, jx at y=100 with height 80 accepts sjx at a y between 160 and 200,
			// exclusive.
			if(Math.abs(sjx.getX()-jx.getX())<35&&Math.abs(sjx.getY()-jx.getY()-jx.getHeight())<20)
			{
				// Clearing removes the drag listeners, so neither piece can be pulled apart after
				// the snap.
				sjx.clearListeners();
				jx.clearListeners();
				handling=true;
				float x=sjx.getX();
				float y=sjx.getY();
				// Clamp x so that sjx lies inside the design width, and clamp y so the joined pair
				// stays above a floor of jx's height plus 150 and below a ceiling 160 under the
				// top edge.
				if(sjx.getX()<0){
					x=0;
				}
				if(sjx.getX()+sjx.getWidth()>game.designWidth){
					x=game.designWidth-sjx.getWidth();
				}
				if(y<jx.getHeight()+150){
					y=jx.getHeight()+150;
				}
				if(y>game.designHeight-sjx.getHeight()-160){
					y=game.designHeight-sjx.getHeight()-160;
				}
				sjx.addAction(Actions.moveTo(x, y,0.2f,Interpolation.circle));
				// jx goes directly under sjx at the same clamped x, overlapping it by one pixel.
				jx.addAction(Actions.moveTo(x, y-jx.getHeight()+1,0.2f,Interpolation.circle));
				jx.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						sucess();
					}
				});
				sjx.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						sucess();
					}
				});
			}
		}
	}
	private void sucess(){
		// The win marker is placed 100 below jx; after 1.3 seconds the pair is redrawn at fixed
		// positions with the shared tint.
		this.showSucess(jx.getX(), jx.getY()-100); 
		stage.addAction(Actions.delay(1.3f, Actions.run(new Runnable() {
			@Override
			public void run() {
				UIBuilder.buildImageFadeIn(stage, game.atlasAct.findRegion("shape4"), 150, game.designHeight-500).setColor(c);
				UIBuilder.buildImageFadeIn(stage, game.atlasAct.findRegion("shape3"), 150, game.designHeight-395).setColor(c);
			}
		}))); 
	}
}
