package me.ht.local.hot.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A horizontal scroll pane of pages laid side by side, each as wide as the pane. After a drag or
 * fling it settles on the nearest whole page. Page indexes start at 1.
 */
public class PagedScrollPane extends ScrollPane {

	private Table content;
	private float pageSpacing = 0;
	private int currentPageIndex = 1;
	private boolean wasMoving = false;

	public PagedScrollPane() {
		super(null);
		content = new Table();
		setActor(content);
		setScrollingDisabled(false, true);
	}

	public void addPage(Actor page) {
		content.add(page).expandY().fillY().space(pageSpacing);
	}

	public void setPageSpacing(float pageSpacing) {
		this.pageSpacing = pageSpacing;
		for (Cell<?> cell : content.getCells()) {
			cell.space(pageSpacing);
		}
	}

	public Table getContent() {
		return content;
	}

	public int getCurrentPageIndex() {
		return currentPageIndex;
	}

	public void setCurrentPageIndex(int index) {
		currentPageIndex = index;
		setScrollX((index - 1) * (getWidth() + pageSpacing));
	}

	@Override
	public void layout() {
		for (Cell<?> cell : content.getCells()) {
			cell.width(getWidth());
		}
		content.invalidate();
		super.layout();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		boolean moving = isPanning() || isDragging() || isFlinging();
		if (wasMoving && !moving) {
			int pages = content.getCells().size;
			int index = Math.round(getScrollX() / (getWidth() + pageSpacing)) + 1;
			setCurrentPageIndex(Math.max(1, Math.min(pages, index)));
		}
		wasMoving = moving;
	}
}
