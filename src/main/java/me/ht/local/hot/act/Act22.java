/*
 * Builds a drag puzzle where a text label must be dropped on the lower plate image. Info options 0
 * to 2 give this label's text and start position, and options 3 to 5 give a second, fixed label. A
 * DragDropListener sends the label back to its start when it is dropped elsewhere. Dropped on the
 * plate, it loses its listeners, centres on x 215 at designHeight-620, and success follows 0.8
 * seconds later. The other images only play a click sound when tapped.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.listener.DragDropListener;
import hypertext.framework.listener.IDragInTarget;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act22 extends ScreenPlaySingle {

    Label lblCM;

    public Act22(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();

        // Tap feedback only; these listeners change no state.
        UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a22-1"), 78, game.designHeight - 392)
                .addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        GameSounds.playClick();
                    }
                });

        Image cm = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a16-cm"), 172, game.designHeight - 360);
        cm.setRotation(60);
        cm.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
            }
        });


        Image panzi = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a22-1"), 78, game.designHeight - 666);
        panzi.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
            }
        });

        Label temp = new Label(info.getOptions()[3], super.getLblTitle().getStyle());
        temp.setWrap(true);
        temp.setPosition(Float.parseFloat(info.getOptions()[4]), game.designHeight - Float.parseFloat(info.getOptions()[5]));
        stage.addActor(temp);

        // Final locals let the anonymous handler reuse the start point; y is converted from a top
        // offset by subtracting it from designHeight.
        final float cmX = Float.parseFloat(info.getOptions()[1]), cmY = game.designHeight - Float
                .parseFloat(info.getOptions()[2]);
        lblCM = new Label(info.getOptions()[0], super.getLblTitle().getStyle());
        // Without wrapping, the label lays its text out on one line.
        lblCM.setWrap(false);
        lblCM.setPosition(cmX, cmY);
        stage.addActor(lblCM);


        lblCM.addListener(
                new DragDropListener(new IDragInTarget() {
                    @Override
                    public void handleNotIn(Actor source) {
                        source.addAction(Actions.moveTo(cmX, cmY, 0.2f, Interpolation.circle));
                    }

                    @Override
                    public void handleIn(Actor source) {
                    }

                    @Override
                    public void handleIn(Actor source, Actor target) {
                        // Removing the listeners first stops a second drop from scheduling success
                        // again.
                        source.clearListeners();
                        // Subtracting half the width centres the label on x 215: a 60-wide label
                        // lands at x 185.
                        source.addAction(Actions.moveTo(215 - source.getWidth() / 2f, game.designHeight - 620, 0.1f, Interpolation.circle));

                        // The 0.8 s delay lets the 0.1 s snap finish before success shows.
                        stage.addAction(Actions.delay(0.8f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                showSucess(108, game.designHeight - 650);
                            }
                        })));
                    }

                }

                ).setSource(lblCM).setTarget(panzi));





    }
}
