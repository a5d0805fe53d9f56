/*
 * Stand-in for the Baidu map SDK's manager. Its key server is not rebuilt: the key check always
 * refuses, and init reports that to the listener.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	/** What the key check answers: the key was refused. */
	public static final int KEY_REFUSED = 300;

	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	/** The context that MKSearch asks its addresses through. */
	public Context getContext() {
		return context;
	}

	public boolean init(MKGeneralListener listener) {
		listener.onGetPermissionState(KEY_REFUSED);
		return true;
	}
}
