package cn.jpush.android.a;

import android.content.Context;

import cn.jpush.android.service.ServiceInterface;

final class i extends Thread
{

	final h d_2;
	final h a_3;
	final Context b;
	final int c;
	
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
		d_2 = owner;
		a_3 = task;
		b = context;
		c = resultCode;
	}

	public final void run()
	{
		String url = a_3.ac_2.j;
		String id = a_3.c;
		if (!l.a(url))
		{
			ServiceInterface.a(a_3.c, 996, b);
			return;
		}
		if (a_3.ac_2.i)
		{
			String s = null;
			int i = 0;
			int j = 0;
			do
			{
				if (j >= 4)
					break;
				s = cn.jpush.android.c.n.a(url, 5, 5000L);
				if (!cn.jpush.android.c.n.a(s))
				{
					i = 1;
					break;
				}
				j++;
			} while (true);
			if (i == 0)
			{
				ServiceInterface.a(id, 1014, b);
				ServiceInterface.a(id, 1021, cn.jpush.android.c.a.b(b, url), b);
				cn.jpush.android.c.r.b();
				return;
			}
			String fileName = a_3.ac_2.k;
			String dirName = url.substring(0, url.lastIndexOf("/") + 1);
			if (!d.a(fileName, b, dirName, id, a_3.f()))
			{
				cn.jpush.android.c.r.b();
				ServiceInterface.a(id, 1014, b);
				return;
			}
			String s2;
			if (a_3.f())
				s2 = cn.jpush.android.c.k.b(b, id) + id + z[1];
			else
				s2 = cn.jpush.android.c.k.a(b, id) + id;
			if (cn.jpush.android.c.m_2.a(s2, s, b))
			{
				h downloadtask = a_3;
				StringBuilder stringbuilder = new StringBuilder(z[0]);
				downloadtask.ac_2.n = stringbuilder.append(s2).toString();
				ServiceInterface.a(id, c, b);
				h.access$1300(d_2, a_3, b);
				return;
			} else
			{
				ServiceInterface.a(id, 1014, b);
				return;
			}
		} else
		{
			ServiceInterface.a(id, c, b);
			h.access$1300(d_2, a_3, b);
			return;
		}
	}
}
