/*
 * A find-the-hidden-sheep puzzle: five sheep images fail when tapped, and a sixth sheep at the
 * bottom-left cell lies under a copy of the plain sheep that can be dragged away. Tapping that
 * cover fails too, but starting a drag cancels its click, so moving it aside costs nothing. Only
 * tapping the uncovered "a4-sheep2" image shows success.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import hypertext.framework.listener.DragingListener;
import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlayShake;

public class Act8 extends ScreenPlayShake {

    Actor yun;
    Actor last;

    public Act8(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();
        //5只
        buildSheep(62, game.designHeight-362);
        buildSheep(286, game.designHeight-362);
        buildSheep(62, game.designHeight-548);
        buildSheep(286, game.designHeight-548);
        buildSheep(286, game.designHeight-726);
        // Added before the cover, so the cover is drawn on top of it and receives touches first
        // until it is dragged off.
        UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a4-sheep2"), 62, game.designHeight-726).addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                showSucess(5 , game.designHeight-726);
            }
        });
        //可拖动的小羊，盖在a4-sheep2上面，拖开后才能点到下面的羊
        Actor img = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a4-sheep1"), 62, game.designHeight-726);
        final ClickListener tapFail = new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameSounds.playClick();
                showFail(event.getStageX(), event.getStageY());
            }
        };
        DragingListener d = new DragingListener(){
            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                super.dragStart(event, x, y, pointer);
                // Cancelling the click listener makes it ignore the rest of this touch, so
                // releasing after a drag is not taken as a failed tap.
                tapFail.cancel();
            }
        };
        d.setTapSquareSize(30);
        img.addListener(d);
        img.addListener(tapFail);

    }

    @Override
    public void render(float delta) {
        super.render(delta);
    }

    /**
     * Builds one decoy sheep at (x, y) whose tap plays a click and shows failure at the touch
     * point, without reloading the level.
     */
    private Actor buildSheep(float x, float y){
        Actor img = UIBuilder.buildImage(stage, game.atlasAct1.findRegion("a4-sheep1"), x, y);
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
