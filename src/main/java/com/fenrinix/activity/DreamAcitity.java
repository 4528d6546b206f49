/*
 * Shows one dream entry, loaded by the "id" extra of the starting intent, and lets the user add
 * its title to or remove it from a favorites string kept in preferences. onCreate binds the views
 * and then getData starts the request. The success callback fills the title and text, sets mtitle
 * and calls checkFavorite, which reloads the saved string and shows one of the add and remove
 * buttons. onClick edits the favorite field and writes it back under the "favorite" key, so it
 * relies on a load having set mtitle and favorite.
 */
package com.fenrinix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.fenrinix.base.BaseActivity;
import com.fenrinix.entity.DreamEntity;
import com.fenrinix.utils.AsynHttpHandler;
import com.fenrinix.utils.PreferencesUtils;
import com.fenrinix.zhougongjiemeng.R;

import java.util.List;

/**
 * 主题内容详情界面
 *
 */
public class DreamAcitity extends BaseActivity implements View.OnClickListener {
	private TextView tv_text;
	private ImageView onback;

	private ImageView btn_add;
	private ImageView btn_addmiss;
	private Button btn_title;
	private List<DreamEntity> mList;
	private String mtitle;
	/**
	 * Favorites are one string that starts with "|" and puts "|" after each title, so every stored
	 * title sits between two separators, as in "|A|B|".
	 */
	private String favorite = "|";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.act_dream);
		super.onCreate(savedInstanceState);
		initView();
		getData();
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		showDialog("加载中");
		RequestParams params=new RequestParams();
		String id = getIntent().getStringExtra("id");
		params.add("key", "YOUR_DREAM_API_KEY");
		params.add("id",id);
		AsyncHttpClient client = new AsyncHttpClient();
		// The handler calls success with the response text or fail with an error message; both
		// paths close the loading dialog opened above.
		client.get("http://v.juhe.cn/dream/queryid?key=", params,new AsynHttpHandler() {
			@Override
			public void success(String result) {
				DreamEntity dEntity = JSON.parseObject(result,
						DreamEntity.class);
				btn_title.setText(mtitle = dEntity.getTitle());
				// The list arrives as bracketed, comma-separated text of quoted entries, so
				// "["a","b"]" becomes "a\nb" with one entry per line.
				String s = dEntity.getList().replace("[", "").replace("]", "").replace("\"", "").replace(",", "\n");
				tv_text.setText(s);
				cancleDialog();
				// This runs after mtitle is set because the check searches for that title, and it
				// replaces the favorite field with the saved value.
				checkFavorite();
			}
			private void checkFavorite() {
				// 判断取得的梦境标题是否在收藏列表里
				favorite = PreferencesUtils.getString(
						DreamAcitity.this, "favorite", "|");
				// Matching with a separator on each side keeps "A" from matching inside "|AB|"; in
				// "|A|B|", "A" and "B" are found and "AB" is not.
				if (favorite.contains("|" + mtitle + "|")) { // 是就显示取消收藏按钮
					btn_addmiss.setVisibility(View.VISIBLE);
					btn_add.setVisibility(View.GONE);
				} else { // 不是就显示收藏按钮
					btn_add.setVisibility(View.VISIBLE);
					btn_addmiss.setVisibility(View.GONE);
				}
			}

			@Override
			public void fail(String error) {
				cancleDialog();
				showToast(error);
			}
		});
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		btn_title = (Button) findViewById(R.id.btn_title);
		onback = (ImageView) findViewById(R.id.onback);
		tv_text = (TextView) findViewById(R.id.tv_text);
		btn_add = (ImageView) findViewById(R.id.btn_add);
		btn_addmiss = (ImageView) findViewById(R.id.btn_addmiss);
		onback.setOnClickListener(this);
		btn_add.setOnClickListener(this);
		btn_addmiss.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.onback:
			onBackPressed();
			break;
		case R.id.btn_add:
			showToast("收藏成功");
			btn_add.setVisibility(View.GONE);
			btn_addmiss.setVisibility(View.VISIBLE);
			// Starting from "|", adding A gives "|A|", and then adding B gives "|A|B|".
			favorite += (mtitle + "|"); // 格式为：|标题一|标题二|，所以是追加
			PreferencesUtils.putString(DreamAcitity.this,
					"favorite", favorite);
			break;
		case R.id.btn_addmiss:
			if (favorite.contains("|" + mtitle + "|")) {
				// Removing B from "|A|B|" drops "|B" and leaves "|A|", which keeps the leading
				// separator; a title that only holds B, such as "|BC|", stays.
				favorite = favorite.replace("|" + mtitle + "|", "|");// 取消收藏的时候把字符串里该标题替换为空
				showToast("取消收藏成功");
				btn_add.setVisibility(View.VISIBLE);
				btn_addmiss.setVisibility(View.GONE);
			} else {
				showToast("取消收藏失败");
			}
			// The string is saved in both branches; when the title was not found it is written
			// back unchanged.
			PreferencesUtils.putString(DreamAcitity.this,
					"favorite", favorite);
			break;

		default:
			break;
		}

	}

}
