/*
 * Dialog with two one-time ways to earn keys, rating and sharing. Each is a row of text from act
 * config 60, key, x and 5 images, and a GO button. A button is built greyed out with the text Done
 * when its profile flag is already set. Every click calls the platform rate or share hook, but
 * only the first one sets the flag, greys the button, calls keyMinus(-5) and slides the dialog
 * out. The menu button switches to ScreenLevel and the play button just closes the dialog.
 */
package me.ht.local.hot.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.actor.TextButton;
import hypertext.framework.data.UserProfile;
import hypertext.framework.listener.ImageButtonListener;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.Local;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.entity.ActInfo;
import me.ht.local.hot.screen.ScreenLevel;

public class DialogKeys extends BaseDialog {
	
	public DialogKeys(final HotGame game) {
		super(game);
		// Options of act config 60 are used by position: 0 is the rating text, 1 the sharing text
		// and 2 the text passed to share.
		final ActInfo config = game.actInfo.get(60);
		
		Label.LabelStyle ls = new Label.LabelStyle(game.fontOption, Color.DARK_GRAY);
		Label tips = new Label(config.getOptions()[0], ls);
		tips.setWrap(true);
		tips.setPosition(56, game.designHeight - 255);
		if(game.OS.getI18N() == Local.ko)
			tips.setY(tips.getY() - 50);
		addActor(tips);
		
		addActor(UIBuilder.buildImage(game.atlasUI.findRegion("key"), 172, game.designHeight - 308));
		addActor(UIBuilder.buildImage(game.atlasUI.findRegion("x"), 201, game.designHeight - 299));
		addActor(UIBuilder.buildImage(game.mapNumberKey.get("5"), 230, game.designHeight - 303));
		
		TextureRegion up;
		TextureRegion down;
		String txt;
		// Once rated, both up and down use the disabled region, so pressing the button shows no
		// visual change.
		if (UserProfile.getInstance().isRated()) {
			up = game.atlasButton.findRegion("dis-down-s");
			down = game.atlasButton.findRegion("dis-down-s");
			txt = "Done";
		} else {
			up = game.atlasButton.findRegion("enb-up-s");
			down = game.atlasButton.findRegion("enb-down-s");
			txt = "GO";
		}
		final TextButton tb1 = new TextButton(up, down, txt, game.fontOption, Color.WHITE);
		tb1.setPosition(275, game.designHeight - 326);
		tb1.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.OS.rate();
				// The flag is set before keyMinus and the slide-out, so later clicks still reach
				// the rate hook but skip this whole block.
				if(!UserProfile.getInstance().isRated()){
					GameSounds.playClickStage();
					UserProfile.getInstance().setRated();
					// Both button images are switched to the disabled region without rebuilding
					// the dialog.
					tb1.down = new Image(game.atlasButton.findRegion("dis-down-s"));
					tb1.up = new Image(game.atlasButton.findRegion("dis-down-s"));
					UserProfile.getInstance().keyMinus(-5);
					showOutScreen();
				}
			}});
		addActor(tb1);
		
		tips = new Label(config.getOptions()[1], ls);
		tips.setWrap(true);
		tips.setPosition(56, game.designHeight - 436);
		addActor(tips);
		
		addActor(UIBuilder.buildImage(game.atlasUI.findRegion("key"), 172, game.designHeight - 490));
		addActor(UIBuilder.buildImage(game.atlasUI.findRegion("x"), 201, game.designHeight - 481));
		addActor(UIBuilder.buildImage(game.mapNumberKey.get("5"), 230, game.designHeight - 485));
		
		
		// Same pattern as the rating row, keyed on the shared flag instead.
		if (UserProfile.getInstance().isShared()) {
			up = game.atlasButton.findRegion("dis-down-s");
			down = game.atlasButton.findRegion("dis-down-s");
			txt = "Done";
		} else {
			up = game.atlasButton.findRegion("enb-up-s");
			down = game.atlasButton.findRegion("enb-down-s");
			txt = "GO";
		}
		final TextButton tb2 = new TextButton(up, down, txt, game.fontOption, Color.WHITE);
		tb2.setPosition(275, game.designHeight - 506);
		tb2.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Share is called on every click with options[2], even after the flag is set.
				game.OS.share(config.getOptions()[2]);
				if(!UserProfile.getInstance().isShared()){
					GameSounds.playClickStage();
					UserProfile.getInstance().setShared();
					tb2.down = new Image(game.atlasButton.findRegion("dis-down-s"));
					tb2.up = new Image(game.atlasButton.findRegion("dis-down-s"));
					UserProfile.getInstance().keyMinus(-5);
					showOutScreen();
				}
			}});
		addActor(tb2);
		
		Image btn = UIBuilder.buildImage(
				game.atlasButton.findRegion("menu-b"),
				96, game.designHeight - 599);
		btn.addListener(new ImageButtonListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				// Replaces the whole screen with a new ScreenLevel instead of sliding the dialog
				// out.
				game.setScreen(new ScreenLevel(game));
			}});
		addActor(btn);
		
		btn = UIBuilder.buildImage(
				game.atlasButton.findRegion("play-b"),
				313, game.designHeight - 599);
		btn.addListener(new ImageButtonListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				showOutScreen();
			}});
		addActor(btn);
		
	}
}
