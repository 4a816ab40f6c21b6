/*
 * Runs a level that passes when the device's Z acceleration stays below -7.8 for more than 1.3
 * seconds, as it does when the screen faces the ground. render resets the timer on any frame that
 * misses the threshold. The draggable image has a drop target of one pixel at (-1000, -1000), so
 * drops land in handleNotIn and the image glides back to its start.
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
import me.ht.local.hot.screen.ScreenPlayAccel;

public class Act52 extends ScreenPlayAccel {
    public Act52(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();


        UIBuilder.buildImage(stage,
                super.getGame().atlasAct1.findRegion("a56-xz"),
                189, getGame().designHeight - 464);


        Image pear = UIBuilder.buildImage(stage,
                super.getGame().atlasAct1.findRegion("a16-lz"),
                57, getGame().designHeight - 621);

        // Both handleIn variants do nothing, because with the drop target placed off screen only
        // handleNotIn is reached.
        pear.addListener(new DragDropListener(new IDragInTarget() {
            @Override
            public void handleIn(Actor source) {

            }

            @Override
            public void handleIn(Actor source, Actor target) {

            }

            @Override
            public void handleNotIn(Actor source) {
                source.addAction(Actions.moveTo(57, getGame().designHeight - 621,0.2f, Interpolation.circle));
            }
        }).setSource(pear).setTarget(-1000, -1000, 1, 1));
    }

    float time = 0;
    boolean handling = false;
    @Override
    public void render(float delta) {
        super.render(delta);

        // Any frame above the threshold sets time back to zero, so the 1.3 seconds must be
        // unbroken.
        if (accelZ < -7.8f) time += delta;
        else time = 0;

        // handling stops success from being shown again on later frames.
        if (time > 1.3f && !handling) {
            showSucess(138, game.designHeight - 600);
            handling = true;
        }

    }
}
