/*
 * Stand-in for the push SDK's resource fetch: each named file is fetched from the page's folder
 * URL into the message's folder. The files of a fetch that fails stay listed for the clean-up.
 */
package cn.jpush.android.a;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class d {
	/** The files written by a fetch that failed, which the clean-up deletes. */
	public static final List<File> written = new ArrayList<File>();

	public static synchronized boolean a(String fileNames, Context context, String dirUrl, String id, boolean fullScreen) {
		written.clear();
		if (fileNames == null) {
			return true;
		}
		String folder = fullScreen ? cn.jpush.android.c.k.b(context, id) : cn.jpush.android.c.k.a(context, id);
		for (String name : fileNames.split(",")) {
			name = name.trim();
			if (name.length() == 0) {
				continue;
			}
			byte[] data = cn.jpush.android.c.n.b(dirUrl + name, 5, 5000L);
			if (data == null) {
				return false;
			}
			File file = new File(folder + name);
			try (FileOutputStream out = new FileOutputStream(file)) {
				written.add(file);
				out.write(data);
			} catch (Exception e) {
				return false;
			}
		}
		written.clear();
		return true;
	}
}
