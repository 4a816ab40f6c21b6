/*
 * Help dialog that shows the given help text with a key icon and three buttons along the bottom.
 * The key button opens a DialogKeys on the same stage and swaps the two dialogs' slide animations.
 * The rate button calls the platform rate hook, and the play button only slides this dialog out.
 * When the platform reports no ads, the key button is hidden and the rate button takes its slot.
 */
package me.ht.local.hot.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import hypertext.framework.data.UserProfile;
import hypertext.framework.listener.ImageButtonListener;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.entity.ActInfo;

public class DialogHelp extends BaseDialog {
	
	public DialogHelp(final HotGame game, String helpInfo) {
		super(game);
		
		UserProfile.getInstance().getKeyCount();
		// The key count is read but the help text is always shown
		int totalKey = 1;
		if(totalKey > 0){
			Label.LabelStyle ls = new Label.LabelStyle(game.fontAct, Color.DARK_GRAY);
			Label tips = new Label(helpInfo, ls);
			tips.setWrap(true);
			// The label's height is subtracted so its top edge, not its bottom, sits 150 units
			// below the design top, however many lines it wraps to.
			tips.setPosition(36, game.designHeight - 150 - tips.getHeight());
			addActor(tips);
			
			addActor(UIBuilder.buildImage(
					game.atlasUI.findRegion("key"),
					326, game.designHeight - 151));
			addActor(UIBuilder.buildImage(
					game.atlasUI.findRegion("m1"),
					360, game.designHeight - 151 + 5));
		}else{
			Label.LabelStyle ls = new Label.LabelStyle(game.fontOption, Color.DARK_GRAY);
			ActInfo config = game.actInfo.get(60);
			Label tips = new Label(config.getOptions()[3], ls);
			if(!game.OS.showAd()) tips.setText("No more keys!");
			tips.setWrap(true);
			tips.setPosition(36, game.designHeight - 180 - tips.getHeight());
			addActor(tips);
		}
		
		Image btnKey = UIBuilder.buildImage(
				game.atlasButton.findRegion("keys-b"),
				96, game.designHeight - 599);
		btnKey.addListener(new ImageButtonListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				DialogKeys dk = new DialogKeys(game);
				// The new dialog goes onto this dialog's own stage, so this dialog must already be
				// on a stage; this one slides out as the new one slides in from the right.
				DialogHelp.this.getStage().addActor(dk);
				showOutScreen();
				dk.showInScreen();
			}});
		addActor(btnKey);
		
		Image btn = UIBuilder.buildImage(
				game.atlasButton.findRegion("rate-b"),
				205, game.designHeight - 599);
		btn.addListener(new ImageButtonListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameSounds.playClickStage();
				game.OS.rate();
			}});
		addActor(btn);
		
		// Without ads the rate button moves to x = 96, the slot the hidden key button held, so no
		// gap is left in the row.
		if(!game.OS.showAd()){
			btnKey.setVisible(false);
			btn.setX(96.0f);
		}
		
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
