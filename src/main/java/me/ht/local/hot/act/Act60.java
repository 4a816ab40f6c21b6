/*
 * Runs a timing level like a held-button light sequence, but success depends on which light is lit
 * rather than on a fixed step. While the button is held, render shows the nine lights in list
 * order every 0.4 s and records the last one shown in currentLight. Releasing while that light is
 * the one marked aim wins. A failed release shows failure; 0.8 s later the sequence resets and the
 * aim light moves to a new random slot.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import java.util.Random;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act60 extends ScreenPlaySingle {

	Image lightOnRed;
	Image lightOnGreen;
	Array<Light> lights;
	boolean isPressedBtn = false;
	float time = 0;
	float timeStop = 0.4f;

	int index = 0;
	boolean pass = false;
	
	Random rnd;
	
	/**
	 * Stays null until the first light is shown, so a release before then fails; reset does not
	 * clear it.
	 */
	Light currentLight;
	
	public Act60(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();

		rnd = new Random();
		
		UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a60-tree"), 21, game.designHeight - 664);
		lightOnRed = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a60-redon"), 88, game.designHeight - 581);
		lightOnGreen = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a60-greenon"), 88,
				game.designHeight - 581);
		lightOnRed.setVisible(false);
		lightOnGreen.setVisible(false);

		// 设置随机的灯
		lights = new Array<Light>();
		lights.add(new Light(true, 88, game.designHeight - 581, false));
		lights.add(new Light(true, 244, game.designHeight - 547, false));
		lights.add(new Light(true, 178, game.designHeight - 537, false));
		lights.add(new Light(false, 99, game.designHeight - 508, false));
		lights.add(new Light(false, 200, game.designHeight - 454, false));
		lights.add(new Light(true, 141, game.designHeight - 434, false));
		lights.add(new Light(true, 133, game.designHeight - 350, false));
		// The aim light starts in slot 7. With the button held from the start, it appears after 8
		// × 0.4 = 3.2 s and stays current until about 3.6 s.
		lights.add(new Light(false, 213, game.designHeight - 374,true));
		lights.add(new Light(true, 154, game.designHeight - 302, false));

		Button.ButtonStyle bs = new Button.ButtonStyle();
		bs.up = new TextureRegionDrawable(game.atlasAct1.findRegion("a60-btnup"));
		bs.down = new TextureRegionDrawable(game.atlasAct1.findRegion("a60-btndown"));
		Button btn = new Button(bs);
		btn.setPosition(337, game.designHeight - 714);
		stage.addActor(btn);

		btn.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameSounds.playClick();
				isPressedBtn = true;
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				super.touchDragged(event, x, y, pointer);

				if (!isPressed()) {
					isPressedBtn = false;
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				isPressedBtn = false;
				
				// The release is judged by the light currently shown, so the window lasts one full
				// 0.4 s step wherever the aim light sits.
				if(currentLight != null && currentLight.aim){
					pass = true;
					showSucess(108, game.designHeight-600);
				}else{
					fail();
				}
			}
		});
	}

	private void fail(){
		showFail(220, game.designHeight-450);
		stage.addAction(Actions.delay(0.8f, Actions.run(new  Runnable() {
			
			@Override
			public void run() {
				reset();
			}
		})));
	}
	
	@Override
	public void render(float delta) {
		super.render(delta);

		if (!pass) {
			if (isPressedBtn) {
				time += delta;
				if (time > timeStop) {
					time = 0;

					currentLight = lights.get(index);
					if (currentLight.isRedLight) {
						lightOnGreen.setVisible(false);
						lightOnRed.setVisible(true);
						lightOnRed.setPosition(currentLight.position.x, currentLight.position.y);
					} else {
						lightOnGreen.setVisible(true);
						lightOnRed.setVisible(false);
						lightOnGreen.setPosition(currentLight.position.x, currentLight.position.y);
					}
					
					// index stops at 8, so the final light is shown again on each step. That light
					// is never the aim one, so holding too long fails.
					if(index <= lights.size - 2){
						index++;
					}
				}
			}
		}
	}

	private void reset(){
		index = 0;
		time = 0;
		lightOnGreen.setVisible(false);
		lightOnRed.setVisible(false);
		isPressedBtn = false;
		
		// Removes the aim light and reinserts it at index 3 to 6 (rnd.nextInt(4) + 3), so its turn
		// always comes after the first three lights. For example, 1 from nextInt puts it at index
		// 4, shown on the fifth step at about 2.0 s.
		for(Light l : lights){
			if(l.aim){
				lights.removeValue(l, true);
				lights.insert(rnd.nextInt(4)+3, l);
			}
		}
	}
	
	class Light {
		public boolean isRedLight = false;
		public Vector2 position;
		public boolean aim;
		
		public Light(boolean isRed, float x, float y, boolean isAim) {
			isRedLight = isRed;
			position = new Vector2(x, y);
			aim = isAim;
		}
	}
}
