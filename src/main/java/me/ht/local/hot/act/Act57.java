/*
 * Runs a timing level: nine lights on a tree are lit one at a time while a button is held, and
 * releasing at the right moment wins. The button listener sets isPressedBtn on press and clears it
 * on release or when the pointer slides off. render advances through the lights only while that
 * flag is set, and touchUp judges the release by the current index. A failed release shows failure
 * and resets the sequence 0.8 s later.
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

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act57 extends ScreenPlaySingle {

	Image lightOnRed;
	Image lightOnGreen;
	Array<Light> lights;
	boolean isPressedBtn = false;
	float time = 0;
	float timeStop = 0.7f;
	float timeStopGreen = 0.3f;

	int index = 0;
	boolean pass = false;

	public Act57(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();

		UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a60-tree"), 21, game.designHeight - 664);
		lightOnRed = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a60-redon"), 88, game.designHeight - 581);
		lightOnGreen = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a60-greenon"), 88,
				game.designHeight - 581);
		lightOnRed.setVisible(false);
		lightOnGreen.setVisible(false);

		lights = new Array<Light>();
		lights.add(new Light(true, 88, game.designHeight - 581));
		lights.add(new Light(true, 244, game.designHeight - 547));
		lights.add(new Light(true, 178, game.designHeight - 537));
		lights.add(new Light(false, 99, game.designHeight - 508));
		lights.add(new Light(false, 200, game.designHeight - 454));
		lights.add(new Light(true, 141, game.designHeight - 434));
		lights.add(new Light(false, 213, game.designHeight - 374));
		lights.add(new Light(true, 133, game.designHeight - 350));
		lights.add(new Light(true, 154, game.designHeight - 302));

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

				// Sliding off the button halts the lights, and they stay halted even if the
				// pointer comes back; the eventual release is still judged in touchUp.
				if (!isPressed()) {
					isPressedBtn = false;
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				isPressedBtn = false;
				// index becomes 7 just after the seventh light (the green one at x 213) is shown,
				// and leaves 7 when the eighth light appears. With the button held from the start,
				// that is after 7 × 0.7 = 4.9 s, leaving only a 0.3 s window; releasing earlier or
				// later fails.
				if(index == 7){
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
				if (index==7?time > timeStopGreen:time > timeStop) {
					time = 0;

					Light l = lights.get(index);
					if (l.isRedLight) {
						lightOnGreen.setVisible(false);
						lightOnRed.setVisible(true);
						lightOnRed.setPosition(l.position.x, l.position.y);
					} else {
						lightOnGreen.setVisible(true);
						lightOnRed.setVisible(false);
						lightOnGreen.setPosition(l.position.x, l.position.y);
					}
					// index stops at lights.size - 1, which is 8, so once the last light is
					// reached it is shown again every 0.7 s and the release can no longer match 7.
					if(index <= lights.size - 2){
						index++;
					}
				}
			}
		}
	}

	/**
	 * Puts the sequence back to its first light with both lit images hidden. pass is left alone
	 * because reset runs only after a failed release.
	 */
	private void reset(){
		index = 0;
		time = 0;
		lightOnGreen.setVisible(false);
		lightOnRed.setVisible(false);
		isPressedBtn = false;
	}

	class Light {
		public boolean isRedLight = false;
		public Vector2 position;

		public Light(boolean isRed, float x, float y) {
			isRedLight = isRed;
			position = new Vector2(x, y);
		}
	}
}
