/*
 * Stand-in for the Baidu map SDK's layer of markers. No map is drawn; the map's host taps a
 * marker by calling onTap(index), and the map elsewhere by calling onTap(point, mapView).
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class ItemizedOverlay extends Overlay {
	private final Drawable defaultMarker;
	private final MapView mapView;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		this.defaultMarker = defaultMarker;
		this.mapView = mapView;
	}

	public void addItem(OverlayItem item) {
		if (item.getMarker() == null) {
			item.setMarker(defaultMarker);
		}
		items.add(item);
	}

	public boolean removeAll() {
		items.clear();
		return true;
	}

	public ArrayList<OverlayItem> getAllItem() {
		return new ArrayList<OverlayItem>(items);
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public boolean updateItem(OverlayItem item) {
		mapView.refresh();
		return items.contains(item);
	}

	public boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
