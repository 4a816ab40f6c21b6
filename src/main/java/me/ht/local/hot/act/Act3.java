/*
 * Runs a tap-order puzzle in which each of five pieces adds a one-character flag to a running
 * order string and drops a numbered circle where it was tapped. clickDo records each tap, and
 * render checks the result once five taps are in by comparing the order with "4790k". Both methods
 * share the handling flag, which blocks taps while a result is pending. A failure clears the
 * circles and the order after a delay. Success keeps taps blocked and fades in two more pictures.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act3 extends ScreenPlaySingle {
	/**
	 * Counts the taps in the current attempt and gives the index of the next circle to place;
	 * render resets it once it reaches 5.
	 */
	private int clickCount=0;		
	boolean handling=false;
	/**
	 * Flags are appended in tap order, one character per tap, so five taps give a five-character
	 * string.
	 */
	String order="";
	
	/**
	 * Numbered circles where index i marks tap i+1, so they must be added in quan1 to quan5 order.
	 */
	Array<Image> qList=new Array<Image>();

	public Act3(HotGame game, int _level) {
		super(game, _level);
	}
	
	@Override
	public void show() {
		super.show();
		Image p9 = UIBuilder.buildImage(super.stage, super.getGame().atlasAct.findRegion("p9"), 
				246, getGame().designHeight-596);
		p9.setRotation(200f);
		p9.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Each piece passes its own flag with the tap's stage position: p9, pk, p4, p10
				// and p7 give 9, k, 4, 0 and 7.
				clickDo(event.getStageX(),event.getStageY(),"9");
			}
		});
		Image pk = UIBuilder.buildImage(super.stage, super.getGame().atlasAct.findRegion("pk"), 
				61, getGame().designHeight-457);
		pk.setRotation(41f);
		pk.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				clickDo(event.getStageX(),event.getStageY(),"k");
			}
		});
		Image p4 = UIBuilder.buildImage(super.stage, super.getGame().atlasAct.findRegion("p4"), 
				319, getGame().designHeight-466);
		p4.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				clickDo(event.getStageX(),event.getStageY(),"4");
			}
		});
		Image p10 = UIBuilder.buildImage(super.stage, super.getGame().atlasAct.findRegion("p10"), 
				196, getGame().designHeight-515);
		p10.setRotation(343f);
		p10.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				clickDo(event.getStageX(),event.getStageY(),"0");
			}
		});
		Image p7 = UIBuilder.buildImage(super.stage, super.getGame().atlasAct.findRegion("p7"), 
				77, getGame().designHeight-613);
		p7.setRotation(340f);
		p7.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				clickDo(event.getStageX(),event.getStageY(),"7");
			}
		});
		
		Image q1 = UIBuilder.buildImage(super.stage, super.getGame().atlasUI.findRegion("quan1"), 0, 0);
		Image q2 = UIBuilder.buildImage(super.stage, super.getGame().atlasUI.findRegion("quan2"), 0, 0);
		Image q3 = UIBuilder.buildImage(super.stage, super.getGame().atlasUI.findRegion("quan3"), 0, 0);
		Image q4 = UIBuilder.buildImage(super.stage, super.getGame().atlasUI.findRegion("quan4"), 0, 0);
		Image q5 = UIBuilder.buildImage(super.stage, super.getGame().atlasUI.findRegion("quan5"), 0, 0);
		qList.add(q1);qList.add(q2);qList.add(q3);qList.add(q4);qList.add(q5);
		// Circles start hidden and appear only as taps are recorded.
		hideQuan();
	}
	
	@Override
	public void render(float delta) {
		super.render(delta);
		if(!handling && clickCount==5){
			handling=true;
			// The count resets at once, but taps stay blocked until handling is cleared.
			clickCount=0;
			// Tapping p4, p7, p9, p10 and then pk builds "4790k"; any other order of five taps
			// fails.
			if(order.equals("4790k")){
				showSucess(138, game.designHeight-540);
				//展示后续图片
				stage.addAction(Actions.delay(1.3f, Actions.run(new Runnable() {
					@Override
					public void run() {
						UIBuilder.buildImageFadeIn(stage, game.atlasAct.findRegion("p6"), 76, game.designHeight-436);
						UIBuilder.buildImageFadeIn(stage, game.atlasAct.findRegion("p9"), 258, game.designHeight-436);
					}
				})));
			}else{
				showFail(138, game.designHeight-540);
				// On failure, after 1 s, the circles are hidden and input reopens with an empty
				// order. On success handling stays true, so the puzzle takes no more taps.
				stage.addAction(Actions.delay(1f, Actions.run(new Runnable() {
					@Override
					public void run() {
						hideQuan();
						handling=false;
						order="";
					}
				})));
			}
		}
	}
	private void hideQuan(){
		for(Image image:qList) image.setVisible(false);
	}
	private void clickDo(float x,float y,String flag){
		if(!handling) {
			GameSounds.playClick();
			// Keeps the index in 0..4. If more taps land before render resets the count, the fifth
			// circle is moved again, and the extra flag makes the order longer than five
			// characters, so it cannot match.
			if(clickCount>=5) clickCount=4;
			qList.get(clickCount).setPosition(x-20, y-20);
			qList.get(clickCount).setVisible(true);
			clickCount++;
			order+=flag;
		}
	}
	
}
