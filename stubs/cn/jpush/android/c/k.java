/* Stand-in for the push SDK's message folders: one for normal pages, one for full-screen ones. */
package cn.jpush.android.c;

import android.content.Context;

import java.io.File;

public class k {
	public static String a(Context context, String id) {
		return folder(context, "rich", id);
	}

	public static String b(Context context, String id) {
		return folder(context, "fullscreen", id);
	}

	private static String folder(Context context, String kind, String id) {
		File folder = new File(context.getFilesDir(), kind + "/" + id);
		folder.mkdirs();
		return folder.getPath() + "/";
	}
}
