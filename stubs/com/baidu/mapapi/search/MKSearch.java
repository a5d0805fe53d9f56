/*
 * Stand-in for the Baidu map SDK's search: the address of a point comes from Android's Geocoder
 * and is answered on the main thread.
 */
package com.baidu.mapapi.search;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

public class MKSearch {
	/** The error code of an address search that found nothing. */
	public static final int NOT_FOUND = 100;

	private Context context;
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.context = manager.getContext();
		this.listener = listener;
		return true;
	}

	public int reverseGeocode(final GeoPoint point) {
		final MKAddrInfo info = new MKAddrInfo();
		info.geoPt = point;
		try {
			List<Address> addresses = new Geocoder(context).getFromLocation(point.getLatitudeE6() / 1E6,
					point.getLongitudeE6() / 1E6, 1);
			if (addresses != null && !addresses.isEmpty()) {
				info.strAddr = addresses.get(0).getAddressLine(0);
			}
		} catch (Exception e) {
			info.strAddr = null;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (info.strAddr == null) {
					listener.onGetAddrResult(null, NOT_FOUND);
				} else {
					listener.onGetAddrResult(info, 0);
				}
			}
		});
		return 0;
	}
}
