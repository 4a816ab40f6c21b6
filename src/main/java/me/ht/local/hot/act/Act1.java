/*
 * Builds a first-level puzzle screen on top of ScreenPlaySingle. Several images from atlasAct1 are
 * placed on the stage, and tapping any of them plays a click and calls showFail at the tap's stage
 * coordinates. The only way to win is to drag the zuan image. Its drag listener's single-argument
 * handleIn callback swaps the click listeners on both zuan and shi so that tapping either calls
 * showSucess. The shi field is shared between show and that callback. It is assigned after the
 * listener is built, which works because the callback can only run once show has returned.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.listener.DragDropListener;
import hypertext.framework.listener.IDragInTarget;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

/**
 * 第一关
 *
 */
public class Act1 extends ScreenPlaySingle {

    /**
     * Assigned near the end of show and read later by the drag callback, which replaces its
     * listener. It stays null until show has run.
     */
    Image shi;

    public Act1(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();

        // Positions are measured from the bottom, so y = designHeight - 325 puts the image's
        // bottom edge 325 units below the top of the design area.
        Image book = UIBuilder.buildImage(stage, super.getGame().atlasAct1.findRegion("a1-book"),
                32, game.designHeight - 325);
        book.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                showFail(event.getStageX(), event.getStageY());
            }
        });

        Image pop = UIBuilder.buildImage(stage, super.getGame().atlasAct1.findRegion("a1-pop"),
                213, game.designHeight - 537);
        pop.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                showFail(event.getStageX(), event.getStageY());
            }
        });

        Image money = UIBuilder.buildImage(stage, super.getGame().atlasAct1.findRegion("a1-money"),
                213, game.designHeight - 668);
        money.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                showFail(event.getStageX(), event.getStageY());
            }
        });

        // A separate fail-on-tap image under the draggable zuan. zuan is added later, so it is
        // drawn above touchZuan and takes touches where the two overlap.
        Image touchZuan = UIBuilder.buildImage(stage, super.getGame().atlasAct1.findRegion("a1-zuanp"),
                47, game.designHeight - 610);
        touchZuan.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                showFail(event.getStageX(), event.getStageY());
            }
        });

        final Image zuan = UIBuilder.buildImage(stage, super.getGame().atlasAct1.findRegion("a1-zuant"),
                58, game.designHeight - 611);
        /**
         * 添加拖拽监听器
         */
        zuan.addListener(new DragDropListener(new IDragInTarget() {
            // The two-argument callback is left empty. This level reacts only through the
            // single-argument handleIn and handleNotIn.
            @Override
            public void handleIn(Actor source,Actor target) {
            }

            @Override
            public void handleIn(Actor source) {
                // Moves zuan onto the shi area in 0.1 s. Clearing its listeners also removes this
                // drag listener, so after handleIn runs once zuan can no longer be dragged and
                // only the success tap remains.
                source.addAction(Actions.moveTo(340, game.designHeight - 385, 0.1f, Interpolation.circle));
                source.clearListeners();
                source.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        GameSounds.playClick();
                        // 显示过关
                        showSucess(138,game.designHeight-500);
                    }
                });
                // shi's fail listener is replaced as well, so a tap landing on shi rather than on
                // zuan also wins.
                shi.clearListeners();
                shi.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        GameSounds.playClick();
                        // 显示过关
                        showSucess(138,game.designHeight-500);
                    }
                });
            }

            @Override
            public void handleNotIn(Actor source) {
                // Sends zuan back to its build position, 58 by designHeight - 611, so it can be
                // dragged again.
                source.addAction(Actions.moveTo(58, game.designHeight - 611, 0.2f, Interpolation.circle));
            }
        })
                .setSource(zuan)
                .setSourceBox(23, 87, 36, 15)
                .setTarget(364, game.designHeight - 310, 36, 50)
        );
        // Built after zuan, so shi is drawn above it. Until handleIn runs, a tap on it counts as a
        // fail.
        shi = UIBuilder.buildImage(stage, super.getGame().atlasAct1.findRegion("a1-shit"),
                337, game.designHeight - 295);
        shi.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                showFail(event.getStageX(), event.getStageY());
            }
        });
    }

}
