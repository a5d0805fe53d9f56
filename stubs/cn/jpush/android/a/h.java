/*
 * Stand-in for the push SDK's rich message and its handler: the message's page part (ac_2), its
 * id (c), whether it shows full screen (f()), and the handling that downloads the page on a
 * thread (i) and then shows it in a notification.
 */
package cn.jpush.android.a;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class h {
	/** The page part of a rich message. */
	public static class Page {
		/** The page's URL. */
		public String j;
		/** Whether the page is to be downloaded before it is shown. */
		public boolean i;
		/** The names of the page's resource files, separated by commas. */
		public String k;
		/** The local page, once downloaded. */
		public String n;
	}

	public final Page ac_2 = new Page();
	public final String c;
	private final boolean fullScreen;

	public h(String id, String pageUrl, boolean download, String resourceNames, boolean fullScreen) {
		c = id;
		ac_2.j = pageUrl;
		ac_2.i = download;
		ac_2.k = resourceNames;
		this.fullScreen = fullScreen;
	}

	public boolean f() {
		return fullScreen;
	}

	/** Handles the message with the given result code; the thread that does it is returned. */
	public Thread a(Context context, int resultCode) {
		Thread thread = new i(this, this, context, resultCode);
		thread.start();
		return thread;
	}

	/** Shows the notification for the task's page. */
	static void access$1300(h owner, h task, Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, "push");
		} else {
			builder = new Notification.Builder(context);
		}
		String page = task.ac_2.n != null ? task.ac_2.n : task.ac_2.j;
		Intent view = new Intent(Intent.ACTION_VIEW, page.startsWith("/") ? Uri.parse("file://" + page) : Uri.parse(page));
		builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(task.c).setContentText(page)
				.setContentIntent(PendingIntent.getActivity(context, 0, view, PendingIntent.FLAG_IMMUTABLE));
		manager.notify(task.c.hashCode(), builder.build());
	}
}
