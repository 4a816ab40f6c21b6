/*
 * Six identical sheep are laid out in two columns of three, and tapping any of them reports
 * failure. Once the shake state from the base screen turns true, render hides the bottom-right
 * sheep and reveals a different image almost in its place. Tapping that image is the only way to
 * succeed.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayShake;

/**
 * 小羊在摇之后
 *  
 */
public class Act4 extends ScreenPlayShake {
	Actor last;
	Actor yun;

	public Act4(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();
		buildSheep(62, game.designHeight - 362);
		buildSheep(286, game.designHeight - 362);

		buildSheep(62, game.designHeight - 548);
		buildSheep(286, game.designHeight - 548);

		buildSheep(62, game.designHeight - 726);
		// Kept so render can hide this sheep when the replacement appears.
		last = buildSheep(286, game.designHeight - 726);

		// Placed at x 279, 7 units left of the sheep it replaces, and hidden until a shake is
		// seen.
		yun = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a4-sheepd"),
				279, game.designHeight - 726);
		yun.setVisible(false);

		yun.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				showSucess(138, game.designHeight - 550);
			}
		});
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		
		// The visibility check makes the swap run once; later frames with the shake still on skip
		// it.
		if (isShake() && !yun.isVisible()) {
			last.setVisible(false);
			yun.setVisible(true);
		}
	}

	private Actor buildSheep(float x, float y) {
		Actor img = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a4-sheep1"), x,
				y);
		img.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
				showFail(event.getStageX(), event.getStageY());
			}
		});

		return img;
	}

}
