/* Stand-in for the Baidu map SDK's controller: it moves the map's centre and zoom. */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;
	boolean clickEnabled;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void enableClick(boolean enabled) {
		clickEnabled = enabled;
	}

	public float setZoom(float zoom) {
		mapView.zoom = zoom;
		return mapView.zoom;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
		mapView.refresh();
	}
}
