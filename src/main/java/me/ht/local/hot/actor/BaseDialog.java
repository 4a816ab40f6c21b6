/*
 * Base group for the sliding dialogs: it stacks a backdrop and three panel images, parks itself to
 * the right of the viewport, and slides on and off through showInScreen and showOutScreen;
 * subclasses add their content on top.
 */
package me.ht.local.hot.actor;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;

public class BaseDialog  extends Group {

	protected HotGame		game;
	Image					bg;
	
	public BaseDialog(HotGame game) {
		this.game = game;
		
		bg = UIBuilder.buildImage(
				game.atlasUI.findRegion("divbg"),
				0, 0,
				game.designWidth + 2, game.designHeight);
		addActor(bg);
		// Alpha starts at zero so the fadeIn in showInScreen rises from transparent.
		bg.setColor(
				bg.getColor().r, 
				bg.getColor().g, 
				bg.getColor().b, 
				0);
			
		addActor(UIBuilder.buildImage(
				game.atlasUI.findRegion("d-bg"),
				27, game.designHeight - 652));
		addActor(UIBuilder.buildImage(
				game.atlasUI.findRegion("d-top"),
				26, game.designHeight - 151));
		addActor(UIBuilder.buildImage(
				game.atlasUI.findRegion("d-buttom"),
				26, game.designHeight - 680));
		
		setX(game.viewportScale.getWorldWidth());
	}
	
	public void showInScreen() {
		addAction(Actions.moveTo(0, 0, .20f, Interpolation.exp5In));
		bg.addAction(Actions.fadeIn(0.22f, Interpolation.pow2In));
	}
	public void redirectScreen(final Screen s) {
		game.setScreen(s);
	}
	public void showOutScreen() {
		// After sliding left it snaps back to the right-hand start position, so the same dialog
		// can be shown again; it is not removed from the stage.
		addAction(Actions.sequence(
        					Actions.moveTo(0 - game.viewportScale.getWorldWidth(), 0, .20f, Interpolation.exp5In),
        					Actions.moveTo(game.viewportScale.getWorldWidth(), 0)
        					));
        bg.addAction(Actions.fadeOut(0.22f, Interpolation.pow2Out));
	}
	
}
