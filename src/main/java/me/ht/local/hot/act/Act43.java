/*
 * Passes once the player has dragged back and forth enough inside a rectangle laid over a cold
 * image. The area goes into veriAreas from the drag base screen, and render checks its dragLength
 * each frame. Past 7000, the cold image is swapped for the warm one, and success follows after one
 * second.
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
 * 在区域内来回拖动累计足够长后变暖并过关
 * 
 */
public class Act43 extends ScreenPlayDrag {
	Image cold;
	Image warm;
	boolean pass = false;

	public Act43(HotGame game, int _level) {
		super(game, _level);
	}

	public void show() {
		super.show();

		UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a43-stick"),
				60, game.designHeight - 711).addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();

			}
		});

		cold = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a43-cold"),
				60, game.designHeight - 659);
		warm = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a43-warm"),
				60, game.designHeight - 659);
		warm.setVisible(false);

		cold.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();

			}
		});

		// Tied to the cold image; render reads index 0, so this must remain the first area in
		// veriAreas.
		Area area = new Area(AreaType.Rectangle, 173, (int) (game.designHeight - 618), 137, 331);
		area.relateActor = cold;
		veriAreas.add(area);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		if (!pass && veriAreas.get(0).dragLength > 7000) {
			// Set before the swap so the image change and the delayed success run only once.
			pass = true;
			cold.setVisible(false);
			warm.setVisible(true);

			// Queued on the stage, so success appears one second after the image changes.
			stage.addAction(Actions.delay(1, Actions.run(new Runnable() {

				public void run() {
					showSucess(108, game.designHeight - 550);
				}
			})));
		}
	}
}
