package me.ht.local.hot.y2.utils;

import android.content.Context;

public class DisplayUtils {

	/**
	 * Converts dip to pixels with the screen's density, rounded to the nearest pixel.
	 */
	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}
}
