/*
 * Sets up a drag puzzle: the player must drag the a2-q image onto the a2-tou image. A
 * DragDropListener on the q image handles two outcomes. A drop outside the target slides the image
 * back to its start. A drop on the target snaps it into place, removes its listeners and shows
 * success a second later. Info options set the layout: slots 0 and 1 hold the q position, and
 * slots 2 to 4 hold the label text and its position.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import hypertext.framework.listener.DragDropListener;
import hypertext.framework.listener.IDragInTarget;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act2 extends ScreenPlaySingle {

	Image tou;
	Image wh;

	public Act2(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();

		UIBuilder.buildImage(stage, super.getGame().atlasAct1.findRegion("a2-pirate"), 148, game.designHeight - 750);
		Label.LabelStyle ls = new Label.LabelStyle(game.fontAct, Color.DARK_GRAY);
		Label t2 = new Label(info.getOptions()[2], ls);
		t2.setWrap(true);
		// Options hold y as a distance from the top; subtracting it from designHeight gives the
		// stage's upward y.
		t2.setPosition(Float.parseFloat(info.getOptions()[3]), game.designHeight - Float.parseFloat(info.getOptions()[4]));
		stage.addActor(t2);

		wh = UIBuilder.buildImage(stage, super.getGame().atlasAct1.findRegion("a2-q"), Float.parseFloat(info.getOptions()[0]), game.designHeight - Float.parseFloat(info.getOptions()[1]));
		tou = UIBuilder.buildImage(stage, super.getGame().atlasAct1.findRegion("a2-tou"), 157, game.designHeight - 456);
		final DragDropListener drag = new DragDropListener(new IDragInTarget() {
			@Override
			public void handleNotIn(Actor source) {
				source.addAction(Actions.moveTo(Float.parseFloat(info.getOptions()[0]), game.designHeight - Float.parseFloat(info.getOptions()[1]), 0.2f, Interpolation.circle));
			}

			@Override
			public void handleIn(Actor source) {
			}

			@Override
			public void handleIn(Actor source, Actor target) {

				source.addAction(Actions.moveTo(146, game.designHeight - 455, 0.1f, Interpolation.circle));
				// Clearing the listeners stops further drags, so the success delay cannot be
				// scheduled twice.
				wh.clearListeners();
				stage.addAction(Actions.delay(1, Actions.run(new Runnable() {
					@Override
					public void run() {
						showSucess(138, game.designHeight - 550);
					}
				})));
			}

		}).setSource(wh).setSourceBox(13, 5, 24, 50).setTarget(tou);

		drag.setyDis(40);
		wh.addListener(drag);

	}

}
