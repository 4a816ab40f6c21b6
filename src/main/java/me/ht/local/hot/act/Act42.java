/*
 * Lights a lamp while two fingers rest on two hole positions, and passes once they are held there
 * together. Each frame, render calls detectTouch, which clears both flags, checks up to eight
 * touch pointers through detectDist and swaps the on and off lamp images. Render then times how
 * long both flags stay true.
 */
package me.ht.local.hot.act;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import hypertext.framework.util.UIBuilder;

import me.ht.local.hot.HotGame;
import me.ht.local.hot.screen.ScreenPlaySingle;

/**
 * 堵住两个孔电灯就会亮
 * 
 */
public class Act42 extends ScreenPlaySingle {
	Image lightOff;
	Image lightOn;

	Vector2 v1;
	Vector2 v2;

	boolean pass = false;
	float time = 0f;

	boolean v1Touch = false;
	boolean v2Touch = false;
	/**
	 * Touch radius in stage units; detectDist compares squared distance against 625, so no square
	 * root is needed.
	 */
	float dis = 25f;	
	
	public Act42(HotGame game, int _level) {
		super(game, _level);
	}

	public void show() {
		super.show();

		v1 = new Vector2(195, game.designHeight - 557);
		v2 = new Vector2(361, game.designHeight - 392);

		UIBuilder.buildImage(stage,
				super.getGame().atlasAct1.findRegion("a36-duan"),
				23, getGame().designHeight - 568);
		
		lightOff = UIBuilder.buildImage(stage,
				super.getGame().atlasAct1.findRegion("a36-lightoff"), 88
						,getGame().designHeight - 617);
		lightOn = UIBuilder.buildImage(stage,
				super.getGame().atlasAct1.findRegion("a36-lighton"), 88
				, getGame().designHeight - 617);

		lightOn.setVisible(false);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		detectTouch();

		if (v1Touch && v2Touch && !pass) {
			time += delta;
		} else if (!v1Touch || !v2Touch) {
			time = 0f;
		}
		
		if(time>0.8f && !pass){
			pass = true;
			showSucess(108, game.designHeight-550);
		}
	}

	/**
	 * Reused for every pointer conversion, so no vector is created per frame.
	 */
	Vector2 v = new Vector2(0, 0);
	private void detectTouch() {
		v1Touch = false;
		v2Touch = false;
		for (int i = 0; i < 8; i++) {
			if (Gdx.input.isTouched(i)) {
				float screenX = Gdx.input.getX(i);
				float screenY = Gdx.input.getY(i);
				detectDist(stage.screenToStageCoordinates(v.set(screenX,
						screenY)));
			}
		}

		if (v1Touch && v2Touch) {
			lightOn.setVisible(true);
			lightOff.setVisible(false);
		} else {
			lightOff.setVisible(true);
			lightOn.setVisible(false);
		}
	}

	/**
	 * Example: a touch at (200, designHeight - 550) is 5 and 7 from v1, giving 74, within 625, so
	 * v1 is marked. Because of the else-if, one touch marks at most one hole, so two separate
	 * fingers are needed.
	 */
	private void detectDist(Vector2 v) {
		if ((v.x - v1.x) * (v.x - v1.x) + (v.y - v1.y) * (v.y - v1.y) <= dis
				* dis)
			v1Touch = true;
		else if ((v.x - v2.x) * (v.x - v2.x) + (v.y - v2.y) * (v.y - v2.y) <= dis
				* dis)
			v2Touch = true;
	}
}
