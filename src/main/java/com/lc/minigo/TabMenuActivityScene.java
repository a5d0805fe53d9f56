/*
 * Hosts a bottom radio-button menu over a TabHost of embedded activities and turns each menu
 * choice into a tab switch, a page load or a new share tab. onCreate builds three intent-backed
 * tabs (Scene, Share and HomePage_View), paints every menu icon, and registers this object both as
 * the group's checked-change listener and as each button's click listener. A tap that changes the
 * selection is handled in onCheckedChanged, which repaints all five buttons and navigates; the
 * click that follows it is swallowed through the selectionChanged flag. A tap on the already
 * checked button reaches onClick alone, which repeats the navigation without repainting. Four
 * choices load a page into MainActivity's static web view with the app's la and lo values as
 * query, the home choice opens a fresh share tab, and every choice turns off pull-to-refresh on
 * whichever of the two static refresh views are set.
 */
package com.lc.minigo;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

/**
 * Implements both listener interfaces so one instance receives the group's selection changes and
 * every button's clicks; the two paths share selectionChanged, tabhost, WH and the static
 * shareTabCount.
 */
public class TabMenuActivityScene extends ActivityGroup implements
		RadioGroup.OnCheckedChangeListener,View.OnClickListener {
	private TabHost tabhost;
	private RadioButton bottom_menu_home;
	private RadioButton RadioButton01, RadioButton02, RadioButton03,
			RadioButton04;
	private RadioGroup radioGroup;
	/**
	 * Icon box edge in pixels, 30 on displays at most 480 wide and 44 otherwise; fixed in onCreate
	 * and read by every setBounds call, so it must be set before the first icon is painted.
	 */
	private int WH;
	private MyApp appState;
	
		/** 用于Shared选项卡计数 */
	static int shareTabCount = 0;
		
		
	/**
	 * Set by onCheckedChanged, which has then done the work of the tap that changed the selection;
	 * that tap's click, delivered right after it, only clears it.
	 */
	private boolean selectionChanged;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tabmenu);
		
		// 导航栏
		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		tabhost.setup();
		
		// The LocalActivityManager form of setup is what lets a tab take an Intent as its content;
		// addTab with an Intent fails without it, and the group's manager runs the tab activities
		// inside this ActivityGroup.
		tabhost.setup(getLocalActivityManager());
		radioGroup=((RadioGroup) findViewById(R.id.menu_radiogroup));		
		radioGroup.setOnCheckedChangeListener(this);
		
		
		///////////设置 tabhost.addTab    ScenceActivity //////////////////////
		Intent intent_scene = new Intent(getApplicationContext(),
				ScenceMyActivity.class);
		// The uid extra this activity was started with is passed on unchanged to the Scene tab; if
		// it is absent, a null extra is put.
		String uid = this.getIntent().getStringExtra("uid");
		intent_scene.putExtra("uid", uid);
		
		// Scene is the first tab added, so it is the one showing when the activity opens.
		tabhost.addTab(tabhost.newTabSpec("Scene")
				.setIndicator("Scene").setContent(intent_scene));
		
		
		bottom_menu_home = (RadioButton) findViewById(R.id.bottom_menu_home);
		RadioButton01 = (RadioButton) findViewById(R.id.RadioButton01);
		RadioButton02 = (RadioButton) findViewById(R.id.RadioButton02);
		RadioButton03 = (RadioButton) findViewById(R.id.RadioButton03);
		RadioButton04 = (RadioButton) findViewById(R.id.RadioButton04);
		
		Resources res = getResources();
        
		  //载入分辨率
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        String str = "手机分辨率为："+dm.widthPixels+"X"+dm.heightPixels ;
        int width = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int height = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();  
        // The width comes from the deprecated Display.getWidth, which the suppression on onCreate
        // covers; a 480-pixel-wide screen gives WH 30, a 720-pixel one gives 44.
        if(width <=480)
        	WH = 30;
        else
        	WH = 44;

		
		Drawable myImage = res.getDrawable(R.drawable.t_01);
		// setBounds takes left, top, right, bottom, so the icon is WH-1 pixels square: 29 by 29
		// for WH 30, 43 by 43 for WH 44; setCompoundDrawables draws at these bounds, unlike the
		// intrinsic-bounds variant.
		myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
        bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
		bottom_menu_home.setTextColor(0xFF333333);
		bottom_menu_home.setOnClickListener(this);


		myImage = res.getDrawable(R.drawable.t_04);
		myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
		RadioButton01.setCompoundDrawables(null, myImage, null, null);
		RadioButton01.setTextColor(0xFF333333);
		RadioButton01.setOnClickListener(this);
		

		myImage = res.getDrawable(R.drawable.t_02);
		myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
		RadioButton02.setCompoundDrawables(null, myImage, null, null);
		RadioButton02.setTextColor(0xFF333333);
		RadioButton02.setOnClickListener(this);

		myImage = res.getDrawable(R.drawable.t_05);
		myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
		RadioButton03.setCompoundDrawables(null, myImage, null, null);
		RadioButton03.setTextColor(0xFF333333);
		RadioButton03.setOnClickListener(this);
		
		// RadioButton04 starts with its highlighted icon and the orange 0xFFFF6600 text, the same
		// look onCheckedChanged gives it when checked, while the other four start grey.
		myImage = res.getDrawable(R.drawable.t0_03);
		myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
		RadioButton04.setCompoundDrawables(null, myImage, null, null);
		RadioButton04.setTextColor(0xFFFF6600);
		RadioButton04.setOnClickListener(this);
		
		/////////////////设置 tabhost.addTab    ShareActivity /////////////////////////
		//生成分享窗体
		Intent intent_Share = new Intent(getApplicationContext(),
				ShareActivity.class);
		// The tags given here are the names setCurrentTabByTag looks up later, so renaming a tag
		// breaks every matching lookup.
		tabhost.addTab(tabhost.newTabSpec("Share")
				.setIndicator("Share").setContent(intent_Share));

		
		////三个页面公用一个
		Intent intent_homepage = new Intent(getApplicationContext(),
				MainActivity.class);

		// One MainActivity tab serves four menu choices; they differ only by the URL loaded into
		// its web view.
		tabhost.addTab(tabhost.newTabSpec("HomePage_View")
				.setIndicator("HomePage").setContent(intent_homepage));
		

		
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Set first, so the click that follows this change is ignored by onClick whichever branch
		// below runs.
		selectionChanged = true;

		Resources res = getResources();
		
		// Only a start value; each case replaces it before use.
		Drawable myImage = res.getDrawable(R.drawable.t0_01);
		
		MyApp myapp = (MyApp) getApplication();
		// Appending an empty string turns whatever getLa and getLo return into text; for example
		// 31.2 and 121.5 give urlmore la=31.2&lo=121.5, placed after the page's question mark.
		String la = myapp.getLa() + "", lo = myapp.getLo() + "";
		String urlmore = "la=" + la + "&lo=" + lo;
		 
		// Each case paints the chosen button with its t0_ icon and orange text and the other four
		// with their t_ icons and grey 0xFF333333, then navigates. A checkedId matching no case,
		// such as -1 when the group is cleared, repaints and navigates nothing.
		switch (checkedId) {
		case R.id.bottom_menu_home:

			myImage = res.getDrawable(R.drawable.t0_01);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
	        bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
			bottom_menu_home.setTextColor(0xFFFF6600);

			myImage = res.getDrawable(R.drawable.t_04);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton01.setCompoundDrawables(null, myImage, null, null);
			RadioButton01.setTextColor(0xFF333333);
			

			myImage = res.getDrawable(R.drawable.t_02);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton02.setCompoundDrawables(null, myImage, null, null);
			RadioButton02.setTextColor(0xFF333333);

			myImage = res.getDrawable(R.drawable.t_05);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton03.setCompoundDrawables(null, myImage, null, null);
			RadioButton03.setTextColor(0xFF333333);
			
			myImage = res.getDrawable(R.drawable.t_03);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton04.setCompoundDrawables(null, myImage, null, null);
			RadioButton04.setTextColor(0xFF333333);
			
			
			// Each visit to home makes a new ShareActivity tab rather than returning to an earlier
			// one, and the static counter keeps the tags distinct. With shareTabCount at 0 this
			// adds and shows Share0 and leaves the count at 1, so the next visit adds Share1.
			tabhost.addTab(tabhost.newTabSpec("Share"+shareTabCount)
            .setIndicator("Share"+shareTabCount)
            .setContent(new Intent(getApplicationContext(),ShareActivity.class)));
			// The tab is shown before the counter moves, since its tag is rebuilt from
			// shareTabCount.
			tabhost.setCurrentTabByTag("Share"+shareTabCount);
			shareTabCount++;
			
		// web refresh Disabled
			if(MainActivity.mPullRefreshWebView != null)
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			// Each static refresh view is checked for null, so this runs whether or not its screen
			// has set it.
			if(OtherFragment.mPullRefreshWebView != null)
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			break;
			
		case R.id.RadioButton02:
			myImage = res.getDrawable(R.drawable.t_01);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
	        bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
			bottom_menu_home.setTextColor(0xFF333333);


			myImage = res.getDrawable(R.drawable.t_04);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton01.setCompoundDrawables(null, myImage, null, null);
			RadioButton01.setTextColor(0xFF333333);
			
			myImage = res.getDrawable(R.drawable.t0_02);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton02.setCompoundDrawables(null, myImage, null, null);
			RadioButton02.setTextColor(0xFFFF6600);

			myImage = res.getDrawable(R.drawable.t_05);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton03.setCompoundDrawables(null, myImage, null, null);
			RadioButton03.setTextColor(0xFF333333);
			
			myImage = res.getDrawable(R.drawable.t_03);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton04.setCompoundDrawables(null, myImage, null, null);
			RadioButton04.setTextColor(0xFF333333);
			
			// The tab switch comes before loadUrl, so the MainActivity tab is the one showing when
			// its page starts loading.
			tabhost.setCurrentTabByTag("HomePage_View");
			
			MainActivity.myWebView.loadUrl("http://shop-server.example/app-xb/shanghulist.php?"+urlmore);

		// Focus goes to the web view so key input reaches the newly loaded page.
		MainActivity.myWebView.requestFocus();
		
			//web refresh Disabled
		if(MainActivity.mPullRefreshWebView != null)
			MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
		if(OtherFragment.mPullRefreshWebView != null)
			OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			break;
		
		
		case R.id.RadioButton04:
			myImage = res.getDrawable(R.drawable.t_01);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
	        bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
			bottom_menu_home.setTextColor(0xFF333333);


			myImage = res.getDrawable(R.drawable.t_04);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton01.setCompoundDrawables(null, myImage, null, null);
			RadioButton01.setTextColor(0xFF333333);
			
			myImage = res.getDrawable(R.drawable.t_02);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton02.setCompoundDrawables(null, myImage, null, null);
			RadioButton02.setTextColor(0xFF333333);

			myImage = res.getDrawable(R.drawable.t_05);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton03.setCompoundDrawables(null, myImage, null, null);
			RadioButton03.setTextColor(0xFF333333);
			
			myImage = res.getDrawable(R.drawable.t0_03);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton04.setCompoundDrawables(null, myImage, null, null);
			RadioButton04.setTextColor(0xFFFF6600);
			
			
			// Same navigation as the RadioButton02 case, with the wzxc page and the same la and lo
			// query.
			tabhost.setCurrentTabByTag("HomePage_View");
			
			MainActivity.myWebView.loadUrl("http://shop-server.example/app-xb/wzxc.php?"+urlmore);

			MainActivity.myWebView.requestFocus();

		// web refresh Disabled
			if(MainActivity.mPullRefreshWebView != null)
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			if(OtherFragment.mPullRefreshWebView != null)
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			break;
				
			
		
		case R.id.RadioButton01:
			myImage = res.getDrawable(R.drawable.t_01);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
	        bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
			bottom_menu_home.setTextColor(0xFF333333);
			
			
			myImage = res.getDrawable(R.drawable.t0_04);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton01.setCompoundDrawables(null, myImage, null, null);
			RadioButton01.setTextColor(0xFFFF6600);
			

			myImage = res.getDrawable(R.drawable.t_02);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton02.setCompoundDrawables(null, myImage, null, null);
			RadioButton02.setTextColor(0xFF333333);

			myImage = res.getDrawable(R.drawable.t_05);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton03.setCompoundDrawables(null, myImage, null, null);
			RadioButton03.setTextColor(0xFF333333);
			
			myImage = res.getDrawable(R.drawable.t_03);
			myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
			RadioButton04.setCompoundDrawables(null, myImage, null, null);
			RadioButton04.setTextColor(0xFF333333);
			
			
			// Same navigation again, here with the todaylist page.
			tabhost.setCurrentTabByTag("HomePage_View");
			
			MainActivity.myWebView.loadUrl("http://shop-server.example/app-xb/todaylist.php?"+urlmore);

			MainActivity.myWebView.requestFocus();

		//web refresh Disabled
		if(MainActivity.mPullRefreshWebView != null)
			MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
		if(OtherFragment.mPullRefreshWebView != null)
			OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			break;
			
			
			case R.id.RadioButton03:
				myImage = res.getDrawable(R.drawable.t_01);
				myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
		        bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
				bottom_menu_home.setTextColor(0xFF333333);

				myImage = res.getDrawable(R.drawable.t_04);
				myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
				RadioButton01.setCompoundDrawables(null, myImage, null, null);
				RadioButton01.setTextColor(0xFF333333);
				
				myImage = res.getDrawable(R.drawable.t_02);
				myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
				RadioButton02.setCompoundDrawables(null, myImage, null, null);
				RadioButton02.setTextColor(0xFF333333);

				myImage = res.getDrawable(R.drawable.t0_5);
				myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
				RadioButton03.setCompoundDrawables(null, myImage, null, null);
				RadioButton03.setTextColor(0xFFFF6600);
				
				myImage = res.getDrawable(R.drawable.t_03);
				myImage.setBounds(1,1,WH,WH);  //必须指定，否则不显示图片
				RadioButton04.setCompoundDrawables(null, myImage, null, null);
				RadioButton04.setTextColor(0xFF333333);
				
				// Same navigation again, here with the user page.
				tabhost.setCurrentTabByTag("HomePage_View");
				
				MainActivity.myWebView.loadUrl("http://shop-server.example/app-xb/user.php?"+urlmore);

				MainActivity.myWebView.requestFocus();
				
		// web refresh Disabled
			if(MainActivity.mPullRefreshWebView != null)
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			if(OtherFragment.mPullRefreshWebView != null)
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
				break;
			
				
				
		}	
	}


	/**
	 * Does the work of a click on the already checked button, so that button still reloads its
	 * page. Icons and colours are not touched here; only onCheckedChanged paints them.
	 */
	@Override
	public void onClick(View v) {
		// A tap that changed the selection was handled in onCheckedChanged.
		if (selectionChanged) {
			// Cleared before returning, so only the one click paired with the change is skipped
			// and the next tap on the now checked button runs the switch below.
			selectionChanged = false;
			return;
		}

		// The query is rebuilt on each click, so a reload picks up the la and lo values current at
		// that moment.
		MyApp myapp = (MyApp) getApplication();
		String la = myapp.getLa() + "", lo = myapp.getLo() + "";
		String urlmore = "la=" + la + "&lo=" + lo;
		 
		// Each case repeats the tab switch and page load of the matching onCheckedChanged case; a
		// view id matching no case does nothing.
		switch (v.getId()) {
		// Like the checked-change branch, this adds a fresh Share tab on every such click instead
		// of reusing one.
		case R.id.bottom_menu_home:
			
			tabhost.addTab(tabhost.newTabSpec("Share"+shareTabCount)
	                .setIndicator("Share"+shareTabCount)
	                .setContent(new Intent(getApplicationContext(),ShareActivity.class)));
				// As in the checked-change path, the new tag is shown before shareTabCount is
				// bumped.
				tabhost.setCurrentTabByTag("Share"+shareTabCount);
				shareTabCount++;
				
		// web refresh Disabled
			if(MainActivity.mPullRefreshWebView != null)
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			if(OtherFragment.mPullRefreshWebView != null)
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			break;
			
		case R.id.RadioButton02:
			
			// Switching to a tab that is already current leaves it in place, so the work here is
			// the loadUrl below.
			tabhost.setCurrentTabByTag("HomePage_View");
				
			MainActivity.myWebView.loadUrl("http://shop-server.example/app-xb/shanghulist.php?"+urlmore);

		MainActivity.myWebView.requestFocus();

		// web refresh Disabled
			if(MainActivity.mPullRefreshWebView != null)
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			if(OtherFragment.mPullRefreshWebView != null)
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			break;
		
		case R.id.RadioButton04:

			tabhost.setCurrentTabByTag("HomePage_View");
			
			MainActivity.myWebView.loadUrl("http://shop-server.example/app-xb/wzxc.php?"+urlmore);

			MainActivity.myWebView.requestFocus();

		// web refresh Disabled
			if(MainActivity.mPullRefreshWebView != null)
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			if(OtherFragment.mPullRefreshWebView != null)
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			break;
				
			
		
		case R.id.RadioButton01:
				
			tabhost.setCurrentTabByTag("HomePage_View");
			
			MainActivity.myWebView.loadUrl("http://shop-server.example/app-xb/todaylist.php?"+urlmore);

			MainActivity.myWebView.requestFocus();

		//web refresh Disabled
		if(MainActivity.mPullRefreshWebView != null)
			MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
		if(OtherFragment.mPullRefreshWebView != null)
			OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			break;
			
			
			case R.id.RadioButton03:
				
				tabhost.setCurrentTabByTag("HomePage_View");
				
				MainActivity.myWebView.loadUrl("http://shop-server.example/app-xb/user.php?"+urlmore);

				MainActivity.myWebView.requestFocus();
				
		    	// web refresh Disabled
			if(MainActivity.mPullRefreshWebView != null)
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			if(OtherFragment.mPullRefreshWebView != null)
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
				break;
			
			
				
				
		}	
	}
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back does not step through the tabs: it starts TabMenuActivitySceneTop and finishes
	        // this group.
	        if(keyCode == KeyEvent.KEYCODE_BACK){

               Intent intent = new Intent();
	    		intent.setClass(getApplicationContext(), TabMenuActivitySceneTop.class);
	    		startActivity(intent);	    		
	    		finish();
	    		
	        }
	      // Returns false for every key, back included, and does not call super.onKeyDown, so no
	      // key gets default handling from this method.
	      return false;
	    }

	
}
