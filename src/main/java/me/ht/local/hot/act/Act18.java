/*
 * Runs an ordering puzzle: three number images sit in slots 1 to 3 and swap places as they are
 * dragged sideways, while a point must be dragged into a small target rectangle. Each image's user
 * object holds its current slot; doMove rewrites it during the drag, and moveAimImg pushes
 * whichever image held the new slot into the old one. The OK button wins only when the point is
 * placed and the images are in the order n3, n4, n5.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.actor.TextButton;
import hypertext.framework.listener.DragDropListener;
import hypertext.framework.listener.IDragInTarget;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.Log;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act18 extends ScreenPlaySingle{
	Image n3,n4,n5;
	Array<Image> nums;
	public Act18(HotGame game,int _level){
		super(game,_level);
	}
	@Override
	public void show() {
		super.show();
		 
		// Shared row height for all slots, used by every snap animation.
		y0=game.designHeight-352;
		nums=new Array<Image>();
		n5=buildNumber("n5",x1-28,y0,1);
		n3=buildNumber("n3",x2-28,y0,2);
		n4=buildNumber("n4",x3-28,y0,3); 
		
		nums.add(n5); 
		nums.add(n3);
		nums.add(n4);
		
		TextButton tb = new TextButton(game.atlasUI.findRegion("btnOkUp"), game.atlasUI.findRegion("btnOkDown"),
				info.getOptions()[0], game.fontOption, Color.WHITE);
		tb.setPosition(134, game.designHeight-476);
		tb.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				// The winning slots are n3 in 1, n4 in 2 and n5 in 3; any other arrangement, or an
				// unplaced point, shows the fail marker at the tap.
				if(isPointOK&&n5.getUserObject().toString().equals("3")&&n4.getUserObject().toString().equals("2")&&n3.getUserObject().toString().equals("1"))
					showSucess(108, game.designHeight-600);
				else
					showFail(event.getStageX(), event.getStageY());
			}
		});
		stage.addActor(tb);
		// Options 1 and 2 give the point's start as an x and a distance from the top; a
		// non-numeric option makes parseFloat throw.
		Image point=UIBuilder.buildImage(stage, this.getGame().atlasAct.findRegion("point"), Float.parseFloat(info.getOptions()[1]), game.designHeight-Float.parseFloat(info.getOptions()[2]));
		point.setColor(new Color(0.207f,0.207f,0.207f,1));
		point.addListener(new DragDropListener(new IDragInTarget() {
			@Override
			public void handleIn(Actor source, Actor target) {
			}
			
			@Override
			public void handleNotIn(Actor source) {
				// Any drop outside the target clears the placement, even after an earlier good
				// drop.
				isPointOK=false;
				source.addAction(Actions.moveTo(Float.parseFloat(info.getOptions()[1]), game.designHeight-Float.parseFloat(info.getOptions()[2]),0.1f)); 
				Log.i("IDragInTarget", "NONONO");
			}
			@Override
			public void handleIn(Actor source) {
				source.addAction(Actions.moveTo(153, game.designHeight-365,0.1f));
				isPointOK=true;
				Log.i("IDragInTarget", "YESYES");
			}
		}){}.setSource(point).setTarget(150, game.designHeight-340,40,30));
	}
	boolean isPointOK=false;
	@Override
	public void render(float delta) {
		super.render(delta);
	}
	/**
	 * x1, x2 and x3 are the slot reference points: an image's x is its reference minus 28, and
	 * x1_2 and x2_3 are the midpoints between neighbouring slots.
	 */
	float x1=122,x2=228,x3=334;
	private Image buildNumber(String regionName,float x,float y,int order){
		Image temp=new Image(super.getGame().atlasAct.findRegion(regionName));
		temp.setPosition(x, y);
		temp.setSize(temp.getWidth(), temp.getHeight());
		temp.setOrigin(temp.getWidth()/2, temp.getHeight()/2);
		temp.setUserObject(order);
	 	stage.addActor(temp);  
		temp.addListener(new DragListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The local grab offset is subtracted while dragging so the image keeps its place
				// under the finger.
				grabX=x;
				grabY=y;
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button); 
				// On release the dragged image snaps to whatever slot doMove assigned last.
				switch(Integer.parseInt(event.getTarget().getUserObject().toString())){
					case 1:
						event.getTarget().addAction(Actions.moveTo(x1-28, y0,0.1f));
						break;
					case 2:
						event.getTarget().addAction(Actions.moveTo(x2-28, y0,0.1f));
						break;
					case 3:
						event.getTarget().addAction(Actions.moveTo(x3-28, y0,0.1f));
						break;
				
				}
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				super.touchDragged(event, x, y, pointer);
				float t=event.getStageX()-grabX;
				// x is clamped to 22 through 372, so the reference point stays between 50 and 400.
				if(t<min-28) t=min-28;
				if(t>max-28) t=max-28;
				event.getTarget().setPosition(t,event.getStageY()- grabY);
				doMove(event.getTarget());
			}
		});
		return temp;
	}
	float min=50,max=400;
	private float grabX,grabY;
	float y0=0;
	float x1_2=175,x2_3=281;
	
	private void doMove(Actor moveActor){
		float x=moveActor.getX()+28;
		int o=Integer.parseInt(moveActor.getUserObject().toString());
		// Example: n5 in slot 1 dragged until x+28 is 200 falls between 175 and 281, so it takes
		// slot 2 and n3 is sent to slot 1 at x 94.
		if(x<x1_2){
			moveActor.setUserObject(1);
			moveAimImg(moveActor,o,"1");
		}else if(x>x2_3){
			moveActor.setUserObject(3);
			moveAimImg(moveActor,o,"3");
		}else{
			moveActor.setUserObject(2);
			moveAimImg(moveActor,o,"2");
		}
	}
	private void moveAimImg(Actor moveImg,int o,String aimOrder){
		for(Image img:nums){
			// If the dragged image is still in its own slot, no other image matches, so nothing
			// moves.
			if(img!=moveImg&&img.getUserObject().toString().equals(aimOrder)){
				img.setUserObject(o);
				switch(o){
					case 1:
						img.addAction(Actions.moveTo(x1-28, y0,0.1f));
						break;
					case 2:
						img.addAction(Actions.moveTo(x2-28, y0,0.1f));
						break;
					case 3:
						img.addAction(Actions.moveTo(x3-28, y0,0.1f));
						break;
				}
			}
		}
	}
}
