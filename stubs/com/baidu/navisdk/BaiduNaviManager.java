/*
 * Stand-in for the Baidu navigation SDK. The navigator itself and its key server are not rebuilt:
 * the engine starts when it has a storage folder, the key check always refuses, and so the
 * navigator refuses every route, logs the route it was asked for and calls no listener.
 */
package com.baidu.navisdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.baidu.navisdk.util.verify.BNKeyVerifyListener;

public class BaiduNaviManager {
	/** What the key check answers: the key was refused. */
	public static final int KEY_REFUSED = 1;
	private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

	public interface OnStartNavigationListener {
		void onJumpToNavigator(Bundle configParams);

		void onJumpToDownloader();
	}

	public static BaiduNaviManager getInstance() {
		return INSTANCE;
	}

	public void initEngine(Activity activity, String sdcardDir, BNaviEngineManager.NaviEngineInitListener engineListener,
			String key, BNKeyVerifyListener keyListener) {
		engineListener.engineInitStart();
		if (sdcardDir != null) {
			engineListener.engineInitSuccess();
		} else {
			engineListener.engineInitFail();
		}
		keyListener.onVerifyFailed(KEY_REFUSED, "key refused: '" + key + "'");
	}

	public void launchNavigator(Activity activity, double startLa, double startLo, String startName, double endLa,
			double endLo, String endName, int mode, boolean realNavigation, int strategy,
			OnStartNavigationListener listener) {
		Log.w("BaiduNaviManager", "key not verified, route refused: " + startLa + "," + startLo + " -> " + endLa + ","
				+ endLo);
	}
}
