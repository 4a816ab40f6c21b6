/*
 * Shake level. A sleeping image with two z images is shown until the inherited isShake check is
 * true. render then hides them, shows the wakeup image and schedules showSucess 1.2 s later.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayShake;

/**
 * 第十四关
 *
 */
public class Act14 extends ScreenPlayShake {

    Image wake, sleep, z1, z2;

    public Act14(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();

        sleep = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a14-sleep"),
                19, game.designHeight - 645);
        // The wakeup image sits 41 units lower than the sleeping one and starts hidden.
        wake = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a14-wakeup"),
                19, game.designHeight - 686);
        wake.setVisible(false);


        z1 = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a14-z"),
                263, game.designHeight - 498);
        z1.setRotation(40);
        z2 = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a14-z"),
                287, game.designHeight - 472);

    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // wake's visibility marks that the swap has happened, so the success action is queued only
        // once even if shaking continues.
        if (isShake() && !wake.isVisible()) {
            // 可摇晃
            sleep.setVisible(false);
            z1.setVisible(false);
            z2.setVisible(false);
            wake.setVisible(true);
            stage.addAction(Actions.delay(1.2f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    // 显示过关
                    showSucess(108, game.designHeight - 600);
                }
            })));
        }
    }


}
