/*
 * Runs a multiple-choice level made of six text buttons in two columns and three rows, each
 * labelled by one entry of the level's options. Only the button for the first option calls
 * showSucess; the other five are made by buildButton and call showFail. buildButton reads the
 * shared texture and colour fields, so show sets them before its first call.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.actor.TextButton;
import hypertext.framework.sound.GameSounds;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act53 extends ScreenPlaySingle {

    TextureRegion trUp, trDown;
    Color fontColor;

    public Act53(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();


        // Assigned before buildButton runs, because it reads these three fields.
        trUp = game.atlasButton.findRegion("buttonup");
        trDown = game.atlasButton.findRegion("buttondown");
        fontColor = new Color(0.2f, 0.1f, 0.03f, 1);
        TextButton tb = new TextButton(trUp, trDown, info.getOptions()[0],game.fontOption, fontColor);
        stage.addActor(tb);
        tb.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                showSucess(138, game.designHeight - 570);
            }
        });
        // The winning button takes the top-left slot. The rest fill x = 20 and x = 250 across
        // three rows.
        tb.setPosition(20, game.designHeight - 456);


        buildButton(info.getOptions()[1], 250, game.designHeight - 456);
        buildButton(info.getOptions()[2], 20, game.designHeight - 557);
        buildButton(info.getOptions()[3], 250, game.designHeight - 557);
        buildButton(info.getOptions()[4], 20, game.designHeight - 651);
        buildButton(info.getOptions()[5], 250, game.designHeight - 651);

    }


    /**
     * Builds a losing button that shows a failure at the stage coordinates of the tap.
     */
    private void buildButton(String text, float x, float y) {
        TextButton tb = new TextButton(trUp, trDown, text, game.fontOption, fontColor);
        tb.setPosition(x, y);
        stage.addActor(tb);
        tb.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                showFail(event.getStageX(), event.getStageY());
            }
        });
    }
}
