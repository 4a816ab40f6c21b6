/*
 * A tap-counting puzzle: each tap on the blue rectangle slides in the next digit image from
 * numList1, except that one tap among the seventh to tenth is silently swallowed, so after ten
 * taps the display reads 9. The red rectangle accepts a tap only when cBlue is exactly 10. That
 * tap slides in the first numList2 image and schedules success one second later. Any wrong tap
 * goes through fail(), which resets all counters and hides the digits, and the gameover flag
 * blocks fail() once success has been shown.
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

import java.util.Random;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act34 extends ScreenPlaySingle {
	Array<Image> numList1,numList2;
	/**
	 * cBlue counts real blue taps, while shownBlue counts digits actually displayed and indexes
	 * numList1; after the swallowed tap, shownBlue trails cBlue by one.
	 */
	int cBlue=0,cRed=0,shownBlue=0;
	Random rnd;
	/**
	 * Set once the swallowed tap has happened, so at most one blue tap per attempt is skipped.
	 */
	boolean isIgnore=false;
	Image rectRed;
	boolean isSucess=false,gameover=false;
	public Act34(HotGame game, int _level) {
		super(game, _level);
	}
	
	@Override
	public void show() {
		super.show();
		initNums();
		hideNums();
		
		rnd=new Random();
		
		Image rectBlue=UIBuilder.buildImage(stage,game.atlasAct.findRegion("shape4"),
				143, game.designHeight-441);
		rectBlue.setColor(new Color(0.31f,0.698f,0.9725f,1));
		rectBlue.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				cBlue++;
				// The twelfth tap fails. With one tap swallowed, the eleventh tap shows index 9,
				// the last of the ten images, so shownBlue never runs past the list.
				if(cBlue>11) {
					fail();
				}else if(cBlue>6&&!isIgnore&&rnd.nextInt(100)%2==0) {
					isIgnore=true;
				}else if(cBlue>=10&&!isIgnore) {
					isIgnore=true;
				}else {
					// The new digit starts off the left edge at x -40 and bounces in to x 94 over
					// 0.1 s, while the previous digit is hidden so only one shows at a time.
					numList1.get(shownBlue).setPosition(-40,game.designHeight-374);
					numList1.get(shownBlue).setVisible(true);
					numList1.get(shownBlue).addAction(Actions.moveTo(94,game.designHeight-374,0.1f,Interpolation.bounceIn));
					if(shownBlue-1>=0) {
						numList1.get(shownBlue-1).setVisible(false);
					}
					shownBlue++;
				}
				
			}
		});
		
		rectRed=UIBuilder.buildImage(stage, game.atlasAct.findRegion("shape4"),
				143, game.designHeight-617);
		rectRed.setColor(new Color(0.9686f,0.2824f,0.3451f,1));
		rectRed.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				// A red tap at any blue count other than exactly ten fails, including a red tap
				// after an eleventh blue tap.
				if(cBlue!=10) {
					fail();
				}else {
					cRed++;
					if(cRed>1) {
						fail();
					}else {
						numList2.get(cRed-1).setPosition(game.designWidth+40,game.designHeight-553);
						numList2.get(cRed-1).setVisible(true);
						numList2.get(cRed-1).addAction(Actions.moveTo(335,game.designHeight-553,0.1f,Interpolation.bounceIn));
						if(cRed-2>=0) {
							numList2.get(cRed-2).setVisible(false);
						}
						if(cRed==1) {
							isSucess=true;
							// The delayed runnable rereads isSucess, so a fail() during the
							// one-second wait, such as a second red tap, cancels the pending
							// success.
							stage.addAction(Actions.delay(1, Actions.run(new Runnable(){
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
	 * Resets every counter and the swallow flag, so the next attempt draws a fresh random
	 * swallowed tap; isSucess is cleared so a pending delayed success does not fire.
	 */
	private void fail() {
		if(!gameover) {
			isSucess=false;
			showFail(138, game.designHeight-540);
			cRed=0;cBlue=0;shownBlue=0;isIgnore=false;
			hideNums();
		}
	}
	
	/**
	 * numList1 holds quan1 to quan10 in order (ten images, indexed by shownBlue) and numList2
	 * holds quan1 and quan2; all are built at the origin, and hideNums() must hide them before
	 * play.
	 */
	private void initNums() {
		numList1=new Array<Image>();
		numList2=new Array<Image>();
		Image img1,img2;
		img1=UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan1"), 0, 0);
		img2=UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan1"), 0, 0);
		numList1.add(img1);numList2.add(img2);

		img1=UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan2"), 0, 0);
		img2=UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan2"), 0, 0);
		numList1.add(img1);numList2.add(img2);
		
		img1=UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan3"), 0, 0);
		numList1.add(img1);
		img1=UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan4"), 0, 0);
		numList1.add(img1);
		img1=UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan5"), 0, 0);
		numList1.add(img1);
		img1=UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan6"), 0, 0);
		numList1.add(img1);
		img1=UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan7"), 0, 0);
		numList1.add(img1);
		img1=UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan8"), 0, 0);
		numList1.add(img1);
		img1=UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan9"), 0, 0);
		numList1.add(img1);
		img1=UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan10"), 0, 0);
		numList1.add(img1);
	}
	
	private void hideNums() {
		for(Image img:numList1) {
			img.setVisible(false);
		}
		for(Image	img:numList2) {
			img.setVisible(false);
		}
	}
	
}
