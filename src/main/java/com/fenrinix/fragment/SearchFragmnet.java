/*
 * Runs a keyword search over HTTP and lists the parsed QueryEntity results in a pull-to-refresh
 * list, opening DreamAcitity with the chosen item's id on tap. onCreateView wires the list, shows
 * the loading dialog and fires the first request. The callback from getSearchData closes the
 * dialog and ends the refresh animation whether the request succeeds or fails, and it fills mdata
 * and the adapter only on success. The query q is shared by the first load, every refresh and the
 * saved state.
 */
package com.fenrinix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.markmao.pulltorefresh.widget.XListView;
import com.fenrinix.activity.DreamAcitity;
import com.fenrinix.adapter.SearchAdapter;
import com.fenrinix.base.BaseFragment;
import com.fenrinix.entity.QueryEntity;
import com.fenrinix.utils.AsynHttpHandler;
import com.fenrinix.zhougongjiemeng.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchFragmnet extends BaseFragment implements AdapterView.OnItemClickListener,
		XListView.IXListViewListener {
	private XListView mListView;
	private SearchAdapter adapter;
	private List<QueryEntity> mdata;
	private String q;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frag_search, container, false);
		mListView = (XListView) rootView.findViewById(R.id.list);
		mListView.setPullLoadEnable(true);
		mListView.setAutoLoadEnable(true);
		mListView.setXListViewListener(this);
		adapter = new SearchAdapter(getActivity());
		mListView.setAdapter(adapter);
		initView();
		showDialog("加载中");
		// A query passed through setData takes precedence. The "q" argument is read only when none
		// was set, and a fragment rebuilt after a rotation reads the q that it saved.
		if (q == null) {
			q = (savedInstanceState != null ? savedInstanceState : getArguments()).getString("q");
		}		
		getSearchData(q);
		return rootView;
	}

	public void setData(String q) {
		this.q = q;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving q here lets onCreateView restore it after a rebuild, including a q that came
		// through setData.
		outState.putString("q", q);
	}

	private void initView() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(), DreamAcitity.class);
				// List positions run one ahead of mdata indices, so row 1 opens mdata item 0.
				intent.putExtra("id", mdata.get(position - 1).getId());
				startActivity(intent);
			}
		});
	}

	/**
	 * Left empty, because initView installs the click listener that the list actually uses.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	
	public void getSearchData(String q) {
		RequestParams params = new RequestParams();
		params.add("key", "YOUR_JUHE_API_KEY");
		params.add("q", q);
		AsyncHttpClient client = new AsyncHttpClient();
		client.get("http://v.juhe.cn/dream/query?key=",
				params, new AsynHttpHandler() {
					@Override
					public void success(String result) {
						// result is the "result" field passed on by AsynHttpHandler, parsed as an
						// array of QueryEntity; it replaces mdata wholesale, so a refresh discards
						// the old rows.
						mdata = JSON.parseObject(result,
								new TypeReference<List<QueryEntity>>() {
								}.getType());
						adapter.setData(mdata);
						cancleDialog();
						onLoad();

					}

					@Override
					public void fail(String msg) {
						cancleDialog();
						showToast(msg);
						onLoad();
					}
				});
	}

	@Override
	public void onRefresh() {
		getSearchData(q);
	}

	@Override
	public void onLoadMore() {
		// A pull-up load only ends the loading state at once, and no further page is fetched.
		onLoad();
	}

	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		// Stamps the header with the current time as month-day hour:minute.
		mListView.setRefreshTime(getTime());
	}

	private String getTime() {
		return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
				.format(new Date());
	}
}
