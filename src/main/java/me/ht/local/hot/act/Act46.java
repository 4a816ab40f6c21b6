/*
 * Passes once the player has scrubbed back and forth over a mud spot. Four scenery images only
 * play a click. Two mud images sit on top, but only a rectangle over the first is registered in
 * veriAreas. When render sees that area's dragLength pass 1500, both spots fade out and success
 * follows.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayDrag;

/**
 * 在泥点上来回拖动擦掉泥点后过关
 * 
 */
public class Act46 extends ScreenPlayDrag {
	Image ni1;
	Image ni2;
	boolean pass = false;

	public Act46(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();

		UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a46-mb"),
				31, game.designHeight - 687).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();

			}
		});

		UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a46-peng"),
				98, game.designHeight - 595).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
			}
		});

		UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a46-shua"),
				286, game.designHeight - 663).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
			}
		});

		UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a46-shoes"),
				99, game.designHeight - 415).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();

			}
		});

		ni1 = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a46-ni"),
				197, game.designHeight - 408);
		ni2 = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a46-ni"),
				268, game.designHeight - 378);

		// Rectangle built from 207, designHeight - 408, 120, 77 near the first spot; render reads
		// index 0, so it must remain the first area.
		Area area = new Area(AreaType.Rectangle, 207, (int) (game.designHeight - 408),
				120, 77);
		area.relateActor = ni1;
		veriAreas.add(area);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		if (veriAreas.get(0).dragLength > 1500 && !pass) {
			// Set first so later frames do not restart the fades and the success.
			pass = true;
			
			// Fades alongside ni1 with no follow-up action; only ni1's sequence leads to success.
			ni2.addAction(Actions.alpha(0, 0.6f));
			// Success shows about 1.1 s after the threshold: a 0.6 s fade plus a 0.5 s delay.
			ni1.addAction(Actions.sequence(Actions.alpha(0, 0.6f),Actions.delay(0.5f),Actions.run(new Runnable() {
				
				public void run() {
					showSucess(108, game.designHeight - 500);
				}
			})));
		}
	}
}
