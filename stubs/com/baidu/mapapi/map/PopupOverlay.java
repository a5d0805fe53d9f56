/*
 * Stand-in for the Baidu map SDK's bubble: each bitmap is one view in the map view, and a tap on
 * view k calls onClickedPopup(k).
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {
	private final MapView mapView;
	private final PopupClickListener listener;
	private LinearLayout bubble;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.mapView = mapView;
		this.listener = listener;
	}

	public void showPopup(Bitmap[] bitmaps, GeoPoint point, int yOffset) {
		hidePop();
		bubble = new LinearLayout(mapView.getContext());
		bubble.setTag(point);
		bubble.setPadding(0, 0, 0, yOffset);
		for (int i = 0; i < bitmaps.length; i++) {
			final int index = i;
			ImageView part = new ImageView(mapView.getContext());
			part.setImageBitmap(bitmaps[i]);
			part.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onClickedPopup(index);
				}
			});
			bubble.addView(part);
		}
		mapView.addView(bubble);
	}

	public void hidePop() {
		if (bubble != null) {
			mapView.removeView(bubble);
			bubble = null;
		}
	}
}
