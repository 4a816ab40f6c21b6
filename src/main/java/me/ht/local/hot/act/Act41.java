/*
 * Two images share the area around x 106 to 170. The one added first succeeds when tapped. The
 * draggable one is added after it, so it draws on top and receives touches first where they
 * overlap, and the player moves it aside to reach the target.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.listener.DragingListener;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

/**
 * 拨开掀到
 * 
 */
public class Act41 extends ScreenPlaySingle {
	public Act41(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();
		UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a50-dhy"), 170,
				game.designHeight - 535).addListener(new ClickListener() {

			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playYazi();
				showSucess(108, game.designHeight - 580);
			}
		});

		UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a56-xz"), 106,
				game.designHeight - 576).addListener(new DragingListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameSounds.playClick();
				// Returning the base result lets the drag listener keep receiving drag events
				// after this press.
				return super.touchDown(event, x, y, pointer, button);
			}

		});
	}
}
