/*
 * Runs a level where five pictures slide across the screen one after another in an endless loop,
 * while the right answer is a hidden spot on the title label. show reads a target rectangle from
 * the level options, builds the pictures, and gives each one a click listener that fails. It then
 * schedules a stage action that launches the next picture every 1.3 seconds. Clicking the title
 * inside the rectangle succeeds; clicking any picture fails.
 */
package me.ht.local.hot.act;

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

public class Act47 extends ScreenPlaySingle{

	/**
	 * Index of the next picture to launch; the stage action advances it and wraps it back to 0
	 * after the last one.
	 */
	int i=0;
	Array<Image> imgs;
	float c_x,c_y;
	float x1,x2,y1,y2;
	
	public Act47(HotGame game, int _level) {
		super(game, _level);
	}
	
	@Override
	public void show() {
		super.show();
		
		// Options 0 to 3 hold, in order, the rectangle's left x, a top-measured y for its lower
		// edge, its right x and a top-measured y for its upper edge; a non-numeric option throws
		// NumberFormatException.
		x1 = Float.parseFloat(info.getOptions()[0]);
		y1 = Float.parseFloat(info.getOptions()[1]);
		x2 = Float.parseFloat(info.getOptions()[2]);
		y2 = Float.parseFloat(info.getOptions()[3]);
		
		c_y = game.designHeight-450;
		c_x = 245;
		
		imgs = new Array<Image>();
		
		imgs.add(UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a16-lz"), 1000, 400));
		imgs.add(UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a16-cm"), 1000, 400));
		imgs.add(UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a1-shit"), 1000, 400));
		imgs.add(UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a16-pq"), 1000, 400));
		imgs.add(UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a50-np"), 1000, 400));
		
		for(Image img : imgs){
			img.addListener(
					new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							super.clicked(event, x, y);
							GameSounds.playClick();
							showFail(event.getStageX(), event.getStageY());
						}
					});
		}
		
		// A count of -1 repeats forever. Each pass of a picture takes 2 seconds (0.5 in, 1 held at
		// c_x, 0.5 out) while a new one starts every 1.3 seconds, so two pictures can be on screen
		// together; with five pictures, each is reused only after 6.5 seconds.
		stage.addAction(Actions.repeat(-1,
				Actions.sequence(
						Actions.run(new Runnable() {
							@Override
							public void run() {
								Image temp = imgs.get(i);
								// Drops any move left from this picture's last pass before it is
								// reset just past the right edge and centred vertically on c_y.
								temp.clearActions();
								temp.setPosition(game.designWidth+100, c_y-temp.getHeight()/2);
								temp.addAction(Actions.sequence(
										Actions.moveTo(c_x-temp.getWidth()/2, temp.getY(), 0.5f, Interpolation.circle),
										Actions.delay(1),
										Actions.moveTo(0-temp.getWidth()-100, temp.getY(), 0.5f, Interpolation.circle)
										));
								
								i++;
								if(i >= imgs.size)
									i=0;
							}
						}),
						Actions.delay(1.3f)
						)
				));
		
		super.getLblTitle().addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Stage y grows upward, so the option offsets count down from the top; with
				// designHeight 800, y1 200 and y2 150, only a stageY strictly between 600 and 650
				// counts.
				if(event.getStageX()>x1 && event.getStageY() > game.designHeight-y1
						&& event.getStageX()<x2 && event.getStageY()<game.designHeight-y2){
					GameSounds.playClick();
					showSucess(108, game.designHeight-360);
				}
			}
		});
	}
	
	@Override
	public void render(float delta) {
		super.render(delta);
	}
}
