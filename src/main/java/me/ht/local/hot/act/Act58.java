/*
 * Runs a shape-matching level: three shape images are dragged onto three outline images. Each
 * shape has its own drag listener. Its handleIn snaps the shape onto its outline and sets that
 * shape's flag, and its handleNotIn slides the shape back to its start and clears the flag. render
 * polls the three flags each frame and shows success once all of them are set.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import hypertext.framework.listener.DragDropListener;
import hypertext.framework.listener.IDragInTarget;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act58 extends ScreenPlaySingle {
	
	boolean ok_wbx = false, ok_star = false, ok_diamond = false;
	/**
	 * Set on the first frame in which all three flags are true, so success is shown once even
	 * though the flags stay set afterwards.
	 */
	boolean isOver = false;
	
	public Act58(HotGame game, int _level) {
		super(game, _level);
	}

	@Override
	public void show() {
		super.show();
		UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("k-wubian"), 18, game.designHeight - 370);
		UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("k-star"), 5, game.designHeight - 589);
		UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("k-diamond"), 16, game.designHeight - 719);
		
		Image s_wubianxing = UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("s-wubian"), 278, game.designHeight - 365);
		Image s_star = UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("s-star"), 257, game.designHeight - 579);
		Image s_diamond = UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("s-diamond"), 280, game.designHeight - 721);
	
		s_wubianxing.addListener(new DragDropListener(new IDragInTarget() {

			@Override
			public void handleNotIn(Actor source) {
				source.addAction(Actions.moveTo(278, game.designHeight - 365, 0.2f, Interpolation.circle));
				// Clearing the flag matters: a shape dragged off its outline after being placed
				// must stop counting toward completion.
				ok_wbx = false;
			}

			@Override
			public void handleIn(Actor source) {
				// Snaps faster (0.1 s) than the 0.2 s return, to a spot next to the outline drawn
				// at (18, designHeight - 370).
				source.addAction(Actions.moveTo(19, game.designHeight - 368, 0.1f, Interpolation.circle));
				ok_wbx = true;
			}

			@Override
			public void handleIn(Actor source, Actor target) {
				
			}
		}).setSource(s_wubianxing).setTarget(79, game.designHeight - 316, 52, 52).setSourceBox(80, 74, 10, 10));

		s_star.addListener(new DragDropListener(new IDragInTarget() {

			@Override
			public void handleNotIn(Actor source) {
				source.addAction(Actions.moveTo(257, game.designHeight - 579, 0.2f, Interpolation.circle));
				ok_star = false;
			}

			@Override
			public void handleIn(Actor source) {
				source.addAction(Actions.moveTo(9, game.designHeight - 589, 0.1f, Interpolation.circle));
				ok_star = true;
			}

			@Override
			public void handleIn(Actor source, Actor target) {
				
			}
		}).setSource(s_star).setTarget(88, game.designHeight -496, 52, 52).setSourceBox(102, 111, 10, 10));

		s_diamond.addListener(new DragDropListener(new IDragInTarget() {

			@Override
			public void handleNotIn(Actor source) {
				source.addAction(Actions.moveTo(280, game.designHeight-721, 0.2f, Interpolation.circle));
				ok_diamond = false;
			}

			@Override
			public void handleIn(Actor source) {
				// The diamond's target box is 32x32, smaller than the 52x52 boxes given to the
				// other two shapes.
				source.addAction(Actions.moveTo(19, game.designHeight-719, 0.1f, Interpolation.circle));
				ok_diamond = true;
			}

			@Override
			public void handleIn(Actor source, Actor target) {

			}
		}).setSource(s_diamond).setTarget(89, game.designHeight - 668, 32, 32).setSourceBox(82, 60, 10, 10));
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// The check runs every frame rather than in the drop callbacks, so the shapes can be
		// placed in any order.
		if(!isOver)
			if(ok_star && ok_diamond && ok_wbx){
				isOver = true;
				showSucess(108, game.designHeight-510);
			}
	}
	
	
}
