/*
 * Feeds a String array to an Android list: getItem and getItemId index straight into it, and
 * getView inflates the pop_list_item layout per row, writes the entry into its text view and sets
 * the same string as the row's tag so a listener can read the chosen text from the view.
 */
package com.lc.entity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lc.minigo.R;

public class PopAdpter extends BaseAdapter {

	private Activity mContext;
	private LayoutInflater mInflater;
	private ViewHolder holder;

	String[] all;

	public PopAdpter(Activity context, String[] all) {
		this.all=all;
	
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	 
	}
	 

	@Override
	public int getCount() {
      return all.length;
	}
 

	@Override
	public Object getItem(int position) {
		return all[position];
	}

	 

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they follow array order.
		return position;
	}

	 

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = mInflater.inflate(R.layout.pop_list_item, null);
		holder = new ViewHolder();
		holder.text = (TextView) view.findViewById(R.id.pop_item_text);
		holder.text.setText(all[position]);
		view.setTag(all[position]);
		return view;

	}

	public static class ViewHolder {
		private TextView text;

	}

}
