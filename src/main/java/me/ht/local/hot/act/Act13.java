/*
 * Number-puzzle level: seven digit images can be dragged onto the kuang box, and nums holds the
 * actors placed there in the order they arrived. The drag callbacks add a source once through the
 * two-argument handleIn and remove it through handleNotIn. Every touch release on a digit re-lays
 * the contents of nums along the box. Tapping the option button succeeds only when nums holds
 * exactly the two zero images, and then fades in the nwq image 1.3 s later.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.actor.TextButton;
import hypertext.framework.listener.DragDropListener;
import hypertext.framework.listener.IDragInTarget;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.Log;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

/**
 * 第十三关
 *
 */
public class Act13 extends ScreenPlaySingle {

    Image n9_1, n5_1, n0_1;
    Image n9_2, n5_2, n4;
    Image n0_2;
    Image kuang;
    Image wq;
    /**
     * Order gives the left-to-right placement in the box. Entries are unique because handleIn
     * checks before adding.
     */
    Array<Actor> nums = new Array<Actor>();

    public Act13(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();

        kuang = UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion("kuang"),
                13, game.designHeight - 603);

        TextButton tb = new TextButton(game.atlasButton.findRegion("enb-up-s"), game.atlasButton.findRegion("enb-down-s"),
                info.getOptions()[0], game.fontOption, new Color(0.2f, 0.1f, 0.03f, 1));
        tb.setPosition(317, game.designHeight - 680);
        stage.addActor(tb);
        tb.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                // nums has no duplicates, so a size of two with no entry other than n0_1 or n0_2
                // means both zeros are present, in either order.
                if (nums.size == 2) {
                    for (Actor n : nums) {
                        if (n != n0_1 && n != n0_2) {
                            showFail(event.getStageX(), event.getStageY());
                            return;
                        }
                    }
                    showSucess(138, game.designHeight - 600);
                    // Delayed 1.3 s so the success display appears before nwq fades in.
                    stage.addAction(Actions.delay(1.3f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            UIBuilder.buildImageFadeIn(stage, game.atlasAct.findRegion("nwq"),
                                    200, game.designHeight - 406);
                        }
                    })));
                } else {
                    showFail(event.getStageX(), event.getStageY());
                }
            }
        });

        // Digits are built after the button, so they are drawn above it.
        n9_1 = buildNumber("n9", 37, game.designHeight - 298);
        n9_2 = buildNumber("n9", 326, game.designHeight - 365);
        n5_1 = buildNumber("n5", 331, game.designHeight - 275);
        n5_2 = buildNumber("n5", 49, game.designHeight - 418);
        n4 = buildNumber("n4", 200, game.designHeight - 419);
        n0_1 = buildNumber("n0", 170, game.designHeight - 324);
        n0_2 = buildNumber("n0", 322, game.designHeight - 470);
    }

    private Image buildNumber(String regionName, float x, float y) {
        final Image temp = UIBuilder.buildImage(stage, super.getGame().atlasAct.findRegion(regionName),
                x, y);

        /**
         * 添加拖拽监听器
         */
        temp.addListener(new DragDropListener(new IDragInTarget() {
            @Override
            public void handleIn(Actor source,Actor target) {
                Log.i("IDragInTarget", "inTarget-----");
                // Identity check, so dragging a digit that is already in the box onto it again
                // does not add it twice.
                for (int i = 0; i < nums.size; i++) {
                    if (nums.get(i) == source) {
                        return;
                    }
                }
                nums.add(source);
            }

            @Override
            public void handleIn(Actor source) {

            }

            @Override
            public void handleNotIn(Actor source) {
                // Removes source wherever it sits, and later entries shift left to close the gap.
                for (int i = 0; i < nums.size; i++) {
                    if (nums.get(i) == source) {
                        nums.removeIndex(i);
                    }
                }
            }
        }) {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                float w = 0;

                for (int i = 0; i < nums.size; i++) {
                    // Each digit starts after the summed widths of those before it, minus 3 per
                    // index so neighbours overlap slightly. For example, widths 30 and 30 give x
                    // offsets 8 and 35 from kuang's left edge.
                    nums.get(i).setPosition(kuang.getX() + 8 + w - i * 3, kuang.getY() + 5);
                    w += nums.get(i).getWidth();
                }
            }
        }
                .setSource(temp)
                .setTarget(kuang));

        return temp;
    }
}
