/*
 * Search screen that holds one of two fragments in the fl_search container: tag "0" holds
 * SearchFragmnet and tag "1" holds CollectFragmnet. onCreate reads the "q" extra and binds views,
 * then getFragment shows the search list if "q" is present and the collect list otherwise.
 * showFragment reuses or creates the tagged fragment, hides the one in currentFragment, shows the
 * new one and records it. The search button always switches to tag "0" and passes the new keyword
 * through sFragmnet.
 */
package com.fenrinix.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrinix.base.BaseActivity;
import com.fenrinix.fragment.CollectFragmnet;
import com.fenrinix.fragment.SearchFragmnet;
import com.fenrinix.zhougongjiemeng.R;

/**
 * 搜索结果列表界面
 *
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
	private ImageView onback;
	private EditText et_search_two;
	private TextView btn_search_two;
	private ImageView iv_search_selector;
	private LinearLayout ll_search;
	String q;
	private Fragment currentFragment;

	SearchFragmnet sFragmnet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_search);
		q = getIntent().getStringExtra("q"); // 主页面的梦境关键字
		// initView runs before getFragment because showing fragment 0 reads the window token of
		// et_search_two.
		initView();
		getFragment();
	}

	private void getFragment() {
		if (q != null) { // 主页面搜索框点击进来的
			showFragment(0); // 展示搜索结果列表
		} else { // 主页面的分类按钮点击进来
			showFragment(1); // 展示收藏列表
		}
	}

	private void showFragment(int i) { // 接受一个数字，作为fragment的tag+界面切换
		// The tag is the index as text, so later calls with the same index reuse that fragment
		// instead of adding another.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		if (fragment == null) { // 第一次点进来展示，对应传入的值
			switch (i) {
			case 0:
				fragment = new SearchFragmnet();
				// sFragmnet is set to fragment 0 on every call that shows it, and the search
				// button relies on it afterwards.
				sFragmnet = (SearchFragmnet) fragment; // 为了调用fragment自身的方法，这里需要强转
				sFragmnet.setData(q); // 传递主页过来的内容
				InputMethodManager imm = (InputMethodManager) getApplicationContext()
						.getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_search_two.getWindowToken(), 0);
				break;
			case 1:fragment = new CollectFragmnet();break;
			default:fragment = new SearchFragmnet();break;
			}
			transaction.add(R.id.fl_search, fragment, String.valueOf(i)); // 添加一个fragment
		}
		if (i == 0) { // the list under tag "0" may also come from a keyword of the category list or a rotation
			sFragmnet = (SearchFragmnet) fragment;
		}
		// On the first call currentFragment is null, so the new fragment is only added; later
		// calls hide the previous fragment before showing the target.
		if (currentFragment != null) { // 隐藏并显示一下
			transaction.hide(currentFragment);
			currentFragment.setUserVisibleHint(false);
			transaction.show(fragment);
		}
		transaction.commit();
		fragment.setUserVisibleHint(true);
		currentFragment = fragment;
	}

	private void initView() { // 初始化View
		onback = (ImageView) findViewById(R.id.onback);
		et_search_two = (EditText) findViewById(R.id.et_search_two);
		btn_search_two = (TextView) findViewById(R.id.btn_search_two);
		iv_search_selector = (ImageView) findViewById(R.id.iv_search_selector);
		ll_search = (LinearLayout) findViewById(R.id.ll_search);

		iv_search_selector.setOnClickListener(this);
		btn_search_two.setOnClickListener(this);
		onback.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.onback:
			onBackPressed();
			break;
		case R.id.iv_search_selector:
			ll_search.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_search_two:
			String et_q = et_search_two.getText().toString();
			if (TextUtils.isEmpty(et_q)) {
				showToast("输入梦境才能搜索哦");
				return;
			} else {
				// When the screen was opened from a category, tag "0" does not exist yet, so this
				// call creates it with setData(null). The next two lines then set the typed
				// keyword and fetch results for it.
				showFragment(0);
				sFragmnet.setData(et_q);
				sFragmnet.getSearchData(et_q);
				// The search panel opened by iv_search_selector is hidden only after a non-empty
				// search; an empty search returns early and leaves the panel open.
				ll_search.setVisibility(View.GONE);
				break;
			}

		default:
			break;
		}

	}
}
