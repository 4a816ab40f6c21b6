/*
 * Shake level. Four cola images are laid out in a two-by-two grid, and tapping any of them fails.
 * Once the inherited isShake check reports true, render hides the top-right cola (ping) and
 * reveals mping near it, and tapping mping calls showSucess. mping's visibility doubles as the
 * record that the swap has already happened.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayShake;

/**
 * 第十关
 *
 */
public class Act10 extends ScreenPlayShake {

    Actor ping, mping;

    public Act10(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();

        buildCola(93, game.designHeight - 458);
        buildCola(93, game.designHeight - 722);
        buildCola(304, game.designHeight - 722);

        // Only this cola is kept in a field so render can hide it. mping sits 31 units to its left
        // at the same height.
        ping = buildCola(304, game.designHeight - 458);

        mping = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a10-mao"),
                273, game.designHeight - 458);
        // Hidden until a shake, so its success listener cannot be reached before then.
        mping.setVisible(false);
        mping.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                // 显示过关
                showSucess(138, game.designHeight - 550);
            }
        });
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // Checking mping's visibility makes the swap run once. Later frames skip it even while
        // shaking continues.
        if (isShake() && !mping.isVisible()) {
            // 可摇晃
            ping.setVisible(false);
            mping.setVisible(true);
        }
    }

    /**
     * Builds one cola at the given position with a fail-on-tap listener and returns it so the
     * caller can keep a handle.
     */
    private Actor buildCola(float x, float y) {

        Actor img = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a10-ping"), x, y);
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

}
