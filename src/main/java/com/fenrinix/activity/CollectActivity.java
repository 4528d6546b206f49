/*
 * Lists the titles saved under the favorite preference key as tappable rows and opens the search
 * screen with the tapped title as its q extra. onCreate only wires the back arrow, onResume
 * rebuilds the rows, and onClick tells the arrow from a row by view id.
 */
package com.fenrinix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrinix.base.BaseActivity;
import com.fenrinix.utils.PreferencesUtils;
import com.fenrinix.zhougongjiemeng.R;

/**
 * 梦境收藏界面
 *
 */
public class CollectActivity extends BaseActivity implements View.OnClickListener {
	private ImageView onback;
	private LinearLayout ll_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_collect);
		onback = (ImageView) findViewById(R.id.onback);
		ll_list = (LinearLayout) findViewById(R.id.ll_list);
		onback.setOnClickListener(this);
	}

	/**
	 * The list is built on every return, so a favourite removed on the detail screen is gone here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Old rows go first, or each return would add every title again.
		ll_list.removeAllViews();
		// 收藏的格式为：|标题一|标题二|
		for (String title : PreferencesUtils.getString(this, "favorite", "|").split("\\|")) {
			// Splitting "|梦见鱼|梦见花|" gives an empty leading piece and the two titles, so only the
			// non-empty pieces become rows.
			if (title.length() > 0) {
				TextView tv = (TextView) getLayoutInflater().inflate(
						R.layout.item_search_list, ll_list, false);
				tv.setText(title);
				tv.setOnClickListener(this);
				ll_list.addView(tv);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.onback) {
			onBackPressed();
		} else { // 点击收藏的标题，跳到搜索列表页面
			Intent intent = new Intent(this, SearchActivity.class);
			intent.putExtra("q", ((TextView) v).getText().toString());
			startActivity(intent);
		}
	}
}
