/*
 * A trick lever puzzle whose answer is not balancing the weights but dragging a text label off the
 * screen. show places two option labels beside and below the title, a lever image and two
 * draggable weights that glide back to where they started whenever released. The first option
 * label can be dragged too. When it is released past any screen edge it slides fully out of view
 * and success is shown; released anywhere else, it stays where it was dropped.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import hypertext.framework.listener.DragingListener;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act9 extends ScreenPlaySingle {

    public Act9(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();
        Label.LabelStyle ls = new Label.LabelStyle(game.fontAct, Color.DARK_GRAY);

        Label lbl2 = new Label(info.getOptions()[1], ls);
        lbl2.setWrap(true);
        // Aligned with the title's left edge and placed directly below it by subtracting its own
        // height.
        lbl2.setPosition(super.getLblTitle().getX(), getLblTitle().getY()-lbl2.getHeight());
        stage.addActor(lbl2);

        //杆杆
        UIBuilder.buildImage(stage, game.atlasAct.findRegion("ganggan"), 0, game.designHeight-428);

        //砝码50
        final Image img50 = UIBuilder.buildImage(stage, game.atlasAct.findRegion("kg50"), 264, game.designHeight-378);
        img50.addListener(new DragingListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Glides back to the fixed start position over 0.2 s, so a weight can be moved but
                // never left on the lever.
                event.getTarget().addAction(Actions.moveTo( 264, game.designHeight-378, 0.2f ));
            }
        });
        //砝码500
        final Image img500 = UIBuilder.buildImage(stage, game.atlasAct.findRegion("kg500"), 313, game.designHeight-517);
        img500.addListener(new DragingListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                event.getTarget().addAction(Actions.moveTo( 313, game.designHeight-517, 0.2f ));
            }
        });

        final Label lbl1 = new Label(info.getOptions()[0], ls);
        lbl1.setWrap(true);
        // Starts at the title's right edge, on the same row.
        lbl1.setPosition(getLblTitle().getX()+getLblTitle().getWidth(), getLblTitle().getY());
        stage.addActor(lbl1);
        lbl1.addListener(new DragingListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                //越界tween，然后提示信息
                if(lbl1.getX()<3){
                    sucess(lbl1, 0-lbl1.getWidth()-30, lbl1.getY());
                }else if(lbl1.getX()>game.designWidth-lbl1.getWidth()+3){
                    sucess(lbl1, game.designWidth+30, lbl1.getY());
                }else if(lbl1.getY()>game.designHeight-lbl1.getHeight()+1){
                    sucess(lbl1, lbl1.getX(), game.designHeight+10);
                }else if(lbl1.getY()<-1){
                    sucess(lbl1, lbl1.getX(), 0-lbl1.getHeight()-10);
                }
            }
        });
    }

    /**
     * Moves the label to the given off-screen point in 0.2 s, then shows success; because both
     * steps sit in one sequence, the run step fires only after the move has finished.
     */
    private void sucess(Label lbl, float x, float y){
        lbl.addAction(Actions.sequence(Actions.moveTo(x, y, 0.2f), Actions.run(new Runnable() {
            @Override
            public void run() {
                showSucess(118, game.designHeight-500);
            }
        })));
    }

}
