/*
 * Shows search hits as item_search_list rows, each with its QueryEntity title in tv_item. It
 * starts with an empty list, and setData swaps in the caller's list and asks the list view to
 * redraw.
 */
package com.fenrinix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrinix.entity.QueryEntity;
import com.fenrinix.zhougongjiemeng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表，每行一个梦境标题
 */
public class SearchAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<QueryEntity> mList = new ArrayList<QueryEntity>();

	public SearchAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<QueryEntity> list) {
		// Held by reference and must not be null, since getCount calls size on it.
		mList = list;
		notifyDataSetChanged();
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search_list, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_item)).setText(mList.get(position).getTitle());
		return convertView;
	}
}
