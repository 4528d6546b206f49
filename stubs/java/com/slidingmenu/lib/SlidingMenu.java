/*
 * Stand-in for the SlidingMenu library, which no Maven registry serves: the members that the app
 * calls, written for this project. The content slides aside to show a menu behind it, on a button
 * (toggle) or on a horizontal swipe.
 */
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout behind;
	private View content;
	private int mode;
	private int touchMode;
	private int behindWidth;
	private int shadowWidth;
	private Drawable shadow;
	private float fadeDegree;
	private float downX, downY, downOffset;
	private boolean dragging;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		addView(behind);
		setOpen(false);
		setWillNotDraw(false);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		this.touchMode = touchMode;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId, null);
	}

	/** The menu leaves this much of the screen to the content. */
	public void setBehindOffsetRes(int resId) {
		setBehindWidth(getResources().getDisplayMetrics().widthPixels
				- getResources().getDimensionPixelSize(resId));
	}

	public void setBehindWidth(int width) {
		behindWidth = width;
		behind.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT,
				mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT));
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	/** Moves the activity's content view into this menu, which takes its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		content = parent.getChildAt(0);
		parent.removeView(content);
		addView(content);
		parent.addView(this);
	}

	public void setMenu(int layoutId) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutId, behind);
	}

	private boolean isMenuShowing() {
		return content.getTranslationX() != 0;
	}

	public void toggle() {
		setOpen(!isMenuShowing());
	}

	private void setOpen(boolean open) {
		setOffset(open ? openOffset() : 0);
	}

	private float openOffset() {
		return mode == RIGHT ? -behindWidth : behindWidth;
	}

	private void setOffset(float offset) {
		float shown = behindWidth == 0 ? 0 : Math.abs(offset) / behindWidth;
		behind.setVisibility(shown > 0 ? VISIBLE : INVISIBLE);
		behind.setAlpha(1 - fadeDegree * (1 - shown));
		if (content != null) {
			content.setTranslationX(offset);
		}
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// In this stub, any touch mode other than TOUCHMODE_FULLSCREEN turns swiping off; the
		// library also has a mode that opens the menu by dragging from the screen-edge margin.
		if (touchMode != TOUCHMODE_FULLSCREEN) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			downOffset = content.getTranslationX();
			dragging = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float dx = Math.abs(ev.getX() - downX);
			dragging = dx > ViewConfiguration.get(getContext()).getScaledTouchSlop()
					&& dx > Math.abs(ev.getY() - downY);
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchMode != TOUCHMODE_FULLSCREEN) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			onInterceptTouchEvent(ev);
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float offset = downOffset + ev.getX() - downX;
			float open = openOffset();
			setOffset(Math.max(Math.min(offset, Math.max(open, 0)), Math.min(open, 0)));
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			setOpen(Math.abs(content.getTranslationX()) > behindWidth / 2f);
		}
		return true;
	}

	/** Draws the shadow along the edge of the content that faces the menu. */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadow != null && isMenuShowing()) {
			int left = (int) content.getX() + (mode == RIGHT ? content.getWidth() : -shadowWidth);
			shadow.setBounds(left, 0, left + shadowWidth, getHeight());
			shadow.draw(canvas);
		}
	}
}
