/*
 * Builds a bottom-menu screen: five radio buttons get screen-sized icons and colours, and two
 * intent-backed tabs are added, a web-page tab and a share tab. The four non-home buttons bring
 * the web-page tab forward and load a page into MainActivity's shared web view, with the location
 * from MyApp appended as a query. The home button instead adds one more numbered ShareActivity tab
 * per action, counted by a static field. WH, computed in onCreate, sizes every icon the listeners
 * later swap. The selectionChanged flag hands each tap from the check listener to the click
 * listener, so each tap is acted on once. After every navigation, pull-to-refresh is switched off
 * on two static widgets held by other classes.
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
 * Hosts MainActivity and ShareActivity as tabs of one TabHost and drives them from the bottom
 * RadioGroup. Both listeners act on the same buttons: onCheckedChanged handles a tap that changes
 * the selection and repaints icons and colours, and onClick handles a tap on the button already
 * checked.
 */
public class TabMenuActivitySceneTop extends ActivityGroup implements
		RadioGroup.OnCheckedChangeListener, View.OnClickListener {
	/**
	 * Holds tabs in the order added: "HomePage_View" at index 0, "Share" at index 1, then one
	 * "Share" plus a counter value for each home-button action.
	 */
	private TabHost tabhost;
	private RadioGroup radioGroup;
	private RadioButton bottom_menu_home, RadioButton01,RadioButton02,RadioButton03,RadioButton04;
	/**
	 * Icon edge passed to every setBounds call in this class; set once in onCreate from the
	 * display width and reused by onCheckedChanged.
	 */
	private int WH;
	/**
	 * Static, so it is shared by every instance of this activity and keeps its value if the
	 * activity is created again in the same process. The shown code only increments it, so each
	 * tag it builds differs from earlier ones.
	 */
	static int shareTabCount = 0; // 变换分享tab页的动态变量
	/**
	 * Set by onCheckedChanged, which has then done the work of the tap that changed the selection;
	 * that tap's click, delivered right after it, only clears it.
	 */
	private boolean selectionChanged;
	private MyApp appState;
	
	// 用ActivityGroup来starting activities
	@Override
	public void onCreate(Bundle savedInstanceState) { // when create and first
														// running here
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; requesting one after content is
		// added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tabmenu);
		
		// 获取变量
		MyApp myapp = (MyApp) getApplication();
		// Read once here for the initial page; for example, if getLa() gives 31.2 and getLo()
		// gives 121.5, urlmore is "la=31.2&lo=121.5".
		String la = String.valueOf(myapp.getLa());
		String lo = String.valueOf(myapp.getLo());
		String urlmore = "la=" + la + "&lo=" + lo;
		
		// 初始化TabHost
		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		tabhost.setup();
		// This overload attaches the ActivityGroup's LocalActivityManager; tabs whose content is
		// an Intent can only be added after it, otherwise addTab fails.
		tabhost.setup(this.getLocalActivityManager());
		radioGroup = (RadioGroup) findViewById(R.id.menu_radiogroup);
		radioGroup.setOnCheckedChangeListener(this); // radiogroup
														// currentCheckId change
		bottom_menu_home = (RadioButton) findViewById(R.id.bottom_menu_home);
		RadioButton01 = (RadioButton) findViewById(R.id.RadioButton01);
		RadioButton02 = (RadioButton) findViewById(R.id.RadioButton02);
		RadioButton03 = (RadioButton) findViewById(R.id.RadioButton03);
		RadioButton04 = (RadioButton) findViewById(R.id.RadioButton04);

		// # 根据屏幕分辨率设置ICON大小
		Resources res = this.getResources(); // source of pic to drawable
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		String mobilePix = "手机分辨率为：" + dm.widthPixels + "X" + dm.heightPixels;
		// Only the width is compared below; the threshold is 480 pixels inclusive.
		int sw = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		int sh = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		// Example: a 480-pixel-wide display gives WH 30, and bounds from 1 to 30 draw a 29 by 29
		// icon; a 720-pixel-wide display gives WH 44 and a 43 by 43 icon.
		if (sw <= 480 ) {
			WH = 30;
		} else {
			WH = 44;
		}

		Drawable myImage = res.getDrawable(R.drawable.t_01);
		// setCompoundDrawables draws the drawable with the bounds it already has, so setBounds has
		// to come before it for the icon to show at this size.
		myImage.setBounds(1, 1, WH, WH);
		bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
		bottom_menu_home.setTextColor(0xff333333);
		// A click listener on each button is needed because tapping the button that is already
		// checked raises no check change, so only onClick sees that tap.
		bottom_menu_home.setOnClickListener(this);
		
		myImage = res.getDrawable(R.drawable.t_04);
		myImage.setBounds(1, 1, WH, WH);
		RadioButton01.setCompoundDrawables(null, myImage, null, null);
		RadioButton01.setTextColor(0xff333333);
		RadioButton01.setOnClickListener(this);
		
		myImage = res.getDrawable(R.drawable.t_02);
		myImage.setBounds(1, 1, WH, WH);
		RadioButton02.setCompoundDrawables(null, myImage, null, null);
		RadioButton02.setTextColor(0xff333333);
		RadioButton02.setOnClickListener(this);
		
		myImage = res.getDrawable(R.drawable.t_05);
		myImage.setBounds(1, 1, WH, WH);
		RadioButton03.setCompoundDrawables(null, myImage, null, null);
		RadioButton03.setTextColor(0xff333333);
		RadioButton03.setOnClickListener(this);
		
		myImage = res.getDrawable(R.drawable.t0_03);
		myImage.setBounds(1, 1, WH, WH);
		RadioButton04.setCompoundDrawables(null, myImage, null, null);
		// RadioButton04 starts with the highlight colour and its highlighted icon, the same look
		// its case in onCheckedChanged gives it, and the page loaded below is the one that case
		// loads.
		RadioButton04.setTextColor(0xffff6600);
		RadioButton04.setOnClickListener(this);

		// HomePage
		Intent intent_homepage = new Intent(getApplicationContext(),
				MainActivity.class);
		// Added first, so it is tab 0 and becomes the current tab; the other cases return to it by
		// this tag. The lines after it read MainActivity.myWebView at once, so they depend on that
		// static already holding a view at this point.
		tabhost.addTab(tabhost.newTabSpec("HomePage_View")
				.setIndicator("HomePage").setContent(intent_homepage)); // add
																		// tab
		// webview导入网络url
		MainActivity.myWebView.loadUrl("http://portal.example/app-xb/wzxc.php?" + urlmore);
		MainActivity.myWebView.requestFocus();
		// 完全关闭下拉刷新功能
		if (MainActivity.mPullRefreshWebView != null) {
			// Both static holders are checked for null because either may not exist yet; when
			// present, pull-to-refresh is disabled on each.
			MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false); 
		}
		// 完全关闭下拉刷新功能
		if (OtherFragment.mPullRefreshWebView != null) {
			OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false); 
		}

		// Share Page
		Intent intent_Share = new Intent(getApplicationContext(),
				ShareActivity.class);
		// The fixed tag "Share" cannot clash with the numbered tags, which always carry a digit
		// suffix such as "Share0".
		tabhost.addTab(tabhost.newTabSpec("Share").setIndicator("Share")
				.setContent(intent_Share)); // add tab
		
	}

	/**
	 * Runs when the checked button changes, before that tap's onClick. Each case gives the checked
	 * button its highlighted icon and 0xffff6600 text and resets the other four to their plain
	 * icon and 0xff333333 text.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Set before the switch, so it is also set when checkedId matches no case, for example -1
		// when the group's check is cleared.
		selectionChanged = true;
		Resources res = this.getResources(); // source of pic to drawable

		// 获取变量
		MyApp myapp = (MyApp) getApplication();
		// Location is read again on each change, so the query carries the values MyApp holds at
		// the moment of the tap.
		String la = String.valueOf(myapp.getLa());
		String lo = String.valueOf(myapp.getLo());
		String urlmore = "la=" + la + "&lo=" + lo;
		
		switch (checkedId) {
		
		case R.id.bottom_menu_home: // 点击分享Tab页时的处理

			// 变动按钮图像
			Drawable myImage = res.getDrawable(R.drawable.t0_01);
			myImage.setBounds(1, 1, WH, WH);
			bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
			bottom_menu_home.setTextColor(0xffff6600);
			
			myImage = res.getDrawable(R.drawable.t_04);
			myImage.setBounds(1, 1, WH, WH);
			RadioButton01.setCompoundDrawables(null, myImage, null, null);
			RadioButton01.setTextColor(0xff333333);
			
			myImage = res.getDrawable(R.drawable.t_02);
			myImage.setBounds(1, 1, WH, WH);
			RadioButton02.setCompoundDrawables(null, myImage, null, null);
			RadioButton02.setTextColor(0xff333333);
			
			myImage = res.getDrawable(R.drawable.t_05);
			myImage.setBounds(1, 1, WH, WH);
			RadioButton03.setCompoundDrawables(null, myImage, null, null);
			RadioButton03.setTextColor(0xff333333);
			
			myImage = res.getDrawable(R.drawable.t_03);
			myImage.setBounds(1, 1, WH, WH);
			RadioButton04.setCompoundDrawables(null, myImage, null, null);
			RadioButton04.setTextColor(0xff333333);

			// 变换tab：每次添加一个新的Share tab
			tabhost.addTab(tabhost
					.newTabSpec("Share" + shareTabCount)
					.setIndicator("Share" + shareTabCount)
					.setContent(
							new Intent(getApplicationContext(),
									ShareActivity.class)));
			// 设置焦点为新添加的tab页面
			this.tabhost.setCurrentTabByTag("Share" + shareTabCount);
			// Incremented only after the new tab has been selected by its tag. Trace: with
			// shareTabCount at 0, the tab "Share0" is added and selected, then the count becomes 1
			// and the next home action adds "Share1". Incrementing first would select a tag no tab
			// has yet.
			shareTabCount++; // 增加动态独立Tab标志值

			// 完全关闭下拉刷新功能
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			// 完全关闭下拉刷新功能
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			break;

		// This case and the three after it differ only in which button is highlighted and which
		// page path is loaded; each brings tab 0 forward before loading into the web view.
		case R.id.RadioButton01:
			myImage = res.getDrawable(R.drawable.t_01);
			myImage.setBounds(1, 1, WH, WH);
			bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
			bottom_menu_home.setTextColor(0xff333333);
			
			myImage = res.getDrawable(R.drawable.t0_04);
			myImage.setBounds(1, 1, WH, WH);
			RadioButton01.setCompoundDrawables(null, myImage, null, null);
			RadioButton01.setTextColor(0xffff6600);
			
			myImage = res.getDrawable(R.drawable.t_02);
			myImage.setBounds(1, 1, WH, WH);
			RadioButton02.setCompoundDrawables(null, myImage, null, null);
			RadioButton02.setTextColor(0xff333333);
			
			myImage = res.getDrawable(R.drawable.t_05);
			myImage.setBounds(1, 1, WH, WH);
			RadioButton03.setCompoundDrawables(null, myImage, null, null);
			RadioButton03.setTextColor(0xff333333);
			
			myImage = res.getDrawable(R.drawable.t_03);
			myImage.setBounds(1, 1, WH, WH);
			RadioButton04.setCompoundDrawables(null, myImage, null, null);
			RadioButton04.setTextColor(0xff333333);

			// 变换tab：webview换网页
			tabhost.setCurrentTabByTag("HomePage_View"); // 参数值是add tab时addTab(tabhost.newTabSpec(''))的第一个参数
			// webview导入网络url
			MainActivity.myWebView.loadUrl("http://portal.example/app-xb/todaylist.php?" + urlmore);
			MainActivity.myWebView.requestFocus();
			// 完全关闭下拉刷新功能
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			// 完全关闭下拉刷新功能
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			break;

		// Same pattern as RadioButton01, with RadioButton02 highlighted and a different page path.
		case R.id.RadioButton02:
			Drawable myImage_02 = res.getDrawable(R.drawable.t_01);
			myImage_02.setBounds(1, 1, WH, WH);
			bottom_menu_home.setCompoundDrawables(null, myImage_02, null, null);
			bottom_menu_home.setTextColor(0xff333333);
			
			myImage_02 = res.getDrawable(R.drawable.t_04);
			myImage_02.setBounds(1, 1, WH, WH);
			RadioButton01.setCompoundDrawables(null, myImage_02, null, null);
			RadioButton01.setTextColor(0xff333333);
			
			myImage_02 = res.getDrawable(R.drawable.t0_02);
			myImage_02.setBounds(1, 1, WH, WH);
			RadioButton02.setCompoundDrawables(null, myImage_02, null, null);
			RadioButton02.setTextColor(0xffff6600);
			
			myImage_02 = res.getDrawable(R.drawable.t_05);
			myImage_02.setBounds(1, 1, WH, WH);
			RadioButton03.setCompoundDrawables(null, myImage_02, null, null);
			RadioButton03.setTextColor(0xff333333);
			
			myImage_02 = res.getDrawable(R.drawable.t_03);
			myImage_02.setBounds(1, 1, WH, WH);
			RadioButton04.setCompoundDrawables(null, myImage_02, null, null);
			RadioButton04.setTextColor(0xff333333);

			// 变换tab：webview换网页
			tabhost.setCurrentTabByTag("HomePage_View"); // 参数值是add tab时addTab(tabhost.newTabSpec(''))的第一个参数
			// webview导入网络url
			MainActivity.myWebView.loadUrl("http://portal.example/app-xb/shanghulist.php?" + urlmore);
			MainActivity.myWebView.requestFocus();
			// 完全关闭下拉刷新功能
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			// 完全关闭下拉刷新功能
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			
			break;
			
		// Same pattern, with RadioButton03 highlighted.
		case R.id.RadioButton03:
			Drawable myImage_03 = res.getDrawable(R.drawable.t_01);
			myImage_03.setBounds(1, 1, WH, WH);
			bottom_menu_home.setCompoundDrawables(null, myImage_03, null, null);
			bottom_menu_home.setTextColor(0xff333333);
			
			myImage_03 = res.getDrawable(R.drawable.t_04);
			myImage_03.setBounds(1, 1, WH, WH);
			RadioButton01.setCompoundDrawables(null, myImage_03, null, null);
			RadioButton01.setTextColor(0xff333333);
			
			myImage_03 = res.getDrawable(R.drawable.t_02);
			myImage_03.setBounds(1, 1, WH, WH);
			RadioButton02.setCompoundDrawables(null, myImage_03, null, null);
			RadioButton02.setTextColor(0xff333333);
			
			myImage_03 = res.getDrawable(R.drawable.t0_5);
			myImage_03.setBounds(1, 1, WH, WH);
			RadioButton03.setCompoundDrawables(null, myImage_03, null, null);
			RadioButton03.setTextColor(0xffff6600);
			
			myImage_03 = res.getDrawable(R.drawable.t_03);
			myImage_03.setBounds(1, 1, WH, WH);
			RadioButton04.setCompoundDrawables(null, myImage_03, null, null);
			RadioButton04.setTextColor(0xff333333);

			// 变换tab：webview换网页
			tabhost.setCurrentTabByTag("HomePage_View"); // 参数值是add tab时addTab(tabhost.newTabSpec(''))的第一个参数
			// webview导入网络url
			MainActivity.myWebView.loadUrl("http://portal.example/app-xb/user.php?" + urlmore);
			MainActivity.myWebView.requestFocus();
			// 完全关闭下拉刷新功能
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			// 完全关闭下拉刷新功能
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			break;
			
		// Restores the start-up state: the same highlighted button and the same page onCreate
		// loads.
		case R.id.RadioButton04:
			Drawable myImage_04 = res.getDrawable(R.drawable.t_01);
			myImage_04.setBounds(1, 1, WH, WH);
			bottom_menu_home.setCompoundDrawables(null, myImage_04, null, null);
			bottom_menu_home.setTextColor(0xff333333);
			
			myImage_04 = res.getDrawable(R.drawable.t_04);
			myImage_04.setBounds(1, 1, WH, WH);
			RadioButton01.setCompoundDrawables(null, myImage_04, null, null);
			RadioButton01.setTextColor(0xff333333);
			
			myImage_04 = res.getDrawable(R.drawable.t_02);
			myImage_04.setBounds(1, 1, WH, WH);
			RadioButton02.setCompoundDrawables(null, myImage_04, null, null);
			RadioButton02.setTextColor(0xff333333);
			
			myImage_04 = res.getDrawable(R.drawable.t_05);
			myImage_04.setBounds(1, 1, WH, WH);
			RadioButton03.setCompoundDrawables(null, myImage_04, null, null);
			RadioButton03.setTextColor(0xff333333);
			
			myImage_04 = res.getDrawable(R.drawable.t0_03);
			myImage_04.setBounds(1, 1, WH, WH);
			RadioButton04.setCompoundDrawables(null, myImage_04, null, null);
			RadioButton04.setTextColor(0xffff6600);

			// 变换tab：webview换网页
			tabhost.setCurrentTabByTag("HomePage_View"); // 参数值是add tab时addTab(tabhost.newTabSpec(''))的第一个参数
			// webview导入网络url
			MainActivity.myWebView.loadUrl("http://portal.example/app-xb/wzxc.php?" + urlmore);
			MainActivity.myWebView.requestFocus();
			// 完全关闭下拉刷新功能
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			// 完全关闭下拉刷新功能
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			break;

		}

	}

	/**
	 * Runs after onCheckedChanged for a tap that changed the selection, and alone for a tap on the
	 * button already checked. The view ids match the cases of the check switch.
	 */
	@Override
	public void onClick(View v) {
		// A tap that changed the selection was handled in onCheckedChanged.
		if (selectionChanged) {
			// Cleared here so the next tap on the now-checked button reaches the switch below.
			selectionChanged = false;
			return;
		}

		// 获取变量
		MyApp myapp = (MyApp) getApplication();
		String la = String.valueOf(myapp.getLa());
		String lo = String.valueOf(myapp.getLo());
		String urlmore = "la=" + la + "&lo=" + lo;

		// Same routing as onCheckedChanged without the icon changes. It acts on a tap on the
		// button already checked, so tapping the home button again still adds another Share tab.
		switch (v.getId()) {
		// Trace: with RadioButton04 checked, a first home tap goes through onCheckedChanged, which
		// repaints the icons and adds "Share0"; a second tap reaches this case and adds "Share1".
		// The icons are already correct, so none are changed.
		case R.id.bottom_menu_home:
			// 变换tab：每次添加一个新的Share tab
			tabhost.addTab(tabhost
					.newTabSpec("Share" + shareTabCount)
					.setIndicator("Share" + shareTabCount)
					.setContent(
							new Intent(getApplicationContext(),
									ShareActivity.class)));
			// 设置焦点为新添加的tab页面
			this.tabhost.setCurrentTabByTag("Share" + shareTabCount);
			shareTabCount++; // 增加动态独立Tab标志值
			
			// 完全关闭下拉刷新功能
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			// 完全关闭下拉刷新功能
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			break;

		// Loads the page again even if it is already showing, so a repeated tap on a checked
		// button refreshes the web view with the current location query.
		case R.id.RadioButton01:
			tabhost.setCurrentTabByTag("HomePage_View"); // 参数值是add tab时addTab(tabhost.newTabSpec(''))的第一个参数
			// webview导入网络url
			MainActivity.myWebView.loadUrl("http://portal.example/app-xb/todaylist.php?" + urlmore);
			MainActivity.myWebView.requestFocus();
			// 完全关闭下拉刷新功能
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			// 完全关闭下拉刷新功能
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			break;

		// Repeats the RadioButton02 routing from the check switch, without touching icons.
		case R.id.RadioButton02:
			tabhost.setCurrentTabByTag("HomePage_View"); // 参数值是add tab时addTab(tabhost.newTabSpec(''))的第一个参数
			// webview导入网络url
			MainActivity.myWebView.loadUrl("http://portal.example/app-xb/shanghulist.php?" + urlmore);
			MainActivity.myWebView.requestFocus();
			// 完全关闭下拉刷新功能
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			// 完全关闭下拉刷新功能
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			break;

		// Repeats the RadioButton03 routing from the check switch, without touching icons.
		case R.id.RadioButton03:
			tabhost.setCurrentTabByTag("HomePage_View"); // 参数值是add tab时addTab(tabhost.newTabSpec(''))的第一个参数
			// webview导入网络url
			MainActivity.myWebView.loadUrl("http://portal.example/app-xb/user.php?" + urlmore);
			MainActivity.myWebView.requestFocus();
			// 完全关闭下拉刷新功能
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			// 完全关闭下拉刷新功能
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			break;

		// Loads the start-up page again, as the RadioButton04 case of the check switch does.
		case R.id.RadioButton04:
			tabhost.setCurrentTabByTag("HomePage_View"); // 参数值是add tab时addTab(tabhost.newTabSpec(''))的第一个参数
			// webview导入网络url
			MainActivity.myWebView.loadUrl("http://portal.example/app-xb/wzxc.php?" + urlmore);
			MainActivity.myWebView.requestFocus();
			// 完全关闭下拉刷新功能
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			// 完全关闭下拉刷新功能
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false); 
			}
			break;

		}

	}
}
