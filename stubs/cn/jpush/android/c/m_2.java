/* Stand-in for the push SDK's page writer. */
package cn.jpush.android.c;

import android.content.Context;

import java.io.FileOutputStream;

public class m_2 {
	public static boolean a(String path, String content, Context context) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			out.write(content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
