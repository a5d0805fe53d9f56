/*
 * Backs a grid with a list of maps: each row's "pic" entry is turned into a string and fetched as
 * an image through the one Volley queue this adapter owns. Every getView call sizes its cell to a
 * quarter of the width given to the constructor and starts a fresh image request, which sets the
 * bitmap on that cell when it arrives.
 */
package com.lc.minigo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.LinkedList;
import java.util.Map;

/**
 * The home screen's category grid: one square cell a row, showing the picture at the row's "pic"
 * URL, four cells across the screen.
 */
public class MyAdapter extends BaseAdapter {
	private LinkedList<Map<String, Object>> listItems;
	private LayoutInflater inflater;
	private RequestQueue requestQueue;
	private int cellWidth;

	public MyAdapter(Context context, LinkedList<Map<String, Object>> listItems, int screenWidth) {
		this.listItems = listItems;
		inflater = LayoutInflater.from(context);
		requestQueue = Volley.newRequestQueue(context);
		// Integer division: a width of 1080 gives 270-pixel cells, and any remainder under 4
		// pixels is dropped.
		cellWidth = screenWidth / 4;
	}

	@Override
	public int getCount() {
		return listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused when the grid passes one in, and it shows its old picture
		// until the new request answers.
		View view = convertView != null ? convertView : inflater.inflate(R.layout.home_gridviewitem, parent, false);
		final ImageView imageView = (ImageView) view.findViewById(R.id.home_gridview_iv);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(cellWidth, cellWidth));
		// String.valueOf turns a missing "pic" key into the text "null", and that text is then
		// requested as the URL.
		String pic = String.valueOf(listItems.get(position).get("pic"));
		// cellWidth is passed as the maximum width and height, so each bitmap is decoded no larger
		// than its cell.
		requestQueue.add(new ImageRequest(pic, new Response.Listener<Bitmap>() {
			@Override
			public void onResponse(Bitmap bitmap) {
				imageView.setImageBitmap(bitmap);
			}
		}, cellWidth, cellWidth, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println("sorry,Error");
			}
		}));
		return view;
	}
}
