/*
 * Tilt level. Four c images are shown, and tapping any of them fails. render adds up time while
 * the inherited accelY stays below -3.5. After more than 1.1 s it swaps each c image for its
 * counterpart, and only d3 (the b image) calls showSucess when tapped. Any frame with accelY at or
 * above -3.5 resets the timer and restores the c images.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayAccel;

/**
 * 第十二关
 *
 */
public class Act12 extends ScreenPlayAccel {

    Image d1, d2, d3, d4;
    Image g1, g2, g3, g4;
    /**
     * Seconds that accelY has stayed below -3.5 without a break.
     */
    float time = 0;
    /**
     * Set by the winning tap so render stops switching images while the success display runs.
     */
    boolean handling = false;

    public Act12(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();

        g1 = buildGirl("a12-c", 107, game.designHeight - 496);
        g2 = buildGirl("a12-c", 331, game.designHeight - 496);
        g3 = buildGirl("a12-c", 8, game.designHeight - 760);
        g4 = buildGirl("a12-c", 237, game.designHeight - 760);

        d1 = buildGirl("a12-g", 107, game.designHeight - 498);
        d1.setVisible(false);
        d2 = buildGirl("a12-g", 331, game.designHeight - 498);
        d2.setVisible(false);
        d3 = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a12-b"), 8, game.designHeight - 758);
        d3.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Freezes the current image state before showSucess is called.
                handling = true;
                GameSounds.playClick();
                // 显示过关
                showSucess(130, game.designHeight - 600);
            }
        });
        d3.setVisible(false);
        d4 = buildGirl("a12-g", 237, game.designHeight - 758);
        d4.setVisible(false);
    }

    /**
     * Also builds the d images other than d3, so tapping those fails too.
     */
    private Image buildGirl(String reg, float x, float y) {

        Image img = UIBuilder.buildImage(stage, game.atlasAct1.findRegion(reg), x, y);
        img.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                showFail(event.getStageX(), event.getStageY());
            }
        });

        return img;
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        if (!handling) {
            // At 60 frames per second this condition must hold for about 67 frames in a row before
            // time exceeds 1.1.
            if (accelY < -3.5) {
                time += delta;
            } else {
                time = 0f;
            }

            if (time > 1.1f) {
                g1.setVisible(false);
                g2.setVisible(false);
                g3.setVisible(false);
                g4.setVisible(false);
                d1.setVisible(true);
                d2.setVisible(true);
                d3.setVisible(true);
                d4.setVisible(true);
            } else {
                g1.setVisible(true);
                g2.setVisible(true);
                g3.setVisible(true);
                g4.setVisible(true);
                d1.setVisible(false);
                d2.setVisible(false);
                d3.setVisible(false);
                d4.setVisible(false);
            }
        }
    }


}
