/*
 * Holds the names of two custom permissions as string constants in a nested permission class.
 */
package com.lc.minigo;

public final class Manifest {
	public static final class permission {
		public static final String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";
		public static final String JPUSH_MESSAGE = "com.lc.minigo.permission.JPUSH_MESSAGE";
	}
}
