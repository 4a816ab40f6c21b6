/*
 * Runs a rubbing puzzle: four pictures each sit over a circular verification area, and rubbing an
 * area far enough swaps the picture for its hidden k counterpart and drops the next numbered
 * circle on it. render polls the areas every frame, and relateShow records in rubOrder which
 * pictures were rubbed. Once picture four has been rubbed and at least three rubs have been made
 * in total, a delayed check passes only for the order 1, 2, 4; otherwise it fails and reloads the
 * level.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayDrag;

public class Act16 extends ScreenPlayDrag{
	Image f1,f2,f3,f4;
	Image k1,k2,k3,k4;
	/**
	 * Numbered circles shown in turn, one per rub; count indexes into this list.
	 */
	Array<Image> qList=new Array<Image>();
	public Act16(HotGame game,int _level){
		super(game,_level);
	}
	@Override
	public void show() {
		super.show();
		f1=UIBuilder.buildImage(stage, this.getGame().atlasAct1.findRegion("a16-cm"), 68, this.game.designHeight-297);
		f2=UIBuilder.buildImage(stage, this.getGame().atlasAct1.findRegion("a16-lz"), 298, this.game.designHeight-363);
		f3=UIBuilder.buildImage(stage, this.getGame().atlasAct1.findRegion("a16-ng"), 30, this.game.designHeight-531);
		f4=UIBuilder.buildImage(stage, this.getGame().atlasAct1.findRegion("a16-xg"), 178, this.game.designHeight-726);
		k1=UIBuilder.buildImage(stage, this.getGame().atlasAct1.findRegion("a16-cmk"), 24, this.game.designHeight-296);
		k2=UIBuilder.buildImage(stage, this.getGame().atlasAct1.findRegion("a16-lzk"), 249, this.game.designHeight-376);
		k3=UIBuilder.buildImage(stage, this.getGame().atlasAct1.findRegion("a16-ngk"), 0, this.game.designHeight-533);
		k4=UIBuilder.buildImage(stage, this.getGame().atlasAct1.findRegion("a16-xgk"), 126, this.game.designHeight-731);
		k1.setVisible(false);
		k2.setVisible(false);
		k3.setVisible(false);
		k4.setVisible(false);
		Image q1=UIBuilder.buildImage(stage, this.getGame().atlasUI.findRegion("quan1"), 0, 0);
		Image q2=UIBuilder.buildImage(stage, this.getGame().atlasUI.findRegion("quan2"), 0, 0);
		Image q3=UIBuilder.buildImage(stage, this.getGame().atlasUI.findRegion("quan3"), 0, 0);
		Image q4=UIBuilder.buildImage(stage, this.getGame().atlasUI.findRegion("quan4"), 0, 0);
		qList.add(q1);
		qList.add(q2);
		qList.add(q3);
		qList.add(q4);
		hideQuan();
		// Each area is centred on its picture's position plus its origin. The radius is half the
		// width for f1 and the width or height divided by 2.2 for the others, and f2 and f3 are
		// shifted 10 down.
		Area a=new Area(AreaType.Circle,(int)(f1.getX()+f1.getOriginX()),(int)(f1.getY()+f1.getOriginY()),(int)(f1.getWidth()/2),0);
		a.relateActor=f1;
		veriAreas.add(a);
		a=new Area(AreaType.Circle,(int)(f2.getX()+f2.getOriginX()),(int)(f2.getY()+f2.getOriginY()-10),(int)(f2.getWidth()/2.2f),0);
		a.relateActor=f2;
		veriAreas.add(a);
		a=new Area(AreaType.Circle,(int)(f3.getX()+f3.getOriginX()),(int)(f3.getY()+f3.getOriginY()-10),(int)(f3.getHeight()/2.2f),0);
		a.relateActor=f3;
		veriAreas.add(a);
		a=new Area(AreaType.Circle,(int)(f4.getX()+f4.getOriginX()),(int)(f4.getY()+f4.getOriginY()),(int)(f4.getHeight()/2.2f),0);
		a.relateActor=f4;
		veriAreas.add(a);
		 
	}
	/**
	 * Number of pictures rubbed so far; it stays within 0 to 4 because a picture is counted only
	 * while it is visible, and it selects the next circle from qList.
	 */
	int count=0;
	@Override
	public void render(float delta) {
		super.render(delta);
		
		for(Area a:veriAreas){
			// Hiding the picture right after the first trigger keeps the same area from counting
			// again on later frames.
			if(a.dragLength>a.width){
				if(a.relateActor.isVisible()){
					GameSounds.playClick();
					relateShow(a.relateActor);
					 
					a.relateActor.setVisible(false); 
					qList.get(count).setVisible(true);
					// The circle sits half the picture's width in from its left edge and three
					// quarters of its height up.
					qList.get(count).setPosition(a.relateActor.getX()+a.relateActor.getWidth()*1/2,a.relateActor.getY()+a.relateActor.getHeight()*3/4);
					count++;
				}
			}
		}
		// The verdict waits for item 4 plus at least three rubs, and handling lets it run only
		// once.
		if(k4.isVisible()&&count>=3&&!handling){
			handling=true;
			// Waits 2 seconds at exactly three rubs and 1 at four. rubOrder is read when the delay
			// ends, so a fourth rub made during the wait still counts.
			stage.addAction(Actions.delay(count==3?2:1, Actions.run(new Runnable() {
				@Override
				public void run() {
					// Example: rubbing f1, f2 then f4 gives "124" and wins; rubbing f2, f1, f4, or
					// also rubbing f3, fails.
					if(rubOrder.equals("124"))
						showSucess(108, game.designHeight-550);
					else{
						showFail(298, game.designHeight-350); 
						stage.addAction(Actions.delay(0.8f, Actions.run(new Runnable() {
							@Override
							public void run() {
								// After the fail marker has shown for 0.8 seconds, the same level
								// is loaded again.
								ActControler.instance(game).redirect(level);
							}
						})));
					}
				}
			})));
		}
	}
	boolean handling=false;
	/**
	 * Shows the matching k image and appends the item's digit to rubOrder in rub order.
	 */
	private void relateShow(Actor img ){
		if(img==f1){
			k1.setVisible(true);
			rubOrder+="1";
		}else if(img==f2){
			k2.setVisible(true);
			rubOrder+="2";
		}else if(img==f3){
			k3.setVisible(true);
			rubOrder+="3";
		}else if(img==f4){
			k4.setVisible(true);
			rubOrder+="4";
		}
	}
	String rubOrder="";
	private void hideQuan(){
		for(Image image:qList){
			image.setVisible(false);
		}
	}
}
