/*
 * Home screen: it attaches a right-hand sliding menu, loads today's almanac entry into the header,
 * and routes taps to other screens. onCreate builds the sliding menu, then initView binds views
 * and listeners, then getDate sends a request whose success callback fills the lunar date, the
 * xiongshen text and shortened yi and ji texts. onClick sends typed search text to SearchActivity
 * as the "q" extra. The seven picture buttons open SearchActivity with an int "data" extra from 1
 * to 7. The eighth picture and the menu's collect item open CollectActivity.
 */
package com.fenrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.slidingmenu.lib.SlidingMenu;
import com.fenrinix.base.BaseActivity;
import com.fenrinix.entity.DateEntity;
import com.fenrinix.utils.AsynHttpHandler;
import com.fenrinix.zhougongjiemeng.R;

import java.text.SimpleDateFormat;

/**
 * 首页界面
 *
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	private ImageView iv_right_menu;
	SlidingMenu slidingMenu;

	private TextView tv_collect;// 侧滑菜单的梦境收藏
	private EditText et_search;
	private TextView btn_search;
	private ImageView iv_one;
	private ImageView iv_two;
	private ImageView iv_three;
	private ImageView iv_four;
	private ImageView iv_five;
	private ImageView iv_six;
	private ImageView iv_seven;
	private ImageView iv_eight;
	private TextView tv_nongli;
	private TextView tv_date;
	private TextView tv_jixiong;
	private TextView finish;
	private TextView tv_yi;
	private TextView tv_ji;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main_menu);
		// 侧滑菜单
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.RIGHT); // 显示右侧侧滑菜单样式
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN); // 以全屏滑动方式拉出菜单
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width); // 设置阴影宽度为XML设置的宽度值
		slidingMenu.setShadowDrawable(R.drawable.shadow); // 指定阴影为这张图的填充效果
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset); // 菜单与屏幕边缘保留的距离
		// SlidingMenu takes this width in pixels, so its physical size changes with screen
		// density.
		slidingMenu.setBehindWidth(250); // 设置SlidingMenu菜单的宽度值
		slidingMenu.setFadeDegree(0.35f); // 菜单滑动时，本身渐变透明的程度
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT); // 所传参数含义
		// SLIDING_CONTENT和SLIDING_WINDOW，分别是SlidingMenu拉出后停靠在Activity上还是整个屏幕上

		slidingMenu.setMenu(R.layout.act_right_menu); // 为侧滑菜单设置布局
		// initView follows setMenu, so findViewById can also reach views inflated from the menu
		// layout. getDate follows initView because its callback writes into the bound TextViews.
		initView();
		getDate();

	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		iv_right_menu = (ImageView) findViewById(R.id.iv_right_btn); // 右侧侧滑菜单
		tv_collect = (TextView) findViewById(R.id.tv_collect); // 侧滑菜单的梦境收藏
		et_search = (EditText) findViewById(R.id.et_search); // 主页面的搜索编辑框
		btn_search = (TextView) findViewById(R.id.btn_search); // 主页面的搜索按钮
		iv_one = (ImageView) findViewById(R.id.iv_one);
		iv_two = (ImageView) findViewById(R.id.iv_two);
		iv_three = (ImageView) findViewById(R.id.iv_three);
		iv_four = (ImageView) findViewById(R.id.iv_four);
		iv_five = (ImageView) findViewById(R.id.iv_five);
		iv_six = (ImageView) findViewById(R.id.iv_six);
		iv_seven = (ImageView) findViewById(R.id.iv_seven);
		iv_eight = (ImageView) findViewById(R.id.iv_eight);
		tv_nongli = (TextView) findViewById(R.id.tv_nongli);
		tv_date = (TextView) findViewById(R.id.tv_date);
		tv_jixiong= (TextView) findViewById(R.id.tv_jixiong);
		tv_yi= (TextView) findViewById(R.id.tv_yi);
		tv_ji= (TextView) findViewById(R.id.tv_ji);
		finish=(TextView) findViewById(R.id.finish);
		
		iv_one.setOnClickListener(this);
		iv_two.setOnClickListener(this);
		iv_three.setOnClickListener(this);
		iv_four.setOnClickListener(this);
		iv_five.setOnClickListener(this);
		iv_six.setOnClickListener(this);
		iv_seven.setOnClickListener(this);
		iv_eight.setOnClickListener(this);
		finish.setOnClickListener(this);
	
		iv_right_menu.setOnClickListener(this);
		tv_collect.setOnClickListener(this);
		btn_search.setOnClickListener(this);
	}
	
	private void getDate(){
		showDialog("加载中");
		 // The request date is today's date as year, month and day joined by hyphens, read from
		 // the device clock in its default time zone.
		 SimpleDateFormat   sDateFormat   =   new   SimpleDateFormat("yyyy-MM-dd");      
		 String date = sDateFormat.format(new   java.util.Date());  
		 RequestParams params=new RequestParams();
			params.add("date",date);
			params.add("key","YOUR_ALMANAC_API_KEY");
			AsyncHttpClient client = new AsyncHttpClient();
			client.get("http://v.juhe.cn/laohuangli/d?date=", params,new AsynHttpHandler(){
				@Override
				public void success(String result){
					DateEntity dates = JSON.parseObject(result,DateEntity.class);
					// The displayed date is formatted again when the response arrives, with the
					// year/month/day pattern, and is not read from the response. If the load spans
					// midnight, it can differ from the requested date.
					SimpleDateFormat   sDateFormat   =   new   SimpleDateFormat("yyyy年MM月dd日"); 
					String date = sDateFormat.format(new   java.util.Date());
					tv_jixiong.setText(dates.getXiongshen());
					tv_date.setText(date);
					tv_nongli.setText(dates.getYinli());
					// 宜忌只显示前9个字符
					String a = dates.getYi().trim();
					// Math.min keeps substring in range: a 20-character text shows its first 9
					// characters, and a 5-character text shows all 5. trim runs first, so leading
					// spaces do not use up the 9.
					String yi=a.substring(0, Math.min(9, a.length()));
					String b = dates.getJi().trim();
					String ji=b.substring(0, Math.min(9, b.length()));
					tv_yi.setText(yi);
					tv_ji.setText(ji);
					cancleDialog();
				}
				@Override
				public void fail(String error) {
					cancleDialog();
					showToast(error);
				}		
			});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_right_btn:
			slidingMenu.toggle(); // 切换侧滑菜单的显示状态
			break;
		case R.id.btn_search:
			// 根据用户的编辑框，跳转到搜索列表页面
			String data = et_search.getText().toString();
			// TextUtils.isEmpty rejects only an empty string, so text made of spaces alone is
			// still sent as a search.
			if (TextUtils.isEmpty(data)) {
				showToast("输入梦境才能搜索哦");
				return; // 编辑框为空，跳出方法，不执行下面的页面跳转
			} else {
				Intent intent = new Intent(MainActivity.this,
						SearchActivity.class);
				intent.putExtra("q", data);
				startActivity(intent);

				// Closes the soft keyboard tied to et_search's window; the flag 0 adds no extra
				// conditions.
				InputMethodManager imm = (InputMethodManager) getApplicationContext()
						.getSystemService(
								Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						et_search.getWindowToken(), 0);
			}
			break;

		// 以下7个按钮通过Intent跳转同一个页面,传递一个Intent数字
		case R.id.iv_one:
			// SearchActivity chooses its first fragment only by whether a "q" extra is present.
			// These intents carry none, so each one opens with CollectFragmnet under tag "1".
			Intent intent1 = new Intent(MainActivity.this,
					SearchActivity.class);
			intent1.putExtra("data", 1);
			startActivity(intent1);
			break;
		case R.id.iv_two:
			Intent intent2 = new Intent(MainActivity.this,
					SearchActivity.class);
			intent2.putExtra("data", 2);
			startActivity(intent2);
			break;
		case R.id.iv_three:
			Intent intent3 = new Intent(MainActivity.this,
					SearchActivity.class);
			intent3.putExtra("data", 3);
			startActivity(intent3);
			break;
		case R.id.iv_four:
			Intent intent4 = new Intent(MainActivity.this,
					SearchActivity.class);
			intent4.putExtra("data", 4);
			startActivity(intent4);
			break;
		case R.id.iv_five:
			Intent intent5 = new Intent(MainActivity.this,
					SearchActivity.class);
			intent5.putExtra("data", 5);
			startActivity(intent5);
			break;
		case R.id.iv_six:
			Intent intent6 = new Intent(MainActivity.this,
					SearchActivity.class);
			intent6.putExtra("data", 6);
			startActivity(intent6);
			break;
		case R.id.iv_seven:
			Intent intent7 = new Intent(MainActivity.this,
					SearchActivity.class);
			intent7.putExtra("data", 7);
			startActivity(intent7);
			break;
		case R.id.iv_eight:
			// The eighth picture and the menu's collect item open the same page.
			startActivity(new Intent(MainActivity.this,CollectActivity.class)); // 跳到收藏页面
			break;

		case R.id.tv_collect:
			startActivity(new Intent(MainActivity.this,
					CollectActivity.class)); // 跳到收藏页面
			break;
		case R.id.finish:
			// finish() ends only this activity.
			finish();
			break;

		default:
			break;
		}

	}

}
