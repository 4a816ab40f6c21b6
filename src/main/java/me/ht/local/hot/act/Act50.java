/*
 * Runs a level that succeeds once the device has been held flat while its Y acceleration kept
 * moving steadily one way for long enough. render samples the accelerometer fields inherited from
 * ScreenPlayAccel every 0.1 seconds and keeps the last five Y readings in yArray. Qualifying
 * samples add to time, and a 3-second check on stallTimer clears time if it has stopped growing.
 * When time passes 0.37 the "ku" image is swapped for "shui", and success shows a second later.
 * The other images are decoration: one plays a sound when tapped, and two can be dragged but glide
 * back on release.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.listener.DragingListener;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayAccel;

public class Act50 extends ScreenPlayAccel {

    Image ku, shui;
    /**
     * Holds the last five Y readings, oldest at index 0. It is seeded with zeros, and equal values
     * fail the strict comparisons, so the check can pass only once at most one seed zero is left.
     */
    Array<Float> yArray;
    /**
     * time is the total of qualifying frame deltas; lastTime is what time was at the previous
     * 3-second check.
     */
    float time = 0, lastTime;
    float stallTimer = 0;
    /**
     * Set when success starts, so the swap and the delayed success run only once.
     */
    boolean handling = false;
    public Act50(HotGame game, int _level) {
        super(game, _level);
    }


    @Override
    public void show() {
        super.show();


        yArray = new Array<Float>();
        yArray.add(0f);
        yArray.add(0f);
        yArray.add(0f);
        yArray.add(0f);
        yArray.add(0f);

        ku = UIBuilder.buildImage(stage,
                game.atlasAct1.findRegion("a50-kry"),
                78, game.designHeight - 677);

        shui = UIBuilder.buildImage(stage,
                game.atlasAct1.findRegion("a50-sleep"),
                106, game.designHeight - 677);
        // Stays hidden until success, when it takes the place of "ku".
        shui.setVisible(false);

        UIBuilder.buildImage(stage,
                game.atlasAct1.findRegion("a50-xhr"),
                2, game.designHeight - 733);

        // Tapping this image only plays a sound and does not change progress.
        UIBuilder.buildImage(stage,
                game.atlasAct1.findRegion("a50-dhy"),
                364, game.designHeight - 302)
                .addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        GameSounds.playYazi();
                    }
                });

        final Image nz = UIBuilder.buildImage(stage,
                game.atlasAct1.findRegion("a50-nz"),
                22, game.designHeight - 337);
        // On release the image glides back to where it was built within 0.3 seconds, so it cannot
        // be left somewhere else.
        nz.addListener(new DragingListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                nz.addAction(Actions.moveTo(22, game.designHeight - 337, 0.3f, Interpolation.circle));
            }
        });

        final Image np = UIBuilder.buildImage(stage,
                game.atlasAct1.findRegion("a50-np"),
                364, game.designHeight - 677);
        np.addListener(new DragingListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                np.addAction(Actions.moveTo(364, game.designHeight - 677, 0.3f, Interpolation.circle));
            }
        });
    }


    float sampleTimer = 0;


    @Override
    public void render(float delta) {
        super.render(delta);

        // stallTimer advances every frame before the sampling return, so the 3-second check runs
        // on real time rather than on samples.
        stallTimer += delta;
        sampleTimer += delta;
        // sample the accelerometer every 0.1 seconds
        if (sampleTimer < 0.1f) return; else sampleTimer = 0;

        // count time only while the device lies flat and the Y readings move steadily in one direction
        if (accelZ > 7.8f && Math.abs(accelX) < 2.1f && Math.abs(accelY) < 3
                && ((yArray.get(4) > yArray.get(3) && yArray.get(3) > yArray.get(2)
                && yArray.get(2) > yArray.get(1) && yArray.get(1) > yArray.get(0))
                || (yArray.get(4) < yArray.get(3) && yArray.get(3) < yArray.get(2)
                && yArray.get(2) < yArray.get(1) && yArray.get(1) < yArray.get(0)))) {
            // Only the current frame's delta is added, not the 0.1 seconds since the last sample.
            // At 60 fps that is about 0.0167 per qualifying sample, so passing 0.37 takes around
            // 23 qualifying samples.
            time += delta;
        }
        // The window is shifted after the check, so each check compares the five earlier readings,
        // not the one just taken.
        yArray.removeIndex(0);
        yArray.add(accelY);

        if (time > 0.37f && !handling) {
            handling = true;
            shui.setVisible(true);
            ku.setVisible(false);
            // The delay keeps the swapped image on screen for a second before the success overlay
            // appears.
            stage.addAction(Actions.delay(1, Actions.run(new Runnable() {
                @Override
                public void run() {
                    showSucess(108, game.designHeight - 550);
                }
            })));
        }
        // reset the counted time when it has not grown for 3 seconds
        if (stallTimer > 3){
            stallTimer = 0;
            // The check runs on a fixed 3-second cycle, so a stall clears time somewhere between 3
            // and nearly 6 seconds after the last growth, depending on where it falls in the
            // cycle.
            if (time == lastTime) time = 0;
            else
                lastTime = time;
        }

    }
}
