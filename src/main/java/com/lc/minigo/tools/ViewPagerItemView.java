package com.lc.minigo.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.lc.minigo.R;

import org.json.JSONObject;

/**
 * One page of the home screen's banner: a product's picture, with the product's link in the name
 * view (the page that a tap opens).
 */
public class ViewPagerItemView extends FrameLayout {
	public TextView mALbumNameTextView;
	private ImageView mAlbumImageView;
	private RequestQueue requestQueue;
	private String pictureUrl;

	public ViewPagerItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.viewpager_itemview, this);
		mAlbumImageView = (ImageView) findViewById(R.id.album_imgview);
		mALbumNameTextView = (TextView) findViewById(R.id.album_name);
		requestQueue = Volley.newRequestQueue(context);
	}

	public void setData(JSONObject product) {
		mALbumNameTextView.setText(product.optString("link"));
		pictureUrl = CommonUrl.PRODUCT_IMG + product.optString("image");
		reload();
	}

	/** Lets the picture go while the page is off screen. */
	public void recycle() {
		mAlbumImageView.setImageBitmap(null);
	}

	/** Loads the picture again. */
	public void reload() {
		if (pictureUrl == null) {
			return;
		}
		requestQueue.add(new ImageRequest(pictureUrl, new Response.Listener<Bitmap>() {
			@Override
			public void onResponse(Bitmap bitmap) {
				mAlbumImageView.setImageBitmap(bitmap);
			}
		}, 0, 0, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println("sorry,Error");
			}
		}));
	}
}
