/*
 * Runs a shake puzzle in which shaking swaps the shi image for the hidden gan image and reports
 * success one second later; the shake trigger is set to 650 before the images are built.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayShake;

public class Act19 extends ScreenPlayShake{
	Image shi,gan;
	public Act19(HotGame game,int _level){
		super(game,_level);
	}
	@Override
	public void show() {
		super.show();
		super.setTRIGER_VALUE(650);
		shi=UIBuilder.buildImage(stage, this.getGame().atlasAct1.findRegion("a19-shui"), 102, this.game.designHeight-571);
		gan=UIBuilder.buildImage(stage, this.getGame().atlasAct1.findRegion("a19-gan"), 95, this.game.designHeight-569);
		gan.setVisible(false);
		// Clicking shi only plays a sound; it never advances the puzzle.
		shi.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClick();
			}
		});
	}
	@Override
	public void render(float delta) {
		super.render(delta);
		// gan becoming visible guards this block, so the swap and the delayed success are queued
		// once.
		if(this.isShake()&&!gan.isVisible())
		{
			shi.setVisible(false);
			gan.setVisible(true);
			stage.addAction(Actions.delay(1,Actions.run(new Runnable() {
				@Override
				public void run() {
					showSucess(138, game.designHeight-550);
				}
			})));
		}
	}
}
