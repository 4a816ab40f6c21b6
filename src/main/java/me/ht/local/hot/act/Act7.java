/*
 * A timed tap game: thirty animal images, six of them ducks in partly random slots and the rest
 * sheep, scroll in from beyond the right edge in ten columns of three while rocking back and
 * forth. show draws three road strips and builds the animals with their tap listeners. render
 * moves every animal left each frame and decides the outcome once the last column has left the
 * screen. Duck taps add to the shared ducks list and count; a sheep tap, or an ending count other
 * than five, shows failure and calls reset, which reloads this level through ActControler after a
 * delay.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import hypertext.framework.sound.GameSounds;
import hypertext.framework.util.UIBuilder;

import java.util.Random;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

public class Act7 extends ScreenPlaySingle {
    /**
     * All thirty animals in creation order; render moves them and reads the last one to detect the
     * end of the run.
     */
    Array<Image> animals;
    /**
     * Ducks already tapped; the identity lookup in the listener keeps repeat taps on one duck from
     * counting twice.
     */
    Array<Image> ducks = new Array<Image>();
    Random rnd;
    TextureRegion trDuck;
    TextureRegion trSheep;
    TextureRegion trRoad;

    /**
     * Number of distinct ducks tapped; compared with five when the run ends.
     */
    int count = 0;
    /**
     * Set when the end check first fires, so the result is shown once rather than on every later
     * frame.
     */
    boolean isOver = false;

    public Act7(HotGame game, int _level) {
        super(game, _level);
    }

    @Override
    public void show() {
        super.show();
        rnd = new Random();
        trDuck = game.atlasAct.findRegion("dhy");
        trSheep = game.atlasAct.findRegion("dhj");
        trRoad = game.atlasUI.findRegion("white");

        //公路
        Color c = new Color(0.3882f, 0.4627f, 0.1882f, 1);
        UIBuilder.buildImage(stage, trRoad, 0, game.designHeight-319, game.designWidth, 12).setColor(c);
        UIBuilder.buildImage(stage, trRoad, 0, game.designHeight-505, game.designWidth, 12).setColor(c);
        UIBuilder.buildImage(stage, trRoad, 0, game.designHeight-691, game.designWidth, 12).setColor(c);

        //30个动物，其中6个位置随机放鸭子，其余是小羊
        int[] index = new int[6];
        // index[0] is 6 or 7 and index[1] is the next slot, so one column holds two stacked ducks;
        // the other four fall in the disjoint ranges 15-17, 18-20, 21-23 and 24-26, so the six
        // slots are always distinct.
        index[0] = rnd.nextInt(2) + 6;
        index[1] = index[0]+1;
        index[2] = rnd.nextInt(3) + 15;
        index[3] = rnd.nextInt(3) + 18;
        index[4] = rnd.nextInt(3) + 21;
        index[5] = rnd.nextInt(3) + 24;
        animals = new Array<Image>(30);
        for(int i=0; i<30; i++){
            Image img;
            boolean isDuck = false;
            // Linear scan of the six slots; i is a duck when it equals any of them.
            for(int j=0; j<6; j++){
                if(i==index[j]) isDuck = true;
            }
            if(isDuck){
                img = UIBuilder.buildImage(stage, trDuck, 0, 0);
                final Image image = img;
                img.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        if(!ducks.contains(image, true)){
                            ducks.add(image);
                            GameSounds.playClick();
                            count++;
                        }
                    }
                });
            }else{
                // A sheep tap ends the attempt at once: failure is shown where the finger landed
                // and the level is reloaded.
                img = UIBuilder.buildImage(stage, trSheep, 0, 0);
                img.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        GameSounds.playClick();
                        showFail(event.getStageX(), event.getStageY());
                        reset();
                    }
                });
            }
            // Three animals per column: i=7 gives col 2 and row 1, so its origin sits at
            // designWidth+434 and designHeight-471, off screen to the right until it scrolls in.
            int col = i/3, row = i%3;
            super.setImgPositionByOrigin(img, game.designWidth+217*col, game.designHeight-655+184f*row);
            // Starting at 5 degrees matches the end angle of the rocking cycle, so the endless
            // loop begins without a jump.
            img.setRotation(5);
            img.addAction(buildAction());
            animals.add(img);
        }
    }

    private Action buildAction(){
        // One cycle swings to -20 degrees and back to 5, each in 0.4 s with a 0.05 s pause after
        // each swing, so a full cycle takes 0.9 s.
        return Actions.forever(Actions.sequence(Actions.rotateTo(-20, 0.4f, Interpolation.circle),
                Actions.delay(0.05f),
                Actions.rotateTo(5, 0.4f, Interpolation.circle),
                Actions.delay(0.05f)));
    }


    @Override
    public void render(float delta) {
        super.render(delta);
        for(Image img : animals){
            // Rebuilds the origin point from x plus originX, then shifts it left by 120*delta, so
            // the speed is 120 design units per second whatever the frame rate.
            super.setImgPositionByOrigin(img, img.getX()+img.getOriginX() -120*delta, img.getY()+img.getOriginY());
        }
        // The last animal (index 29, column 9) starts furthest right, so once its x is below minus
        // its width the whole herd has passed.
        if(!isOver && animals.get(animals.size-1).getX() < 0-animals.get(animals.size-1).getWidth()){
            isOver = true;
            // Success needs exactly five ducks; tapping all six gives a count of 6 and takes the
            // failure branch.
            if(count==5){//点中5只鸭子，成功
                showSucess(108 , game.designHeight-480);
            }else{
                showFail(200, game.designHeight-400);
                reset();
            }
        }
    }

    /**
     * Waits 1.2 s so the failure feedback stays visible, then has the controller build a fresh
     * instance of this level, which starts again with new random duck slots and a zero count.
     */
    private void reset(){
        stage.addAction(Actions.delay(1.2f, Actions.run(new Runnable() {
            @Override
            public void run() {
                ActControler.instance(game).redirect(level);
            }
        })));
    }

}
