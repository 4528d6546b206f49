/*
 * An image view that darkens while pressed: its constructor installs a shared touch listener that
 * filters the image on press and clears the filter on release or cancel.
 */
package com.fenrinix.utils;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class MyImageView extends ImageView {
	public static final View.OnTouchListener VIEW_TOUCH_DARK = new View.OnTouchListener() {
		// Keeps alpha and subtracts 150 from each of red, green and blue, so a channel of 200
		// becomes 50.
		public final float[] BT_SELECTED_DARK = new float[] {1, 0, 0, 0,
				-150, 0, 1, 0, 0, -150, 0, 0, 1, 0, -150, 0, 0, 0, 1, 0 };

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				ImageView iv = (ImageView) v;
				iv.setColorFilter(
						new ColorMatrixColorFilter(BT_SELECTED_DARK));
			} else if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				ImageView iv = (ImageView) v;
				iv.clearColorFilter();
			}
			// Leaves the event unconsumed, so normal click handling still runs.
			return false;
		}
	};

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(VIEW_TOUCH_DARK);
	}

}
