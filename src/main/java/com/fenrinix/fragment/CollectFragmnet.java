/*
 * Shows one of seven fixed word lists from Constants, chosen by the host activity's integer intent
 * extra "data" (1 to 7, defaulting to 1), and turns a tapped entry into a search. initData and
 * onItemClick read the same extra and map it to the same array, so a list position indexes the
 * array the adapter was built from. Any other value leaves the list without an adapter.
 */
package com.fenrinix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenrinix.adapter.ListSearchAdapter;
import com.fenrinix.utils.Constants;
import com.fenrinix.zhougongjiemeng.R;

import java.util.ArrayList;
import java.util.Arrays;

public class CollectFragmnet extends Fragment implements AdapterView.OnItemClickListener {
	private ListView list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frag_collect, container,
				false);
		// list must be found before initData runs, since initData sets its adapter and click
		// listener.
		list = (ListView) rootView.findViewById(R.id.mlist);
		initData();
		return rootView;
	}

	private void initData() {
		// Example: an extra of 3 picks Constants.wp, and a missing extra falls back to 1 and
		// Constants.rw.
		int data = getActivity().getIntent().getIntExtra("data", 1);
		switch (data) {
		case 1:
			// The ArrayList copy gives the adapter a resizable list, whereas Arrays.asList alone
			// is a fixed-size view over the array.
			list.setAdapter(new ListSearchAdapter(getActivity(),
					new ArrayList<String>(Arrays.asList(
							Constants.rw))));
			break;
		case 2:
			list.setAdapter(new ListSearchAdapter(getActivity(),
					new ArrayList<String>(Arrays.asList(
							Constants.dw))));
			break;
		case 3:
			list.setAdapter(new ListSearchAdapter(getActivity(),
					new ArrayList<String>(Arrays.asList(
							Constants.wp))));
			break;
		case 4:
			list.setAdapter(new ListSearchAdapter(getActivity(),
					new ArrayList<String>(Arrays.asList(
							Constants.zw))));
			break;
		case 5:
			list.setAdapter(new ListSearchAdapter(getActivity(),
					new ArrayList<String>(Arrays.asList(
							Constants.gs))));
			break;
		case 6:
			list.setAdapter(new ListSearchAdapter(getActivity(),
					new ArrayList<String>(Arrays.asList(
							Constants.sh))));
			break;
		case 7:
			list.setAdapter(new ListSearchAdapter(getActivity(),
					new ArrayList<String>(Arrays.asList(
							Constants.qt))));
			break;
		// Unmatched values set no adapter, but the click listener below is still registered.
		default:
			break;
		}
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Each click swaps a new SearchFragmnet into R.id.fl_search, carrying the clicked entry as
		// argument "q", under the tag "0" by which SearchActivity finds its search list.
		SearchFragmnet fragmnet = new SearchFragmnet();
		FragmentManager fm = getActivity().getSupportFragmentManager();// 获取碎片管理器
		FragmentTransaction ft = fm.beginTransaction();
		// The extra is read again rather than stored, so it stays in step with the array chosen in
		// initData as long as the intent is unchanged.
		int data = getActivity().getIntent().getIntExtra("data", 1);
		Bundle arguments = new Bundle();
		switch (data) {
		case 1:
			// The position indexes the same array the adapter shows; for example, tapping the
			// third row in case 1 sends Constants.rw[2] as "q".
			arguments.putString("q", Constants.rw[position]);
			fragmnet.setArguments(arguments);
			// replace removes the fragment already in fl_search, so only one search result view
			// sits there at a time.
			ft.replace(R.id.fl_search, fragmnet, "0");
			ft.commit();
			break;
		case 2:
			arguments.putString("q", Constants.dw[position]);
			fragmnet.setArguments(arguments);
			ft.replace(R.id.fl_search, fragmnet, "0");
			ft.commit();
			break;
		case 3:
			arguments.putString("q", Constants.wp[position]);
			fragmnet.setArguments(arguments);
			ft.replace(R.id.fl_search, fragmnet, "0");
			ft.commit();
			break;
		case 4:
			arguments.putString("q", Constants.zw[position]);
			fragmnet.setArguments(arguments);
			ft.replace(R.id.fl_search, fragmnet, "0");
			ft.commit();
			break;
		case 5:
			arguments.putString("q", Constants.gs[position]);
			fragmnet.setArguments(arguments);
			ft.replace(R.id.fl_search, fragmnet, "0");
			ft.commit();
			break;
		case 6:
			arguments.putString("q", Constants.sh[position]);
			fragmnet.setArguments(arguments);
			ft.replace(R.id.fl_search, fragmnet, "0");
			ft.commit();
			break;
		case 7:
			arguments.putString("q", Constants.qt[position]);
			fragmnet.setArguments(arguments);
			ft.replace(R.id.fl_search, fragmnet, "0");
			ft.commit();
			break;
		default:
			break;
		}
	}

}
