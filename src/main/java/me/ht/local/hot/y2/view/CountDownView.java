/*
 * Shows a round grey badge, 35 dp wide, in the top-right corner of a RelativeLayout. It counts
 * down from 3s to 0s. When the count reaches zero, or when the badge is tapped, it starts an
 * activity and finishes the host activity. The class name of that activity is read from the
 * manifest meta-data entry "PSTART". Each tick posts the next one a second later, and mTick always
 * refers to the most recent one so that a tap can cancel it.
 */
package me.ht.local.hot.y2.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.ht.local.hot.y2.utils.DisplayUtils;

public class CountDownView extends TextView {

	/**
	 * Holds the value last shown on the badge.
	 */
	private int mIndex;
	
	private Runnable mTick;
	
	private Paint mPaint;
	
	public CountDownView(Context context) {
		super(context);
		
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(0xFFCCCCCC);
		
		setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		setTextSize(14f);
		setTextColor(getResources().getColor(android.R.color.white));
		
		setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The countdown stops, so it does not finish a second time at zero.
				removeCallbacks(mTick);
				finish();
			}
		});
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		// The circle is centred and its radius is half the view's width. It is drawn before the
		// superclass so the text appears on top.
		canvas.drawCircle(getWidth()/2, getHeight()/2, getWidth()/2, mPaint);
		canvas.restore();
		super.onDraw(canvas);
	}
	
	public static final CountDownView add2Layout(Context context ,ViewGroup layout){
		CountDownView cdv = new CountDownView(context);
		final int index = 3;
		cdv.mIndex = index;
		// The first tick is posted with no delay, so "3s" shows at once. "2s", "1s" and "0s"
		// follow one second apart, and finish runs after "0s".
		cdv.runTimer(index, 0);
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(context, 35f), DisplayUtils.dip2px(context, 35f));
		rp.rightMargin = DisplayUtils.dip2px(context, 25);
		rp.topMargin = DisplayUtils.dip2px(context, 25);
		rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(cdv, rp);
		return cdv;
	}
	
	/**
	 * Each run shows its number and then either reposts itself with the number reduced by one
	 * after 1000 ms, or finishes once the number reaches 0.
	 */
	private void runTimer(final int index, long delayMillis){
		postDelayed(mTick = new Runnable() {
			
			@Override
			public void run() {
				mIndex = index;
				setText(index+"s");
				if(index>0){
					runTimer(index-1, 1000);
				}else{
					finish();
				}
			}
		}, delayMillis);
		
	}
	
	/**
	 * Needs an Activity context, because it finishes that activity after launching the target. If
	 * the package lookup fails, the class name stays empty.
	 */
	private void finish(){
		String cls = "";
		try {
			ApplicationInfo appInfo = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
			cls = appInfo.metaData.getString("PSTART");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		Intent it = new Intent();
		it.setClassName(getContext(), cls);
		// Adds the new-task flag to the start request.
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(it);
		((Activity)getContext()).finish();
	}
}
