/*
 * Wraps a PopupWindow around a ListView whose ArrayAdapter reads the items list directly, so
 * addItems only has to append and notify. Item clicks go to whichever listener the caller sets.
 * Closing the window after a click is left to the caller through dismiss.
 */
package com.lc.minigo.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lc.minigo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A drop-down list of words under a view.
 */
public class PopMenu {
	private List<String> items = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private ListView listView;
	private PopupWindow popupWindow;

	public PopMenu(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.popmenu, null);
		listView = (ListView) view.findViewById(R.id.lv_popmenu);
		adapter = new ArrayAdapter<String>(context, R.layout.pomenu_item, items);
		listView.setAdapter(adapter);
		// WRAP_CONTENT on both sides sizes the window to the list it holds.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
	}

	public void addItems(String[] words) {
		// Only appends, and nothing clears the list, so adding the same words twice shows them
		// twice.
		items.addAll(Arrays.asList(words));
		adapter.notifyDataSetChanged();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void showAsDropDown(View parent) {
		popupWindow.showAsDropDown(parent);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
