/*
 * Actor that draws an integer as a row of digit images from a map keyed by one-character strings;
 * setValue turns the value into characters and draw lays them out.
 */
package me.ht.local.hot.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.HashMap;

public class Number extends Actor {

	public String strPrefix = "0";
	char[] strNums;
	private HashMap<String, TextureRegion> num;
	public Number(HashMap<String, TextureRegion> map) {
		num = map;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		if(strNums == null || strNums.length == 0 ) return;
		float w = 0f;
		// Each digit is drawn at the running sum of the earlier region widths, so 12 draws 1 at x
		// and 2 at x plus the width of the 1 region.
		for(int i = 0;i < strNums.length;i++) {
			batch.draw(num.get(strNums[i]+""), getX() + w, getY());
			w += num.get(strNums[i]+"").getRegionWidth();
		}
	}
	
	/**
	 * Negatives clamp to 0. Values below 10 get strPrefix prepended, so 7 shows as "07".
	 */
	public void setValue(int value) {
		if(value < 0) value = 0;
		String strValue;
		if(value < 10) {
			strValue = strPrefix + "" + value;
		} else {
			strValue = "" + value;
		}
		strNums = strValue.toCharArray();
	}
}
