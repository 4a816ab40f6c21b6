/*
 * Draws a row of five page indicators spaced 30 units apart, starting at the actor's position.
 * Every slot except the current index uses the not-current region. The current region is drawn at
 * its own slot, 1.5 units higher.
 */
package me.ht.local.hot.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class PagedScrollPager extends Actor{

	private TextureRegion current;
	
	private TextureRegion noCurrent;
	
	
	
	private int currentIndex = 0;
	
	public PagedScrollPager(TextureRegion noCurrent, TextureRegion current){
		this.current = current;
		this.noCurrent = noCurrent;
	}
	
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The slot count is fixed at five, whatever index is set.
		for(int i=0; i<5; i++){
			if(i==currentIndex) continue;
			batch.draw(noCurrent, getX() + (i)*30, getY(), noCurrent.getRegionWidth(), noCurrent.getRegionHeight());
		}
		
		// This is drawn after the loop so that it sits on top of the row.
		batch.draw(current, getX() + currentIndex*30 , getY()+1.5f, current.getRegionWidth(), current.getRegionHeight());
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

}
