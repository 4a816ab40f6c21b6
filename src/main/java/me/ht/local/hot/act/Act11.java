/*
 * Level whose answer is steering an arrow onto one of two option buttons. Each frame, render moves
 * the arrow opposite to the mouse image's motion at twice the distance. It then sets
 * isInTargetNext or isInTargetPre when the arrow's top-left corner lies inside the blue or green
 * pressed-button bounds. A tap on the mouse's button area reads those flags. On blue it shows the
 * pressed blue image, then after 0.4 s redirects to the next level and records this level
 * complete. On green it redirects to the previous level. mx and my carry the mouse position from
 * one frame to the next.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.data.UserProfile;
import hypertext.framework.listener.DragingListener;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.Local;
import hypertext.framework.util.Log;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

/**
 * 第十一
 *
 */
public class Act11 extends ScreenPlaySingle {

    Image mouse, arrow, btnBlueUp, btnBlueDown, btnGreenUp, btnGreenDown;
    /**
     * Mouse position at the previous frame, so render can work out the per-frame change.
     */
    float mx, my;
    boolean isInTargetNext = false;
    boolean isInTargetPre = false;

    public Act11(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();

        // Each button has an up image and a down image offset by a few units. The down image
        // starts hidden, but its bounds are still what render tests against.
        btnGreenUp = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a11-greenon"),
                53, game.designHeight - 297);
        btnGreenDown = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a11-greenoff"),
                54, game.designHeight - 293);
        btnGreenDown.setVisible(false);
        Label.LabelStyle ls = new Label.LabelStyle(game.fontOption, Color.WHITE);
        Label lblGreen = new Label(info.getOptions()[0], ls);
        lblGreen.setWrap(false);
        Group green = new Group();
        green.addActor(lblGreen);
        // English labels start 15 units further right. Other locales instead get 5 extra units of
        // height.
        if(game.OS.getI18N() == Local.en){
            green.setPosition(75, game.designHeight - 287);
        } else {
            green.setPosition(60, game.designHeight - 287 + 5);
        }
        stage.addActor(green);
        // Scales the whole group, so the label text is drawn at 80% size.
        green.setScale(0.8f);

        btnBlueUp = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a11-blueon"),
                298, game.designHeight - 297);
        btnBlueDown = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a11-blueoff"),
                299, game.designHeight - 293);
        btnBlueDown.setVisible(false);
        Label lblBlue = new Label(info.getOptions()[1], ls);
        lblBlue.setWrap(false);
        Group blue = new Group();
        blue.addActor(lblBlue);
        if(game.OS.getI18N() == Local.en){
            blue.setPosition(321, game.designHeight - 287);
        } else {
            blue.setPosition(306, game.designHeight - 287 + 5);
        }
        stage.addActor(blue);
        blue.setScale(0.8f);

        arrow = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a11-arrow"),
                93, game.designHeight - 235);

        mouse = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a11-mouse"),
                193, game.designHeight - 739);

        mouse.addListener(new DragingListener(){

        });
        mouse.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                Log.i("Act11","x" + x + "    y" + y);
                // x and y are local to the mouse image, so only a tap inside the 120–182 by 74–174
                // box acts. Taps elsewhere on the image do nothing, and so does a tap when neither
                // flag is set.
                if(x > 120  && y > 74 && x < 182 && y < 174) {

                    if (isInTargetNext) {
                        // 去下一关的选择框里 , 前进下一关
                        btnBlueDown.setVisible(true);
                        btnBlueUp.setVisible(false);
                        stage.addAction(Actions.delay(0.4f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // The redirect and profile update run after the 0.4 s delay so the
                                // pressed image is seen first.
                                ActControler.instance(game).redirect(level + 1);
                                UserProfile.getInstance().setCompleteLevel(level);
                            }
                        })));

                    } else if (isInTargetPre) {
                        // 前进前一关
                        btnGreenDown.setVisible(true);
                        btnGreenUp.setVisible(false);
                        stage.addAction(Actions.delay(0.4f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Going back a level does not mark any level complete.
                                ActControler.instance(game).redirect(level - 1);

                            }
                        })));
                    }

                }

            }
        });
        // Captured after the mouse is built, so the first render sees zero movement and leaves the
        // arrow where it is.
        mx = mouse.getX();
        my = mouse.getY();
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // The arrow moves opposite and doubled. If the mouse moved 10 right and 5 up since the
        // last frame, the arrow moves 20 left and 10 down.
        arrow.setX(arrow.getX() - (mouse.getX() - mx) * 2);
        arrow.setY(arrow.getY() - (mouse.getY() - my) * 2);

        mx = mouse.getX();
        my = mouse.getY();

        // The test point is the arrow's top-left corner (x, y + height). Bounds are strict, so a
        // point exactly on an edge does not count.
        if (arrow.getX() > btnBlueDown.getX() && arrow.getX() < btnBlueDown.getX() + btnBlueDown.getWidth()) {
                if (arrow.getY() + arrow.getHeight() > btnBlueDown.getY() && arrow.getY() + arrow.getHeight() < btnBlueDown.getY() + btnBlueDown.getHeight()) {
                    // 到达了下一关 btnBlueDown
                    isInTargetNext = true;
                } else {
                    isInTargetNext = false;
                }
        } else {
            isInTargetNext = false;
        }

        // Both flags are recomputed every frame, so moving the arrow out of a button clears its
        // flag before the next tap.
        if (arrow.getX() > btnGreenDown.getX() && arrow.getX() < btnGreenDown.getX() + btnGreenDown.getWidth()) {
            if (arrow.getY() + arrow.getHeight() > btnGreenDown.getY() && arrow.getY() + arrow.getHeight() < btnGreenDown.getY() + btnGreenDown.getHeight()) {
                // 到达了前一关 btnGreenDown
                isInTargetPre = true;
            } else {
                isInTargetPre = false;
            }
        } else {
            isInTargetPre = false;
        }


    }


}
