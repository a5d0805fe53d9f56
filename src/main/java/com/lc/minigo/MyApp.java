package com.lc.minigo;

import android.app.Application;
import android.util.Log;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;

import org.json.JSONArray;

/**
 * Holds what the screens share: the product list that LogoActivity fetched, the map manager, the
 * user's position, the tapped shop's position and the page OtherFragment shows.
 */
public class MyApp extends Application {
	public JSONArray mJsonArray;
	public BMapManager mBMapManager;
	private double la, lo;
	private double la1, lo1;
	private String infoTitle;

	public double getLa() {
		return la;
	}
	public void setLa(double la) {
		this.la = la;
	}
	public double getLo() {
		return lo;
	}
	public void setLo(double lo) {
		this.lo = lo;
	}
	public double getLa1() {
		return la1;
	}
	public void setLa1(double la1) {
		this.la1 = la1;
	}
	public double getLo1() {
		return lo1;
	}
	public void setLo1(double lo1) {
		this.lo1 = lo1;
	}
	public String getInfoTitle() {
		return infoTitle;
	}
	public void setInfoTitle(String infoTitle) {
		this.infoTitle = infoTitle;
	}

	/**
	 * Reports the map SDK's network and key answers in the log.
	 */
	public static class MyGeneralListener implements MKGeneralListener {
		@Override
		public void onGetNetworkState(int iError) {
			Log.w("MyApp", "map network error " + iError);
		}

		@Override
		public void onGetPermissionState(int iError) {
			Log.w("MyApp", "map key refused " + iError);
		}
	}
}
