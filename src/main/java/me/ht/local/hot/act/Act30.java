/*
 * Runs a tap-count puzzle on two tinted rectangles: green must be tapped exactly three times, then
 * yellow five times. After its fourth tap, yellow turns white for three seconds, and any yellow
 * tap during that time fails. Each valid tap slides in a numbered circle for its rectangle and
 * hides the previous one. Any wrong tap calls fail, which resets both counters, the colour and the
 * circles. Success is shown only if no wrong tap arrives within one second of the fifth yellow
 * tap, and after that gameover makes fail do nothing.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act30 extends ScreenPlaySingle {
	int cGreen=0;
	int cYellow=0;
	boolean isShowWhite=false;
	Array<Image> numList1;
	Array<Image> numList2;
	/**
	 * Set on the fifth yellow tap and cleared by fail, so the delayed success check can tell
	 * whether a wrong tap came in between.
	 */
	boolean isSucess=false;
	Image rectYellow;
	boolean gameover=false;
	public Act30(HotGame game, int _level) {
		super(game, _level);
	}
	
	@Override
	public void show() {
		super.show();
		initNums();
		hideNums();
		Image rectGreen = UIBuilder.buildImage(super.stage, game.atlasAct.findRegion("shape4"), 
				143, game.designHeight-441);
		rectGreen.setColor(Color.GREEN);
		rectGreen.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				cGreen++;
				if(cGreen>3) {
					fail();
				}else {
					// For example, the third green tap makes cGreen 3, slides quan3 in from x -40
					// to 94 and hides quan2.
					numList1.get(cGreen-1).setPosition(-40, game.designHeight-374);
					numList1.get(cGreen-1).setVisible(true);
					numList1.get(cGreen-1).addAction(Actions.moveTo(94, game.designHeight-374, .1f, Interpolation.bounceIn));
					if(cGreen-2>=0) 
						numList1.get(cGreen-2).setVisible(false);
				}
			}
		});
		rectYellow = UIBuilder.buildImage(super.stage, game.atlasAct.findRegion("shape4"), 
				143, game.designHeight-617);
		rectYellow.setColor(Color.YELLOW);
		rectYellow.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				if(isShowWhite) {
					fail();
				}else if(cGreen<3) {
					fail();
				}else {
					cYellow++;
					if(cYellow>5) {
						fail();
					}else {
						numList2.get(cYellow-1).setPosition(game.designWidth+40, game.designHeight-553);
						numList2.get(cYellow-1).setVisible(true);
						numList2.get(cYellow-1).addAction(Actions.moveTo(335, game.designHeight-553, .1f, Interpolation.bounceIn));
						if(cYellow-2>=0) 
							numList2.get(cYellow-2).setVisible(false);
						if(cYellow==4){
							isShowWhite=true;
							rectYellow.setColor(Color.WHITE);
							// While the rectangle is white, any yellow tap fails, so the fifth tap
							// has to wait the three seconds out.
							rectYellow.addAction(Actions.delay(3, Actions.run(new Runnable() {
								@Override
								public void run() {
									rectYellow.setColor(Color.YELLOW);
									isShowWhite=false;
								}
							})));
						}else if(cYellow==5) {
							isSucess=true;
							stage.addAction(Actions.delay(1f, Actions.run(new Runnable() {
								@Override
								public void run() {
									if(isSucess) {
										gameover=true;
										showSucess(118, game.designHeight-500);
									}
								}
							})));
						}
					}
				}
			}
		});
		
	}
	/**
	 * Both counters restart at zero, so the next attempt starts again with green.
	 */
	private void fail() {
		if(!gameover) {
			isSucess=false;
			showFail(138, game.designHeight-540);
			cYellow=0;
			cGreen=0;
			isShowWhite=false;
			rectYellow.setColor(Color.YELLOW);
			hideNums();
		}
	}
	
	private void initNums() {
		numList1=new Array<Image>();
		numList2=new Array<Image>();
		// Adds alternate between the two lists: numList1 gets quan1 to quan3 and numList2 gets
		// quan1 to quan5, each in number order so that index equals count minus one.
		numList1.add(UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan1"), 0, 0));
		numList2.add(UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan1"), 0, 0));
		numList1.add(UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan2"), 0, 0));
		numList2.add(UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan2"), 0, 0));
		numList1.add(UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan3"), 0, 0));
		numList2.add(UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan3"), 0, 0));
		numList2.add(UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan4"), 0, 0));
		numList2.add(UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan5"), 0, 0));
	}
	private void hideNums() {
		for(Image img:numList1) {
			img.setVisible(false);
		}
		for(Image img:numList2) {
			img.setVisible(false);
		}
	}
}
