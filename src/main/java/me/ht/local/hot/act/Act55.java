/*
 * Runs a counting level. A counter starts at 10, minus and plus buttons step it within 0 to 99,
 * and OK passes only when it reads 1. A grey point is placed at coordinates taken from the level's
 * options. On a correct answer a highlight circle appears around the point, and success follows
 * 0.7 seconds later. The digits are drawn by a Number actor from a map of digit characters to
 * atlas regions, and value is shared by all three click listeners.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.actor.TextButton;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import java.util.HashMap;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.actor.Number;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act55 extends ScreenPlaySingle {

    Number num1;
    int value = 10;

    public Act55(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();

        // Keys are the single characters "0" to "9", each mapped to the region named "n" plus that
        // digit.
        HashMap<String, TextureRegion> rMap = new HashMap<String, TextureRegion>();
        TextureAtlas num = game.assetManager.get("data/number1.pack", TextureAtlas.class);
        // Sets linear filtering on every page of the atlas. The asset manager holds this atlas, so
        // other screens that use it get the same setting.
        for (Texture texture : num.getTextures()) {
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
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

        UIBuilder.buildImage(stage, game.atlasAct.findRegion("blackpoint"), 20, game.designHeight - 544);

        // Options 1 and 2 hold the point's x and its distance down from the top, which is why y is
        // taken from designHeight. An entry that is not a number makes parseFloat throw
        // NumberFormatException.
        Image point = UIBuilder.buildImage(stage, game.atlasAct.findRegion("point"),
                Float.parseFloat(info.getOptions()[1]), game.designHeight - Float.parseFloat(info.getOptions()[2]));
        point.setColor(new Color(0.207f, 0.207f, 0.207f, 1));
        // The circle sits 10 pixels left of the point and 5 pixels below it, and stays hidden
        // until a correct answer.
        final Image quan = UIBuilder.buildImage(stage,game.atlasUI.findRegion("zhishi01"), point.getX() - 10,point.getY() - 5);
        quan.setVisible(false);

        num1 = new Number(rMap);
        num1.strPrefix = "";
        num1.setValue(value);
        num1.setPosition(102, game.designHeight - 635);
        stage.addActor(num1);

        UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnMin"), 18, game.designHeight - 645)
                .addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        GameSounds.playClick();
                        // Clamped at zero, so tapping minus at 0 leaves 0.
                        value--;
                        if (value < 0) value = 0;
                        num1.setValue(value);
                    }
                });

        UIBuilder.buildImage(stage, game.atlasUI.findRegion("btnAdd"), 186, game.designHeight - 645)
                .addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        GameSounds.playClick();
                        value++;
                        // Clamped at 99, so the counter never needs more than two digits.
                        if (value > 99) value = 99;
                        num1.setValue(value);
                    }
                });


        TextButton tb = new TextButton(game.atlasUI.findRegion("btnOkUp"), game.atlasUI.findRegion("btnOkDown"), info.getOptions()[0],game.fontOption,Color.WHITE);
        tb.setPosition(279, game.designHeight - 645);
        tb.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                // Only 1 passes. From the starting value of 10 that takes nine minus taps.
                if (value == 1) {
                    quan.setVisible(true);
                    // The delay keeps the highlighted point on screen before the success overlay
                    // appears.
                    stage.addAction(Actions.delay(0.7f,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            showSucess(108,game.designHeight-610);
                        }
                    })));
                } else {
                    // Any other value shows a failure at the stage coordinates of the tap, and the
                    // circle stays hidden.
                    showFail(event.getStageX(), event.getStageY());
                }
            }
        });
        stage.addActor(tb);
    }

}
