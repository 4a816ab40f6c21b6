/*
 * Runs an ordering level. Six images each carry a mark from "1" to "6", and tapping one appends
 * its mark to strResult and shows the next of six numbered circle markers on the tapped image. A
 * round ends after six taps, or after five if the fifth tap has mark "6". One second later
 * strResult is checked against "12456": a match sets pass and shows success, while anything else
 * shows a failure and resets the round.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act54 extends ScreenPlaySingle {


    public Act54(HotGame game, int _level) {
        super(game, _level);
    }

    /**
     * Marks in tap order, for example "124" after tapping the images marked 1, 2 and 4.
     */
    String strResult = "";
    /**
     * Once true, every later tap is ignored.
     */
    boolean pass = false;

    @Override
    public void show() {
        super.show();

        createImg(game.atlasAct.findRegion("s-diamond"),162,game.designHeight - 714, "5");
        createImg(game.atlasAct.findRegion("s-wubian"),297,game.designHeight - 584, "4");
        createImg(game.atlasAct.findRegion("s-star"),0,game.designHeight - 620, "6");

        createImg(game.atlasAct1.findRegion("a4-sheep1"),0,game.designHeight - 398, "1");
        createImg(game.atlasAct.findRegion("dhy"),162,game.designHeight - 398, "2");
        createImg(game.atlasAct1.findRegion("a50-xhr"),334,game.designHeight - 398, "3");



        Image q1 = UIBuilder.buildImage(stage,super.getGame().atlasUI.findRegion("quan1"),0,0);
        Image q2 = UIBuilder.buildImage(stage,super.getGame().atlasUI.findRegion("quan2"),0,0);
        Image q3 = UIBuilder.buildImage(stage,super.getGame().atlasUI.findRegion("quan3"),0,0);
        Image q4 = UIBuilder.buildImage(stage,super.getGame().atlasUI.findRegion("quan4"),0,0);
        Image q5 = UIBuilder.buildImage(stage,super.getGame().atlasUI.findRegion("quan5"),0,0);
        Image q6 = UIBuilder.buildImage(stage,super.getGame().atlasUI.findRegion("quan6"),0,0);

        // The order of this list is the order in which markers appear, so q1 marks the first tap.
        qList.add(q1);
        qList.add(q2);
        qList.add(q3);
        qList.add(q4);
        qList.add(q5);
        qList.add(q6);

        hideQuan();
    }

    private void hideQuan(){
        for (Image image : qList){
            image.setVisible(false);
        }
    }

    /**
     * Six marker circles, used in order. index is the next one to show and also the number of taps
     * this round, or 6 once the round has ended.
     */
    Array<Image> qList = new Array<Image>();
    int index = 0;
    /**
     * mark is the string this image adds to strResult when tapped.
     */
    private void createImg(TextureRegion trImg,float x, float y, final String mark){
        UIBuilder.buildImage(stage,trImg,x,y).addListener(new ClickListener() {

            // Each image's listener has its own c, which places markers on a grid of three columns
            // 40 pixels apart. For example, c = 4 gives column 1, row 1, an offset of (43, 43)
            // from the image's corner.
            private int c = 0;

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // pass blocks all input after success, and index < 6 drops any tap after a round
                // has ended.
                if (index < 6 && !pass) {
                    GameSounds.playClick();
                    strResult += mark;
                    Image img = qList.get(index);
                    img.setVisible(true);
                    // Resetting after 9 keeps the grid at four rows at most; c = 9 is column 0,
                    // row 3.
                    if (c > 9) c = 0;
                    img.setPosition(event.getTarget().getX() + 3 + c % 3 * 40, event.getTarget().getY() + 3 + c / 3 * 40);
                    c++;
                    index++;

                    // The five-tap rule is how the winning answer ends: tapping 1, 2, 4, 5 and
                    // then 6 gives index 5 with mark "6" and strResult "12456". A sixth tap can
                    // never produce a match, because the string would be six characters long.
                    if (index == 6 || (index == 5 && mark.equals("6"))){
                        // No more taps count until the check below has run.
                        index = 6;
                        stage.addAction(Actions.delay(1, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // The check runs after the one-second delay, so the last marker
                                // shows before the result.
                                if (strResult.equals("12456")){
                                    pass = true;
                                    showSucess(108, game.designHeight - 600);
                                }else {
                                    showFail(250, game.designHeight - 450);
                                    // Resetting clears the markers and the string, and lowers
                                    // index so taps are accepted again.
                                    index = 0;
                                    c = 0;
                                    strResult = "";
                                    hideQuan();
                                }
                            }
                        })));
                    }
                }
            }
        });

    }
}
