/* Stand-in for the push SDK's clean-up after a failed download: deletes what the fetch wrote. */
package cn.jpush.android.c;

import android.util.Log;

import java.io.File;

public class r {
	public static void b() {
		synchronized (cn.jpush.android.a.d.class) {
			for (File file : cn.jpush.android.a.d.written) {
				file.delete();
			}
			Log.i("r", "cleaned up " + cn.jpush.android.a.d.written.size() + " files");
			cn.jpush.android.a.d.written.clear();
		}
	}
}
