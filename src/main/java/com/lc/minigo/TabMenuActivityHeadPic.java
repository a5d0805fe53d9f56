/*
 * Runs a bottom bar of five radio buttons that switches a TabHost of embedded activities: one
 * MainActivity tab, whose shared WebView is pointed at different pages, and any number of
 * ShareActivity tabs. onCreate sizes and colours the icons, adds the MainActivity tab, loads the
 * user page with the app's la/lo values and adds a first ShareActivity tab. A tap that changes the
 * selection is handled in onCheckedChanged, which restyles all five buttons and then navigates. A
 * tap on the button already checked reaches only onClick, which navigates without restyling. The
 * two handlers share the selectionChanged flag, the WH icon size and the static shareTabCount that
 * names each new ShareActivity tab.
 */
package com.lc.minigo;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

/**
 * Extends ActivityGroup so that getLocalActivityManager can run the tab activities inside this
 * one, and listens to both the group's checked changes and each button's clicks.
 */
public class TabMenuActivityHeadPic extends ActivityGroup implements
		RadioGroup.OnCheckedChangeListener, View.OnClickListener {

	private TabHost tabhost;
	private RadioGroup radioGroup;
	private RadioButton bottom_menu_home;
	private RadioButton RadioButton01;
	private RadioButton RadioButton02;
	private RadioButton RadioButton03;
	private RadioButton RadioButton04;
	/**
	 * Icon edge in pixels, chosen once in onCreate and reused by every restyle in
	 * onCheckedChanged.
	 */
	private int WH;
	/**
	 * Static, so it keeps counting across instances of this activity in the same process; each
	 * home tap turns the current value into a new tab tag and then increments it.
	 */
	static int shareTabCount = 0; // 分享标签页序号
	/**
	 * Application object cast to MyApp; it supplies the la and lo values put into every page URL.
	 */
	private MyApp appState;
	/**
	 * Set by onCheckedChanged, which has then done the work of the tap that changed the selection;
	 * that tap's click, delivered right after it, only clears it.
	 */
	private boolean selectionChanged;
	/**
	 * Query string of the form la=...&lo=...; onCreate and onClick write this field, while
	 * onCheckedChanged builds its own local copy.
	 */
	private String urlmore;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除应用标题栏
		setContentView(R.layout.activity_tabmenu);

		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		tabhost.setup();
		// The one-argument setup is needed for tabs whose content is an Intent; this activity
		// group supplies the manager that starts those activities.
		tabhost.setup(this.getLocalActivityManager());
		radioGroup = (RadioGroup) findViewById(R.id.menu_radiogroup);
		// A tap reaches this listener first, and the click listeners set below second, which is
		// the order the selectionChanged flag depends on.
		radioGroup.setOnCheckedChangeListener(this);
		bottom_menu_home = (RadioButton) findViewById(R.id.bottom_menu_home);
		RadioButton01 = (RadioButton) findViewById(R.id.RadioButton01);
		RadioButton02 = (RadioButton) findViewById(R.id.RadioButton02);
		RadioButton03 = (RadioButton) findViewById(R.id.RadioButton03);
		RadioButton04 = (RadioButton) findViewById(R.id.RadioButton04);

		/*********** 动态改变图标与颜色 ***************/
		Resources res = getResources();
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		String sScreen="手机分辨率为："+dm.widthPixels + "X" + dm.heightPixels;
		int width=this.getWindow().getWindowManager().getDefaultDisplay().getWidth();//手机屏幕的宽度
		int height=this.getWindow().getWindowManager().getDefaultDisplay().getHeight();//手机屏幕的高度 
		// With a 480 px wide screen WH is 30, so setBounds(1, 1, 30, 30) below draws a 29 px icon;
		// a 720 px screen gives WH 44 and a 43 px icon.
		if(width<=480){WH=30;}else{WH=44;}

		// Initial styling highlights only RadioButton03, with its t0_5 icon and orange 0xffff6600;
		// the other four get their t_ icons and grey 0xff333333. This matches the user.php page
		// loaded further down, which is the page RadioButton03 loads.
		Drawable myImage = res.getDrawable(R.drawable.t_01); // 底部图标
		myImage.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
		bottom_menu_home.setCompoundDrawables(null, myImage, null, null); // 设置上图标
		bottom_menu_home.setTextColor(0xff333333);
		// Each button also gets a click listener so that tapping the already checked button still
		// navigates; onCheckedChanged does not fire in that case.
		bottom_menu_home.setOnClickListener(this);
		myImage = res.getDrawable(R.drawable.t_04); // 底部图标
		myImage.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
		RadioButton01.setCompoundDrawables(null, myImage, null, null); // 设置上图标
		RadioButton01.setTextColor(0xff333333);
		RadioButton01.setOnClickListener(this);
		myImage = res.getDrawable(R.drawable.t_02); // 底部图标
		myImage.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
		RadioButton02.setCompoundDrawables(null, myImage, null, null); // 设置上图标
		RadioButton02.setTextColor(0xff333333);
		RadioButton02.setOnClickListener(this);
		myImage = res.getDrawable(R.drawable.t0_5); // 底部图标
		myImage.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
		RadioButton03.setCompoundDrawables(null, myImage, null, null); // 设置上图标
		RadioButton03.setTextColor(0xffff6600);
		RadioButton03.setOnClickListener(this);
		myImage = res.getDrawable(R.drawable.t_03); // 底部图标
		myImage.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
		RadioButton04.setCompoundDrawables(null, myImage, null, null); // 设置上图标
		RadioButton04.setTextColor(0xff333333);
		RadioButton04.setOnClickListener(this);

		Intent intent_homepage = new Intent(this.getApplicationContext(),
				MainActivity.class);
		tabhost.addTab(tabhost.newTabSpec("HomePage_View")
				.setIndicator("HomePage").setContent(intent_homepage));
		// The lines after this read static fields of MainActivity, so they depend on those fields
		// being set once this tab is current.
		tabhost.setCurrentTabByTag("HomePage_View");
		appState = (MyApp) getApplication();
		// With la 31.2 and lo 121.5 this gives "la=31.2&lo=121.5", appended after the ? of the
		// page URL.
		urlmore = "la=" + appState.getLa() + "&lo=" + appState.getLo();
		MainActivity.myWebView.loadUrl("http://shop.example/app-xb/user.php?" + urlmore);
		MainActivity.myWebView.requestFocus();
		// Both pull-to-refresh views are static and may not exist yet, hence the null checks;
		// every navigation in this class turns pull-to-refresh off on whichever is present.
		if(MainActivity.mPullRefreshWebView!=null){	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);}
		if(OtherFragment.mPullRefreshWebView!=null){OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);}

		// This tab uses the plain tag "Share" and is not made current, so HomePage_View stays on
		// screen. Tabs added by the home button later use numbered tags such as Share0 and Share1.
		Intent intent_Share = new Intent(this.getApplicationContext(),
				ShareActivity.class);
		tabhost.addTab(tabhost.newTabSpec("Share").setIndicator("Share")
				.setContent(intent_Share));

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		selectionChanged = true;
		Resources res = getResources();
		// These locals hide the fields of the same names, so the urlmore field is not updated
		// here; only the page loads in this method use this fresh copy.
		MyApp appState = ((MyApp) getApplication());
		String la = appState.getLa() + "";
		String lo = appState.getLo() + "";
		String urlmore = "la=" + la + "&lo=" + lo;
		switch (checkedId) {
		// The home case loads no page. It adds a new ShareActivity tab on each selection and makes
		// it current.
		case R.id.bottom_menu_home:
			Drawable myImage = res.getDrawable(R.drawable.t0_01); // 底部图标
			myImage.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			bottom_menu_home.setCompoundDrawables(null, myImage, null, null); // 设置上图标
			bottom_menu_home.setTextColor(0xffff6600);
			myImage = res.getDrawable(R.drawable.t_04); // 底部图标
			myImage.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton01.setCompoundDrawables(null, myImage, null, null); // 设置上图标
			RadioButton01.setTextColor(0xff333333);
			myImage = res.getDrawable(R.drawable.t_02); // 底部图标
			myImage.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton02.setCompoundDrawables(null, myImage, null, null); // 设置上图标
			RadioButton02.setTextColor(0xff333333);
			// RadioButton03 uses t_05 when unselected but t0_5 when selected, in this method and
			// in onCreate.
			myImage = res.getDrawable(R.drawable.t_05); // 底部图标
			myImage.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton03.setCompoundDrawables(null, myImage, null, null); // 设置上图标
			RadioButton03.setTextColor(0xff333333);
			myImage = res.getDrawable(R.drawable.t_03); // 底部图标
			myImage.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton04.setCompoundDrawables(null, myImage, null, null); // 设置上图标
			RadioButton04.setTextColor(0xff333333);

			// Trace: with shareTabCount 0, a tab tagged and labelled Share0 is added and shown,
			// and the count becomes 1, so the next home tap creates Share1.
			tabhost.addTab(tabhost.newTabSpec("Share" + shareTabCount).setIndicator("Share" + shareTabCount)
					.setContent(new Intent(this.getApplicationContext(),ShareActivity.class)));
			// This must run before the increment, because it looks the tab up by the tag built
			// from the same count.
			tabhost.setCurrentTabByTag("Share" + shareTabCount);
			shareTabCount++;
			
			if(MainActivity.mPullRefreshWebView!=null){	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			if(OtherFragment.mPullRefreshWebView!=null){OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			break;
		// RadioButton02 brings HomePage_View back to the front and loads shanghulist.php into the
		// shared WebView with the current la/lo.
		case R.id.RadioButton02:
			Drawable myImage1 = res.getDrawable(R.drawable.t_01);// 底部图标
			myImage1.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			bottom_menu_home.setCompoundDrawables(null, myImage1, null, null); // 设置上图标
			bottom_menu_home.setTextColor(0xff333333);
			myImage1 = res.getDrawable(R.drawable.t_04); // 底部图标
			myImage1.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton01.setCompoundDrawables(null, myImage1, null, null); // 设置上图标
			RadioButton01.setTextColor(0xff333333);
			myImage1 = res.getDrawable(R.drawable.t0_02); // 底部图标
			myImage1.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton02.setCompoundDrawables(null, myImage1, null, null); // 设置上图标
			RadioButton02.setTextColor(0xffff6600);
			myImage1 = res.getDrawable(R.drawable.t_05); // 底部图标
			myImage1.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton03.setCompoundDrawables(null, myImage1, null, null); // 设置上图标
			RadioButton03.setTextColor(0xff333333);
			myImage1 = res.getDrawable(R.drawable.t_03); // 底部图标
			myImage1.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton04.setCompoundDrawables(null, myImage1, null, null); // 设置上图标
			RadioButton04.setTextColor(0xff333333);
			
			// Switching back to HomePage_View leaves any Share tabs in the host; only the visible
			// tab changes.
			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/shanghulist.php?" +urlmore); // 商家列表
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			if(OtherFragment.mPullRefreshWebView!=null){OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);}


			break;
		// RadioButton04 shows HomePage_View and loads wzxc.php with the current la/lo.
		case R.id.RadioButton04:
			Drawable myImage3 = res.getDrawable(R.drawable.t_01);  // 底部图标
			myImage3.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			bottom_menu_home.setCompoundDrawables(null, myImage3, null, null); // 设置上图标
			bottom_menu_home.setTextColor(0xff333333);
			myImage3 = res.getDrawable(R.drawable.t_04); // 底部图标
			myImage3.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton01.setCompoundDrawables(null, myImage3, null, null); // 设置上图标
			RadioButton01.setTextColor(0xff333333);
			myImage3 = res.getDrawable(R.drawable.t_02); // 底部图标
			myImage3.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton02.setCompoundDrawables(null, myImage3, null, null); // 设置上图标
			RadioButton02.setTextColor(0xff333333);
			myImage3 = res.getDrawable(R.drawable.t_05); // 底部图标
			myImage3.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton03.setCompoundDrawables(null, myImage3, null, null); // 设置上图标
			RadioButton03.setTextColor(0xff333333);
			myImage3 = res.getDrawable(R.drawable.t0_03); // 底部图标
			myImage3.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton04.setCompoundDrawables(null, myImage3, null, null); // 设置上图标
			RadioButton04.setTextColor(0xffff6600);
			
			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/wzxc.php?" +urlmore);
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			if(OtherFragment.mPullRefreshWebView!=null){OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			
			break;
		// RadioButton01 shows HomePage_View and loads todaylist.php with the current la/lo.
		case R.id.RadioButton01:
			Drawable myImage4 = res.getDrawable(R.drawable.t_01);  // 底部图标
			myImage4.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			bottom_menu_home.setCompoundDrawables(null, myImage4, null, null); // 设置上图标
			bottom_menu_home.setTextColor(0xff333333);
			myImage4 = res.getDrawable(R.drawable.t0_04); // 底部图标
			myImage4.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton01.setCompoundDrawables(null, myImage4, null, null); // 设置上图标
			RadioButton01.setTextColor(0xffff6600);
			myImage4 = res.getDrawable(R.drawable.t_02); // 底部图标
			myImage4.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton02.setCompoundDrawables(null, myImage4, null, null); // 设置上图标
			RadioButton02.setTextColor(0xff333333);
			myImage4 = res.getDrawable(R.drawable.t_05); // 底部图标
			myImage4.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton03.setCompoundDrawables(null, myImage4, null, null); // 设置上图标
			RadioButton03.setTextColor(0xff333333);
			myImage4 = res.getDrawable(R.drawable.t_03); // 底部图标
			myImage4.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton04.setCompoundDrawables(null, myImage4, null, null); // 设置上图标
			RadioButton04.setTextColor(0xff333333);
			
			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/todaylist.php?" +urlmore);
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			if(OtherFragment.mPullRefreshWebView!=null){OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			
			break; 
		// RadioButton03 restores the styling that onCreate set up and reloads the same user.php
		// page.
		case R.id.RadioButton03:
			Drawable myImage2 = res.getDrawable(R.drawable.t_01);  // 底部图标
			myImage2.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			bottom_menu_home.setCompoundDrawables(null, myImage2, null, null); // 设置上图标
			bottom_menu_home.setTextColor(0xff333333);
			myImage2 = res.getDrawable(R.drawable.t_04); // 底部图标
			myImage2.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton01.setCompoundDrawables(null, myImage2, null, null); // 设置上图标
			RadioButton01.setTextColor(0xff333333);
			myImage2 = res.getDrawable(R.drawable.t_02); // 底部图标
			myImage2.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton02.setCompoundDrawables(null, myImage2, null, null); // 设置上图标
			RadioButton02.setTextColor(0xff333333);
			myImage2 = res.getDrawable(R.drawable.t0_5); // 底部图标
			myImage2.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton03.setCompoundDrawables(null, myImage2, null, null); // 设置上图标
			RadioButton03.setTextColor(0xffff6600);
			myImage2 = res.getDrawable(R.drawable.t_03); // 底部图标
			myImage2.setBounds(1, 1, WH, WH); // 1,1为按钮左、上的内边距；WH为图标size
			RadioButton04.setCompoundDrawables(null, myImage2, null, null); // 设置上图标
			RadioButton04.setTextColor(0xff333333);
			
			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/user.php?" +urlmore);
			MainActivity.myWebView.requestFocus();			
			if(MainActivity.mPullRefreshWebView!=null){	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			if(OtherFragment.mPullRefreshWebView!=null){OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			break;			
		}
	}

	@Override
	public void onClick(View v) {
		// A tap that changed the selection was handled in onCheckedChanged.
		if (selectionChanged) {
			// Clearing the flag here means the next tap on an already checked button falls through
			// to the switch instead of being swallowed.
			selectionChanged = false;
			return;
		}
		MyApp appState = ((MyApp) getApplication());
		String la = appState.getLa() + "";
		String lo = appState.getLo() + "";
		// The field is rebuilt on every such tap, so a reload uses the la/lo values current at
		// that moment.
		urlmore = "la=" + la + "&lo=" + lo;
		switch (v.getId()) {
		// Tapping home while it is already checked still adds another ShareActivity tab, so each
		// home tap adds one tab whether or not the selection changed.
		case R.id.bottom_menu_home:
			tabhost.addTab(tabhost.newTabSpec("Share" + shareTabCount).setIndicator("Share" + shareTabCount)
					.setContent(new Intent(this.getApplicationContext(),
							ShareActivity.class)));
			tabhost.setCurrentTabByTag("Share" + shareTabCount);
			shareTabCount++;
			
			if(MainActivity.mPullRefreshWebView!=null){	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			if(OtherFragment.mPullRefreshWebView!=null){OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			break;
		case R.id.RadioButton02:
			// Reloading the page even when it is already showing makes a repeated tap act as a
			// refresh of that page.
			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/shanghulist.php?" +urlmore); // 商家列表
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			if(OtherFragment.mPullRefreshWebView!=null){OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			break;
		// Same as the RadioButton04 case above: shows HomePage_View and reloads wzxc.php.
		case R.id.RadioButton04:
			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/wzxc.php?" +urlmore);
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			if(OtherFragment.mPullRefreshWebView!=null){OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			break;
		// Same as the RadioButton01 case above: shows HomePage_View and reloads todaylist.php.
		case R.id.RadioButton01:
			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/todaylist.php?" +urlmore);
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			if(OtherFragment.mPullRefreshWebView!=null){OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			break;
		// Same as the RadioButton03 case above: shows HomePage_View and reloads user.php, the page
		// loaded at start.
		case R.id.RadioButton03:
			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/user.php?" +urlmore);
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			if(OtherFragment.mPullRefreshWebView!=null){OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);}
			break;
		}
	}

	
}
