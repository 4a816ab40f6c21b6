/*
 * Builds a drag-based puzzle on ScreenPlayDrag: a rectangle over the eye image is registered as a
 * verification area. Every frame, render checks the first area's accumulated drag length. Once it
 * passes 1200 the eye fades out and success shows after a pause, and the pass flag makes this
 * happen only once.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.Local;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayDrag;

public class Act23 extends ScreenPlayDrag {

    Image quan;
    /**
     * Set once the threshold is met and never reset.
     */
    boolean pass = false;

    public Act23(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();

        // 手机语言是韩语或日语时位置需要偏移
        float offset = 0;
        if(game.OS.getI18N() == Local.jp || game.OS.getI18N() == Local.ko)
            offset = 15;


        UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a23-slb"), 44, game.designHeight - 501 - offset)
                .addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        GameSounds.playClick();
                    }
                });

        UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a23-boy"), 243, game.designHeight - 723)
                .addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        GameSounds.playClick();
                    }
                });

        // The eye image is also linked to the check area below and is the actor faded on success.
        quan = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a23-eye"), 269, game.designHeight - 516);

        // The check area matches the eye image's position and is 150 by 54 px. The cast drops any
        // fraction of the y.
        ScreenPlayDrag.Area a = new ScreenPlayDrag.Area(ScreenPlayDrag.AreaType.Rectangle, 269,
                (int) (game.designHeight - 516), 150,
                54);

        // NOTE 关联 画动作
        a.relateActor = quan;
        // Adds the area to veriAreas, where render reads its dragLength.
        this.veriAreas.add(a);

    }

    @Override
    public void render(float delta) {
        super.render(delta);


        // The pass flag stops the fade from being scheduled again on later frames, since
        // dragLength stays above 1200.
        if (veriAreas.get(0).dragLength > 1200 && !pass) {

            pass = true;
            // The fade takes 0.6 s and the pause 0.5 s, so success shows 1.1 s after the threshold
            // is crossed.
            quan.addAction(Actions.sequence(Actions.alpha(0, 0.6f), Actions.delay(0.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    showSucess(108, game.designHeight - 500);
                }
            })));
        }

    }
}
