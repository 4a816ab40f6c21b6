/*
 * Runs a counting puzzle in timed stages. After 3 seconds the first hint shows, the title fades
 * and a sleeping figure appears. 2.5 seconds later a random number (5 to 9) of small copies of the
 * a14-dz image fly one by one from a fixed point, spinning, growing and fading out. When they are
 * done, the hint switches and the large image and a number picker (minus, plus, OK) appear. The OK
 * handler compares the picked value with count + 1 and shows success or failure.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.actor.TextButton;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import java.util.HashMap;
import java.util.Random;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

/**
 * 数一数
 */
public class Act20 extends ScreenPlaySingle {

    Image z;
    /**
     * Pool of ten small flying images, parked off-screen at -100,-100; count is at most 9, so
     * indexes 0 to count-1 stay inside it.
     */
    Array<Image> zs = new Array<Image>();
    Image sleep;
    Label lbT1;
    Label lbT2;
    Image imgMin;
    Image imgAdd;
    Image imgQuan;

    TextButton tbOK;
    me.ht.local.hot.actor.Number number;

    /**
     * Value shown in the picker; starts at 1 and the buttons keep it between 0 and 99.
     */
    int value = 1;
    /**
     * Number of flying copies; show replaces this default with a random value.
     */
    int count = 5;


    public Act20(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();

        // nextInt(5) gives 0 to 4, so count is 5 to 9.
        count = new Random().nextInt(5) + 5;
        sleep = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a14-sleep"), 19, game.designHeight - 645);
        sleep.setVisible(false);

        TextureRegion trZ = game.atlasAct1.findRegion("a14-dz");
        z = UIBuilder.buildImage(stage, trZ, Float.parseFloat(info.getOptions()[2]), game.designHeight - Float.parseFloat(info.getOptions()[3]));
        z.setVisible(false);
        // Marker sits 13 left of and 10 below the large image and is shown only on a correct
        // answer.
        imgQuan = UIBuilder.buildImage(stage, game.atlasUI.findRegion("zhishi01"), z.getX() - 13, z.getY() - 10);
        imgQuan.setVisible(false);

        for (int i = 0; i < 10; i++) {
            Image img = UIBuilder.buildImage(stage, trZ, -100, -100);
            img.setScale(0.35f);
            zs.add(img);
        }

        lbT1 = new Label(info.getOptions()[0], super.getLblTitle().getStyle());
        lbT1.setWrap(true);
        lbT1.setPosition(10, game.designHeight - 196);
        lbT1.setVisible(false);
        stage.addActor(lbT1);


        lbT2 = new Label(info.getOptions()[1], super.getLblTitle().getStyle());
        lbT2.setWrap(true);
        lbT2.setPosition(10, game.designHeight - 258);
        lbT2.setVisible(false);
        stage.addActor(lbT2);


        // 美化后数字
        HashMap<String, TextureRegion> rMap = new HashMap<String, TextureRegion>();
        // Linear filtering on every page of the number atlas smooths the digits when drawn at
        // other sizes; the regions n0 to n9 are keyed by their digit character.
        TextureAtlas num = game.assetManager.get("data/number1.pack", TextureAtlas.class);
        for (Texture texture : num.getTextures())
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        String tag = "n";
        rMap.put("0", num.findRegion(tag + "0"));
        rMap.put("1", num.findRegion(tag + "1"));
        rMap.put("2", num.findRegion(tag + "2"));
        rMap.put("3", num.findRegion(tag + "3"));
        rMap.put("4", num.findRegion(tag + "4"));
        rMap.put("5", num.findRegion(tag + "5"));
        rMap.put("6", num.findRegion(tag + "6"));
        rMap.put("7", num.findRegion(tag + "7"));
        rMap.put("8", num.findRegion(tag + "8"));
        rMap.put("9", num.findRegion(tag + "9"));

        number = new me.ht.local.hot.actor.Number(rMap);
        number.setPosition(220, game.designHeight - 446);
        stage.addActor(number);
        number.setValue(value);
        number.setVisible(false);

        imgMin = UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnMin"), 123, game.designHeight - 458);
        imgMin.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                value--;
                // Clamp at 0 so repeated taps cannot go negative.
                if (value < 0) value = 0;
                number.setValue(value);
            }
        });
        imgMin.setVisible(false);
        imgAdd = UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnAdd"), 325, game.designHeight - 458);
        imgAdd.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                value++;
                // Cap at 99 so repeated taps stop there.
                if (value > 99) value = 99;
                number.setValue(value);
            }
        });
        imgAdd.setVisible(false);

        tbOK = new TextButton(
                game.atlasUI.findRegion("btnOkUp"), game.atlasUI.findRegion("btnOkDown"),
                info.getOptions()[4], game.fontOption, Color.WHITE);
        tbOK.setPosition(163, game.designHeight - 556);
        tbOK.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                // The accepted answer is count + 1: with count 7 only 8 passes, and any other
                // value calls showFail at the tap position.
                if (value == count + 1) {
                    imgQuan.setVisible(true);
                    stage.addAction(Actions.delay(1, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            showSucess(108, game.designHeight - 600);
                        }
                    })));
                } else {
                    showFail(event.getStageX(), event.getStageY());
                }
            }
        });
        stage.addActor(tbOK);
        tbOK.setVisible(false);


        // Every stage hangs off this chained action; the picker and OK button stay hidden until
        // the last stage, so OK cannot be pressed earlier.
        stage.addAction(Actions.sequence(Actions.delay(3), Actions.run(new Runnable() {
            @Override
            public void run() {
                lbT1.setVisible(true);
                getLblTitle().addAction(Actions.fadeOut(0.3f));
                sleep.setVisible(true);

                // The flight starts 2.5 seconds after the sleeping figure appears.
                sleep.addAction(Actions.sequence(Actions.delay(2.5f), Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        for (int i = 0; i < count; i++) {
                            // Copy i waits i*1.2 s and jumps to the start point. Over the next 1.5
                            // s it turns a full circle, grows from 0.35 to full scale, fades out
                            // and moves to 352,designHeight-345. With count 5 the last copy starts
                            // at 4.8 s and finishes at 6.3 s.
                            zs.get(i).addAction(Actions.sequence(
                                    Actions.delay(i * (1.2f)),
                                    Actions.moveTo(225, game.designHeight - 535),
                                    Actions.parallel(
                                            Actions.rotateBy(-360, 1.5f),
                                            Actions.scaleTo(1, 1, 1.5f),
                                            Actions.alpha(0, 1.5f, Interpolation.pow5In),
                                            Actions.moveTo(352, game.designHeight - 345, 1.5f)
                                    )
                            ));

                            if (i == count - 1) {
                                // Scheduled only on the last iteration. count*1.5 s is at least
                                // (count-1)*1.2+1.5 s for any count of 1 or more, so the reveal
                                // never comes before the final copy ends (count 5: 7.5 s against
                                // 6.3 s).
                                sleep.addAction(Actions.delay(count * 1.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {

                                        lbT1.setVisible(false);
                                        lbT2.setVisible(true);

                                        z.setVisible(true);
                                        // Hides every pooled copy, unused ones included; this loop
                                        // variable shadows the field z.
                                        for (Image z : zs) z.setVisible(false);
                                        imgAdd.setVisible(true);
                                        imgMin.setVisible(true);
                                        number.setVisible(true);
                                        tbOK.setVisible(true);
                                        sleep.setVisible(false);
                                    }
                                })));
                            }
                        }
                    }
                })));

            }
        })));


    }
}
