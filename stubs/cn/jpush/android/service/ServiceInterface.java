/* Stand-in for the push SDK's status report: each report is recorded in the log, tag ServiceInterface. */
package cn.jpush.android.service;

import android.content.Context;
import android.util.Log;

public class ServiceInterface {
	public static void a(String id, int code, Context context) {
		Log.i("ServiceInterface", id + " " + code);
	}

	public static void a(String id, int code, String detail, Context context) {
		Log.i("ServiceInterface", id + " " + code + " " + detail);
	}
}
