/*
 * Stand-in for the XListView pull-to-refresh library, which no Maven registry serves: the members
 * that the app calls, written for this project. A header that a pull down reveals starts a
 * refresh and shows the last refresh time; a footer at the end of the list loads more.
 */
package com.markmao.pulltorefresh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView implements AbsListView.OnScrollListener {
	private static final float PULL_RATIO = 1.8f;

	private final LinearLayout header;
	private final TextView headerHint;
	private final TextView headerTime;
	private final TextView footer;
	private final int refreshHeight;
	private IXListViewListener listener;
	private boolean pullLoad, autoLoad, refreshing, loading;
	private float lastY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
		header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		headerHint = new TextView(context);
		headerTime = new TextView(context);
		header.addView(headerHint);
		header.addView(headerTime);
		// The list measures a row of height 0 at its full height, so the header sits in a frame.
		FrameLayout frame = new FrameLayout(context);
		frame.addView(header, LayoutParams.MATCH_PARENT, 0);
		setHeaderHeight(0);
		footer = new TextView(context);
		footer.setText("查看更多");
		footer.setPadding(0, refreshHeight / 4, 0, refreshHeight / 4);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addHeaderView(frame, null, false);
		setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The XListView library adds its footer on the first setAdapter whatever the setting and
		// lets setPullLoadEnable show or hide it; this stub adds the footer only if pull load was
		// enabled before setAdapter, so enabling it later adds no footer.
		if (pullLoad && getFooterViewsCount() == 0) {
			addFooterView(footer, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
	}

	public void setAutoLoadEnable(boolean enable) {
		autoLoad = enable;
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footer.setText("查看更多");
	}

	private void setHeaderHeight(int height) {
		header.getLayoutParams().height = Math.max(height, 0);
		header.requestLayout();
		headerHint.setText(refreshing ? "正在刷新..." : height > refreshHeight ? "松开刷新" : "下拉刷新");
	}

	private void startLoadMore() {
		if (pullLoad && !loading && listener != null) {
			loading = true;
			footer.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int height = header.getLayoutParams().height;
			if (!refreshing && getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
				setHeaderHeight(height + (int) (dy / PULL_RATIO));
				return true;
			}
			break;
		default:
			if (!refreshing && header.getLayoutParams().height > refreshHeight) {
				refreshing = true;
				setHeaderHeight(refreshHeight);
				if (listener != null) {
					listener.onRefresh();
				}
			} else if (!refreshing) {
				setHeaderHeight(0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && autoLoad
				&& getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
