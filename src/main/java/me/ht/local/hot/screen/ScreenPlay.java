/*
 * Base level screen: show() lays out the shared play background, the level number, the key count
 * and the menu and help buttons, then resolves the level's ActInfo, which later supplies the help
 * and pass tips. Answers are reported through the protected showFail and showSucess. A success
 * waits one second, then opens the pass dialog and records the level as complete. The help button
 * spends one key per use, and resume re-reads the key count so the counter matches the profile.
 */
package me.ht.local.hot.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import hypertext.framework.data.UserProfile;
import hypertext.framework.listener.ImageButtonListener;
import hypertext.framework.screen.BaseScreen;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.actor.BaseDialog;
import me.ht.local.hot.actor.DialogHelp;
import me.ht.local.hot.actor.DialogPass;
import me.ht.local.hot.actor.Number;
import me.ht.local.hot.entity.ActInfo;

public class ScreenPlay extends BaseScreen {

	/**
	 * One-based level number, set by the constructor. It is used both to find the ActInfo and to
	 * give the pass dialog its next level.
	 */
	protected int level = 1;
	protected ActInfo info;

	/**
	 * Key counter kept as a field so resume and showHelp can update it in place.
	 */
	Number key;
	protected BaseDialog dialogHelp;
	protected Image imgBg;
	protected Image imgTop;
	protected Image imgBottom;

	/**
	 * Set by the first showSucess, so later successes on the same screen do nothing.
	 */
	boolean isOver = false;

	public ScreenPlay(HotGame game, int _level) {
		super(game);
		level = _level;
	}

	@Override
	public void show() {
		super.show();

		imgBg = UIBuilder.buildImage(stageBG, game.commonTexture.getBgPlay(), 0, 86);
		imgTop = UIBuilder.buildImage(stageBG, game.commonTexture.getBgTop(), 0, 777);
		imgBottom = UIBuilder.buildImage(stageBG, game.commonTexture.getBgBottom(), 0, 0);

		UIBuilder.buildImage(stage, game.commonTexture.getLvlLabel(), 75, getGame().designHeight - 65);

		Number num = new Number(game.mapNumberQ);
		num.setValue(level);
		num.setPosition(130, getGame().designHeight - 58);
		stage.addActor(num);

		UIBuilder.buildImage(stage, game.commonTexture.getKey(), 230, getGame().designHeight - 55);
		UIBuilder.buildImage(stage, game.commonTexture.getX(), 255, getGame().designHeight - 52);

		key = new Number(game.mapNumberKey);
		key.strPrefix = "";
		key.setValue(UserProfile.getInstance().getKeyCount());
		key.setPosition(282, getGame().designHeight - 55);
		stage.addActor(key);

		// Index level - 1 is tried first, and libGDX Array.get throws if that index is past the
		// list size. On a mismatch, a linear search picks the first entry whose order equals
		// level; for example, level 3 with orders [1, 3, 2] finds the entry at index 1. If no
		// entry matches, info keeps the entry found by index.
		info = game.actInfo.get(level - 1);
		if (info.getOrder() != level) {
			for (int i = 0; i < game.actInfo.size; i++) {
				if (game.actInfo.get(i).getOrder() == level) {
					info = game.actInfo.get(i);
					break;
				}
			}
		}

		initButton();

		GameSounds.stopGamePass();
		GameSounds.playBgMusic();
	}

	@Override
	public void resume() {
		super.resume();
		// Re-reads the key count from the profile so the counter is current when the game returns
		// from the background.
		key.setValue(UserProfile.getInstance().getKeyCount());
	}

	protected void showFail(float x, float y) {
		// The mark is built at a fixed spot and then animated to the touch point, starting three
		// and a half times larger and fully transparent.
		final Image img = UIBuilder.buildImage(stage, game.commonTexture.getError(), 153, game.designHeight - 300);

		// Centres the mark on (x, y), shifted 20 right and 20 down. Only the horizontal position
		// is clamped to the design width; for example, width 100 at x = 10 gives -20, which
		// becomes 0.
		float _x = x - img.getWidth() / 2 + 20;
		float _y = y - img.getHeight() / 2 - 20;

		if (_x > game.designWidth - img.getWidth()) {
			_x = game.designWidth - img.getWidth();
		}
		if (_x < 0) {
			_x = 0;
		}

		img.setScale(3.5f);
		img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0f);

