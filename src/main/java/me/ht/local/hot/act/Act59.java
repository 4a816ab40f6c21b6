/*
 * Runs an ordering level: six tappable images each carry a mark from 1 to 6. A tap appends that
 * mark to strResult and shows the next of six circle images over the tapped image. After the sixth
 * tap, a check delayed by one second compares strResult with "123466". A match shows success;
 * otherwise failure is shown and the sequence is cleared.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayAccel;

public class Act59 extends ScreenPlayAccel {

	String strResult = "";
	boolean pass = false;
	/**
	 * Holds the six circles in tap order; index picks the next one and also counts the taps.
	 */
	Array<Image> qList = new Array<Image>();
	
	int index = 0;
	
	public Act59(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();

		createImg(game.atlasUI.findRegion("white"), 162, game.designHeight - 714, "5");
		createImg(game.atlasAct.findRegion("s-wubian"), 297, game.designHeight - 584, "4");
		createImg(game.atlasUI.findRegion("white"), 30, game.designHeight - 570, "6");
		createImg(game.atlasAct1.findRegion("a4-sheep1"), 0, game.designHeight - 398, "1");
		createImg(game.atlasAct.findRegion("dhy"), 162, game.designHeight - 398, "2");
		createImg(game.atlasAct1.findRegion("a4-sheep2"), 334, game.designHeight - 398, "3");

		Image q1 = UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan1"), 0, 0);
		Image q2 = UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan2"), 0, 0);
		Image q3 = UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan3"), 0, 0);
		Image q4 = UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan4"), 0, 0);
		Image q5 = UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan5"), 0, 0);
		Image q6 = UIBuilder.buildImage(stage, super.getGame().atlasUI.findRegion("quan6"), 0, 0);
		
		qList.add(q1);
		qList.add(q2);
		qList.add(q3);
		qList.add(q4);
		qList.add(q5);
		qList.add(q6);
		
		hideQuan();
	}
	
	private void hideQuan(){
		for(Image image : qList){
			image.setVisible(false);
		}
	}
	
	private void createImg(TextureRegion trImg, float x, float y, final String mark) {
		Image shape = UIBuilder.buildImage(stage, trImg, x, y);
		if (mark.equals("5")) {
			shape.setSize(140, 120);
			shape.setColor(new Color(0.9569f, 0.6941f, 0.5137f, 1));
		} else if (mark.equals("6")) {
			shape.setSize(120, 120);
			// Rotating about the centre turns the square into a diamond. The origin must be set
			// first, or the image would swing around its bottom-left corner.
			shape.setOrigin(shape.getWidth() / 2, shape.getHeight() / 2);
			shape.setRotation(-45);
			shape.setColor(new Color(0.3961f, 0.6667f, 0.8784f, 1));
		}
		shape.addListener(new ClickListener() {
			
			// A counter for each image, so repeated taps on one image place circles in a grid: x
			// offset = 3 + (c % 3) × 40, y offset = 3 + (c / 3) × 40. The second tap on mark 6 has
			// c = 1, which gives offsets (43, 3).
			private int c = 0;
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Once index reaches 6, further taps are ignored until the delayed check resets
				// index, so no tap registers during the one-second wait.
				if (index < 6) {
					if(!pass){
						GameSounds.playClick();
						strResult += mark;
						final Image img = qList.get(index);
						img.setVisible(true);
						if(c > 9){
							c = 0;
						}
						img.setPosition(event.getTarget().getX() + 3 + c % 3 * 40, event.getTarget().getY() + 3 + c / 3 * 40);
						c++;
						index++;
						
						if(index == 6){
							stage.addAction(Actions.delay(1, Actions.run(new Runnable() {
								
								@Override
								public void run() {
									if(strResult.equals("123466")){
										pass = true;
										showSucess(108, game.designHeight-600);
									}else{
										showFail(250, game.designHeight-450);
										index = 0;
										// Only this image's counter is reset; the counters in the
										// other images' listeners keep their values.
										c = 0;
										strResult = "";
										hideQuan();
									}
								}
							})));
						}
					}
				}
			}
		});
	}
}
