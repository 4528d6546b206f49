/*
 * Turns a list of keyword strings into item_search rows, writing each keyword into the row's
 * btn_item text. The caller's list is held by reference, so edits to it show once the list view is
 * told to redraw.
 */
package com.fenrinix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrinix.zhougongjiemeng.R;

import java.util.ArrayList;

/**
 * 分类页的关键字列表
 */
public class ListSearchAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<String> mList;

	public ListSearchAdapter(Context context, ArrayList<String> list) {
		inflater = LayoutInflater.from(context);
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; only its text is written again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search, parent, false);
		}
		((TextView) convertView.findViewById(R.id.btn_item)).setText(mList.get(position));
		return convertView;
	}
}
