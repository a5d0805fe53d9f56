/* Stand-in for the Baidu map SDK's listener for network and key answers. */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
