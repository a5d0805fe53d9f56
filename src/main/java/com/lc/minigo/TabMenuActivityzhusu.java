/*
 * Runs a bottom bar of five radio buttons over a TabHost whose tabs are child activities started
 * by this ActivityGroup's local activity manager. onCreate opens on a map tab that receives the
 * incoming shopId, sizes the bar icons and greys them, and registers the Share and HomePage_View
 * tabs. A tap that changes the checked button goes to onCheckedChanged. It highlights that button,
 * then either opens a fresh share tab or switches to HomePage_View and loads a page, with the
 * device location as the query, into MainActivity's static web view. A tap on the button that is
 * already checked reaches only onClick, which repeats the same navigation. The selectionChanged
 * flag shared by the two handlers keeps one tap from navigating twice.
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
 * Listens for both checked changes and clicks, because RadioGroup reports no change when the
 * already checked button is tapped again.
 */
public class TabMenuActivityzhusu extends ActivityGroup implements
		RadioGroup.OnCheckedChangeListener,View.OnClickListener {
	private TabHost tabhost;
	private RadioGroup radioGroup;
	private MyApp appState;
	/**
	 * Static, so it keeps counting across instances of this activity in the process. Its value is
	 * the suffix of the next share tab tag, starting at Share0, which never equals the plain
	 * "Share" tag added in onCreate.
	 */
	static int shareTabCount = 0;
	/**
	 * Set by onCheckedChanged, which has then done the work of the tap that changed the selection;
	 * that tap's click, delivered right after it, only clears it.
	 */
	private boolean selectionChanged;
	/**
	 * Edge length in pixels passed to setBounds for every bar icon; the handlers reuse it so
	 * restyled icons keep the size set in onCreate.
	 */
	private int WH;
	private RadioButton bottom_menu_home;
	private RadioButton RadioButton01;
	private RadioButton RadioButton02;
	private RadioButton RadioButton03;
    private RadioButton RadioButton04;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去掉Title
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must come after requestWindowFeature above, because requesting a window feature once
		// content is set throws an AndroidRuntimeException.
		setContentView(R.layout.activity_tabmenu);
		//初始化控件
		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		tabhost.setup();
		// The manager-taking setup is needed because tab content is given as Intents, which
		// TabHost starts through this group's local activity manager.
		tabhost.setup(getLocalActivityManager());
		radioGroup = (RadioGroup) findViewById(R.id.menu_radiogroup);
		radioGroup.setOnCheckedChangeListener(this);
		// The shopId extra is forwarded unchanged to the map activity; if the launching intent
		// lacks it, the map activity receives a null extra.
		String url = getIntent().getStringExtra("shopId");
		
		Intent intent = new Intent();
		intent.setClass(TabMenuActivityzhusu.this, MapZSHUNActivity.class);
		intent.putExtra("shopId", url);
		// First tab added, so TabHost makes it current when the screen opens; the bar's buttons
		// later move away from it.
		tabhost.addTab(tabhost.newTabSpec("aa").setIndicator("aa")
				.setContent(intent));
		//底部按钮
		//应用图片
		bottom_menu_home = (RadioButton) findViewById(R.id.bottom_menu_home);
		RadioButton01 = (RadioButton) findViewById(R.id.RadioButton01);
		RadioButton02 = (RadioButton) findViewById(R.id.RadioButton02);
		RadioButton03 = (RadioButton) findViewById(R.id.RadioButton03);
		RadioButton04 = (RadioButton) findViewById(R.id.RadioButton04);
		
		
		// Default icon size, reduced below for narrow screens. Example: on a 480-pixel-wide
		// display WH is 30, and setBounds(1, 1, 30, 30) gives each icon a 29 by 29 pixel box.
		WH=44;
		Resources res = getResources();
		//dm.widthPixels分辨率宽
		//dm.heightPixels分辨率高
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
	    String pingmu = "手机分辨率为："+ dm.widthPixels + "X" + dm.heightPixels;
			//如果分辨率为480或者其他
			int wid = getWindow().getWindowManager().getDefaultDisplay().getWidth();
			int hei = getWindow().getWindowManager().getDefaultDisplay().getHeight();
			// A width of exactly 480 also takes the smaller size.
			if(wid<=480){
				WH=30;
			}
			// Bounds must be set before setCompoundDrawables, which draws at the given bounds
			// rather than the intrinsic size. Buttons start with their plain t_ icon and grey
			// 0xff333333 text; the t0_ icons and orange text are applied only by onCheckedChanged.
			Drawable myImage = res.getDrawable(R.drawable.t_01);
			myImage.setBounds(1, 1, WH, WH);
			bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
			bottom_menu_home.setTextColor(0xff333333);
			// Each button also gets a click listener alongside the group's change listener;
			// onClick shows how the two split a tap.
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
			
			myImage = res.getDrawable(R.drawable.t_03);
			myImage.setBounds(1, 1, WH, WH);
			RadioButton04.setCompoundDrawables(null, myImage, null, null);
			RadioButton04.setTextColor(0xff333333);
			RadioButton04.setOnClickListener(this);
			//分享按钮
			Intent intent_Share = new Intent(getApplicationContext(), ShareActivity.class);
			// Tag "Share" differs from the numbered tags the handlers add, so the handlers never
			// select this tab.
			tabhost.addTab(tabhost.newTabSpec("Share")
					.setIndicator("Share")
					.setContent(intent_Share));
			//首页按钮
			Intent intent_homepage = new Intent(getApplicationContext(), com.lc.minigo.MainActivity.class);
			// The four page buttons select this tag and then drive MainActivity.myWebView, so the
			// tag string must match those calls exactly.
			tabhost.addTab(tabhost.newTabSpec("HomePage_View")
					.setIndicator("HomePage")
					.setContent(intent_homepage));
			
	}
	//按钮事件
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Set first, so that the click delivered after this change is swallowed in onClick.
		selectionChanged = true;
		Resources res = getResources();
		Drawable myImage = res.getDrawable(R.drawable.t0_01);
		MyApp appState = ((MyApp) getApplication());
		// The location from the application object becomes the query for the page loads below. For
		// example, if getLa() and getLo() print as 30.5 and 120.1, urlmore is "la=30.5&lo=120.1".
		String la = String.valueOf(appState.getLa());
		String lo = String.valueOf(appState.getLo());
		String urlmore="la="+la+"&lo="+lo;
		// Each case repaints all five buttons, giving the checked one its t0_ icon and orange
		// 0xffff6600 text and resetting the other four. Only the current button stays highlighted,
		// whichever was checked before.
		switch (checkedId) {
			//分享按钮
			case R.id.bottom_menu_home:
					myImage = res.getDrawable(R.drawable.t0_01);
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
					// A fresh tag is used per tap because TabHost starts an Intent tab's activity
					// under its tag in the local activity manager, so a new tag starts a new
					// ShareActivity. With shareTabCount at 0 this adds and selects Share0; the
					// next tap adds Share1.
					tabhost.addTab(tabhost.newTabSpec("Share"+shareTabCount).setIndicator("Share"+shareTabCount).setContent(new Intent(getApplicationContext(), ShareActivity.class)));
					tabhost.setCurrentTabByTag("Share"+shareTabCount);
					// shareTabCount is incremented only after the tag has been used both to add the
					// tab and to select it.
					shareTabCount++;
					
					// Pull-to-refresh on both static views is switched off in every case. The null
					// checks let this run before either screen has created its view.
					if (MainActivity.mPullRefreshWebView != null) {
						MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
					}
					if (OtherFragment.mPullRefreshWebView != null) {
						OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
					}
				break;
						
			//商户按钮
			case R.id.RadioButton02:
					myImage = res.getDrawable(R.drawable.t_01);
					myImage.setBounds(1, 1, WH, WH);
					bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
					bottom_menu_home.setTextColor(0xff333333);
					myImage = res.getDrawable(R.drawable.t_04);
					myImage.setBounds(1, 1, WH, WH);
					RadioButton01.setCompoundDrawables(null, myImage, null, null);
					RadioButton01.setTextColor(0xff333333);
					myImage = res.getDrawable(R.drawable.t0_02);
					myImage.setBounds(1, 1, WH, WH);
					RadioButton02.setCompoundDrawables(null, myImage, null, null);
					RadioButton02.setTextColor(0xffff6600);
					myImage = res.getDrawable(R.drawable.t_05);
					myImage.setBounds(1, 1, WH, WH);
					RadioButton03.setCompoundDrawables(null, myImage, null, null);
					RadioButton03.setTextColor(0xff333333);
					myImage = res.getDrawable(R.drawable.t_03);
					myImage.setBounds(1, 1, WH, WH);
					RadioButton04.setCompoundDrawables(null, myImage, null, null);
					RadioButton04.setTextColor(0xff333333);
				
					// The home tab is selected first, then the page is loaded into MainActivity's
					// static web view. This relies on myWebView being non-null, since only the
					// pull-refresh views are checked.
					tabhost.setCurrentTabByTag("HomePage_View");
					MainActivity.myWebView.loadUrl("http://shop.example/app-xb/shanghulist.php?"+urlmore);
					MainActivity.myWebView.requestFocus();
					if (MainActivity.mPullRefreshWebView != null) {
						MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
					}
					if (OtherFragment.mPullRefreshWebView != null) {
						OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
					}
				
				break;
			//外招
			case R.id.RadioButton04:
					myImage = res.getDrawable(R.drawable.t_01);
					myImage.setBounds(1, 1, WH, WH);
					bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
					bottom_menu_home.setTextColor(0xff333333);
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
					myImage = res.getDrawable(R.drawable.t0_03);
					myImage.setBounds(1, 1, WH, WH);
					RadioButton04.setCompoundDrawables(null, myImage, null, null);
					RadioButton04.setTextColor(0xffff6600);
				
					// Same steps as the RadioButton02 case; only the page path and the highlighted
					// button differ.
					tabhost.setCurrentTabByTag("HomePage_View");

					MainActivity.myWebView.loadUrl("http://shop.example/app-xb/wzxc.php?"+urlmore);
					MainActivity.myWebView.requestFocus();
				if (MainActivity.mPullRefreshWebView != null) {
					MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
				}
				if (OtherFragment.mPullRefreshWebView != null) {
					OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
				}
				break;
			//今日免单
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
					
						// Follows the same tab-then-load order as the other page buttons.
						tabhost.setCurrentTabByTag("HomePage_View");
					
					MainActivity.myWebView.loadUrl("http://shop.example/app-xb/todaylist.php?"+urlmore);
					MainActivity.myWebView.requestFocus();
				if (MainActivity.mPullRefreshWebView != null) {
					MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
				}
				if (OtherFragment.mPullRefreshWebView != null) {
					OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
				}
				break;
			//用户按钮
			case R.id.RadioButton03:
					myImage = res.getDrawable(R.drawable.t_01);
					myImage.setBounds(1, 1, WH, WH);
					bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
					bottom_menu_home.setTextColor(0xff333333);
					myImage = res.getDrawable(R.drawable.t_04);
					myImage.setBounds(1, 1, WH, WH);
					RadioButton01.setCompoundDrawables(null, myImage, null, null);
					RadioButton01.setTextColor(0xff333333);
					myImage = res.getDrawable(R.drawable.t_02);
					myImage.setBounds(1, 1, WH, WH);
					RadioButton02.setCompoundDrawables(null, myImage, null, null);
					RadioButton02.setTextColor(0xff333333);
					myImage = res.getDrawable(R.drawable.t0_5);
					myImage.setBounds(1, 1, WH, WH);
					RadioButton03.setCompoundDrawables(null, myImage, null, null);
					RadioButton03.setTextColor(0xffff6600);
					myImage = res.getDrawable(R.drawable.t_03);
					myImage.setBounds(1, 1, WH, WH);
					RadioButton04.setCompoundDrawables(null, myImage, null, null);
					RadioButton04.setTextColor(0xff333333);
					
						// Last page button; its selected icon is t0_5, and the user page gets the
						// same location query.
						tabhost.setCurrentTabByTag("HomePage_View");
					
					MainActivity.myWebView.loadUrl("http://shop.example/app-xb/user.php?"+urlmore);
					MainActivity.myWebView.requestFocus();
				
				if (MainActivity.mPullRefreshWebView != null) {
					MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
				}
				if (OtherFragment.mPullRefreshWebView != null) {
					OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
				}
				break;
				
		}
	}

	// 底部按钮点击
	public void onClick(View view) {
		// A tap that changed the selection was handled in onCheckedChanged.
		if (selectionChanged) {
			// Cleared here so that a later tap on the already checked button, which fires no
			// checked change, runs the switch below.
			selectionChanged = false;
			return;
		}
		
		// Control reaches here when the tapped button was already checked. Icons and colours are
		// already right, so only the navigation is repeated, with the location read again on each
		// tap.
		MyApp appState = ((MyApp) getApplication());
		String la = String.valueOf(appState.getLa());
		String lo = String.valueOf(appState.getLo());
		String urlmore="la="+la+"&lo="+lo;
		
		 switch (view.getId()) {  
		 case R.id.bottom_menu_home:
			    // Same unique-tag rule as in onCheckedChanged: tag "Share"+shareTabCount is
			    // added, then selected, then shareTabCount is incremented.
			    tabhost.addTab(tabhost.newTabSpec("Share"+shareTabCount).setIndicator("Share"+shareTabCount).setContent(new Intent(getApplicationContext(), ShareActivity.class)));
				tabhost.setCurrentTabByTag("Share"+shareTabCount);
		    	shareTabCount++;
				// As in onCheckedChanged, pull-to-refresh is disabled after the share tab is
				// shown.
				if (MainActivity.mPullRefreshWebView != null) {
					MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
				}
				if (OtherFragment.mPullRefreshWebView != null) {
					OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
				}
			    break;  
		//商户按钮
		case R.id.RadioButton02:
		
			// Matches the RadioButton02 case in onCheckedChanged, minus the icon changes.
			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/shanghulist.php?"+urlmore);
			MainActivity.myWebView.requestFocus();
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
		
		
			
		break;
		//外招
		case R.id.RadioButton04:
			
				// Repeats the wzxc page load for a second tap on this button.
				tabhost.setCurrentTabByTag("HomePage_View");

				MainActivity.myWebView.loadUrl("http://shop.example/app-xb/wzxc.php?"+urlmore);
				MainActivity.myWebView.requestFocus();
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
		
			break;
		//今日免单
		case R.id.RadioButton01:
			
				// Repeats the todaylist page load without restyling.
				tabhost.setCurrentTabByTag("HomePage_View");
			
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/todaylist.php?"+urlmore);
			MainActivity.myWebView.requestFocus();
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
		
		break;
		
		//用户按钮
		case R.id.RadioButton03:
			
				// Same user page as onCheckedChanged's RadioButton03 case; a repeated tap reloads
				// it with the current location query.
				tabhost.setCurrentTabByTag("HomePage_View");
			
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/user.php?"+urlmore);
			MainActivity.myWebView.requestFocus();
			
			if (MainActivity.mPullRefreshWebView != null) {
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if (OtherFragment.mPullRefreshWebView != null) {
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
		break;
		
		

		}  
	 }
}