		// Zooms in and fades in while moving, stays 0.6 s, then fades out and removes itself, so
		// repeated failures leave no images behind.
		img.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(_x, _y, 0.12f, Interpolation.circle), Actions.scaleTo(1, 1, 0.15f, Interpolation.circle), Actions.fadeIn(0.15f)),
				Actions.delay(0.6f), Actions.fadeOut(0.1f), Actions.removeActor()));
		GameSounds.playError();
	}

	protected void showSucess(float x, float y) {
		if (isOver == false) {
			isOver = true;
			// Unlike the failure mark, this one moves so its lower-left corner lands on (x, y),
			// and it stays on screen.
			final Image right = UIBuilder.buildImage(stage, game.commonTexture.getRight(), 140, game.designHeight - 300);

			right.setScale(3f);
			right.setColor(right.getColor().r, right.getColor().g, right.getColor().b, 0f);

			right.addAction(Actions.parallel(Actions.moveTo(x, y, 0.12f, Interpolation.circle), Actions.scaleTo(1, 1, 0.15f, Interpolation.circle), Actions.fadeIn(0.15f)));
			GameSounds.playRight();

			// The one-second stage delay lets the check mark animation and sound finish before the
			// music changes and the pass dialog opens.
			stage.addAction(Actions.delay(1.0f, Actions.run(new Runnable() {
				@Override
				public void run() {
					GameSounds.stopBgMusic();
					GameSounds.playGamePass();
					showPass();
				}
			})));
		}
	}

	/**
	 * 显示过关提示
	 */
	private void showPass() {
		// The dialog is given level + 1 as the next level. Completion is saved after the dialog is
		// already on the stage.
		DialogPass dialogPass = new DialogPass(game, info.getTipPass(), level + 1);
		dialogPass.setSize(stage.getWidth(), stage.getHeight());
		stage.addActor(dialogPass);
		dialogPass.showInScreen();
		UserProfile.getInstance().setCompleteLevel(level);
	}

	/**
	 * 显示帮助提示
	 */
	private void showHelp() {
		// Removing the previous dialog first keeps at most one help dialog on the stage when help
		// is pressed repeatedly.
		if (dialogHelp != null) {
			dialogHelp.remove();
		}

		dialogHelp = new DialogHelp(game, info.getTipHelp());
		dialogHelp.setSize(stage.getWidth(), stage.getHeight());
		stage.addActor(dialogHelp);
		dialogHelp.showInScreen();

		// Each opening costs one key, and the counter is refreshed right away from the profile.
		UserProfile.getInstance().keyMinus(1);
		key.setValue(UserProfile.getInstance().getKeyCount());
	}

	@Override
	public void render(float delta) {
		super.render(delta);

	}

	@Override
	public void hide() {
		super.hide();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	private void initButton() {
		// 菜单
		Image back = UIBuilder.buildImage(stage, game.commonTexture.getBtnMenu(), 3, getGame().designHeight - 64);
		back.addListener(new ImageButtonListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				// Leaves the level for a new ScreenLevel instance.
				game.setScreen(new ScreenLevel(game));
			}
		});

		// 帮助
		Image help = UIBuilder.buildImage(stage, game.commonTexture.getBtnHelp(), 415, getGame().designHeight - 64);
		help.addListener(new ImageButtonListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				showHelp();
			}
		});
	}

	/**
	 * Centres the actor on (ox, oy) using its unscaled size; for example, a 40 by 20 actor at
	 * (100, 100) is placed at (80, 90).
	 */
	protected void setImgPositionByOrigin(Actor actor, float ox, float oy) {
		actor.setPosition(ox - actor.getWidth() / 2.0f, oy - actor.getHeight() / 2.0f);
	}

}
