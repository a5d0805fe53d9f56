/*
 * Holds static helpers and shared values used across screens: label arrays for the category, sort
 * and nearby menus, three public mutable fields, dialog helpers, and a formatter for the current
 * time.
 */
package com.lc.minigo.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Constant {
	public static File conapk=null;
	public static String progress=null;
	public static boolean ISArea=false;
	/**
	 * Public static arrays are shared by every caller, so changing an element changes it for all
	 * users.
	 */
	public static String []namesTypeReMen={"全部分类", "购物", "美食", "休闲/娱乐", "丽人", "便民"};
	public static String []namesSort={"默认排序", "距离最近", "按评价排序", "价格从低到高", "价格从高到低"};
	public static String []namesTypeNear={"附近","购物", "美食", "休闲/娱乐", "丽人", "便民","热门活动"};
	/**
	 * The dialog cannot be cancelled with back or an outside tap, so only the confirm button
	 * closes it.
	 */
	public static void showDialog(Context context, String str){
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setCancelable(false);
		dialog.setMessage(str);
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		dialog.show();
	}
	/**
	 * The caller creates the dialog and keeps it, then passes it to exitProgressDialog later; here
	 * it shows as a spinner that back can cancel.
	 */
	public static void showProgressDialog(ProgressDialog progressDialog) {
		progressDialog.setMessage("请稍后");
		progressDialog.setCancelable(true);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}
	public static void exitProgressDialog(ProgressDialog progressDialog) {
		// The isShowing check makes repeated calls, or calls after a user cancel, do nothing.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	/**
	 * Uses the default locale and time zone; for example "yyyy-MM-dd" yields today's date, and an
	 * invalid pattern throws IllegalArgumentException.
	 */
	public static String getNowDateStrByFormate(String formateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat(formateStr);
		Calendar calendar=Calendar.getInstance();
		Date date =calendar.getTime();
		return sdf.format(date);
	}
}
