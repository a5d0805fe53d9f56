/*
 * Stand-in for the Baidu location SDK's client, the device's part: start() relays the GPS fixes
 * of Android's LocationManager, with the district from Android's Geocoder, to the listeners on
 * the main thread; stop() ends that.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		// Only the GPS provider and the scan span are used, so fixes are raw GPS coordinates
		// rather than the coordinate type set in the options, and a span under 1000 ms keeps
		// updating instead of locating once as Baidu's client does.
		locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0, this,
				Looper.getMainLooper());
	}

	public void stop() {
		locationManager().removeUpdates(this);
	}

	private LocationManager locationManager() {
		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	public void onLocationChanged(Location fix) {
		String district = null;
		try {
			List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
			if (addresses != null && !addresses.isEmpty()) {
				district = addresses.get(0).getSubLocality();
			}
		} catch (Exception e) {
			Log.w("LocationClient", "no district", e);
		}
		BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), district);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
