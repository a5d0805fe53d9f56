/*
 * Runs one task's preparation on a background thread and reports an outcome code for the task id
 * through ServiceInterface.a. When task.ac_2.i is false, it reports resultCode and hands the task
 * to h.access$1300 straight away. Otherwise it fetches a page from the task's URL and passes the
 * file name and base directory to d.a. It then stores the page under a path built from the task
 * id, records that path in task.ac_2.n, and only then reports resultCode and hands the task over.
 * Each failing step reports its own code and stops.
 */
package cn.jpush.android.a;

import android.content.Context;

import cn.jpush.android.service.ServiceInterface;

final class i extends Thread
{

	final h owner;
	final h task;
	final Context context;
	final int resultCode;
	
	private static final String[] z;
	
	// The strings are stored XOR-encoded and decoded once when the class loads
	static {
		String[] encoded = { "", "" };
		String sTmp[] = new String[encoded.length];
		for (int j = 0; j < encoded.length; j++)
		{
			char ach[] = encoded[j].toCharArray();
			for (int k = 0; k < ach.length; k++)
			{
				int byte0;
				switch (k % 5)
				{
				case 0:
					byte0 = 56;
					break;
				case 1:
					byte0 = 96;
					break;
				case 2:
					byte0 = 15;
					break;
				case 3:
					byte0 = 3;
					break;
				default:
					byte0 = 98;
					break;
				}
				ach[k] = (char)(byte0 ^ ach[k]);
			}
			sTmp[j] = (new String(ach)).intern();
		}
		z = sTmp;
	}
	
	i(h owner, h task, Context context, int resultCode)
	{
		this.owner = owner;
		this.task = task;
		this.context = context;
		this.resultCode = resultCode;
	}

	public final void run()
	{
		String url = task.ac_2.j;
		String id = task.c;
		// If l.a rejects the URL, the run ends with code 996 before any fetch.
		if (!l.a(url))
		{
			ServiceInterface.a(task.c, 996, context);
			return;
		}
		if (task.ac_2.i)
		{
			String page = null;
			int fetched = 0;
			int j = 0;
			// Makes at most four attempts (j = 0 to 3), each calling n.a(url, 5, 5000L), and
			// leaves early on the first page for which n.a(page) is false.
			do
			{
				if (j >= 4)
					break;
				page = cn.jpush.android.c.n.a(url, 5, 5000L);
				if (!cn.jpush.android.c.n.a(page))
				{
					fetched = 1;
					break;
				}
				j++;
			} while (true);
			if (fetched == 0)
			{
				ServiceInterface.a(id, 1014, context);
				ServiceInterface.a(id, 1021, cn.jpush.android.c.a.b(context, url), context);
				cn.jpush.android.c.r.b();
				return;
			}
			String fileName = task.ac_2.k;
			String dirName = url.substring(0, url.lastIndexOf("/") + 1);
			if (!d.a(fileName, context, dirName, id, task.f()))
			{
				cn.jpush.android.c.r.b();
				ServiceInterface.a(id, 1014, context);
				return;
			}
			String pagePath;
			// The same task.f() flag passed to d.a picks the directory helper, and when true it
			// also adds a suffix after the id.
			if (task.f())
				pagePath = cn.jpush.android.c.k.b(context, id) + id + z[1];
			else
				pagePath = cn.jpush.android.c.k.a(context, id) + id;
			if (cn.jpush.android.c.m_2.a(pagePath, page, context))
			{
				task.ac_2.n = z[0] + pagePath;
				ServiceInterface.a(id, resultCode, context);
				h.access$1300(owner, task, context);
				return;
			} else
			{
				ServiceInterface.a(id, 1014, context);
				return;
			}
		} else
		{
			ServiceInterface.a(id, resultCode, context);
			h.access$1300(owner, task, context);
			return;
		}
	}
}
