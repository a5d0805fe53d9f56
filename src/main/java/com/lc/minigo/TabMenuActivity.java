/*
 * Hosts a bottom menu of five radio buttons above a TabHost whose tabs run ShareActivity and
 * MainActivity inside this activity group. onCreate sizes and colors the icons, then adds a Share
 * tab, which shows first, and a HomePage_View tab. A tap that changes the selection is handled in
 * onCheckedChanged. That method repaints all icons and then either opens a new Share tab or
 * switches to HomePage_View and loads a page, with MyApp's coordinates as its query, into
 * MainActivity's static web view. A tap on the button already selected reaches only onClick, which
 * repeats the navigation without repainting; the selectionChanged flag keeps the two from both
 * acting on one tap.
 */
package com.lc.minigo;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

public class TabMenuActivity extends ActivityGroup implements RadioGroup.OnCheckedChangeListener,View.OnClickListener{
	private TabHost tabhost;
	private RadioGroup radioGroup;
	private RadioButton bottom_menu_home,RadioButton01,RadioButton02,RadioButton03,RadioButton04;
	/**
	 * Icon edge in pixels: 30 when the display is at most 480 px wide, 44 otherwise. Every
	 * setBounds(1,1,WH,WH) call gives a square of WH-1 px, for example 29 px on a 480 px screen.
	 */
	private int WH;
	private MyApp appState;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);  
		 // Must run before setContentView, because the window rejects feature requests once
		 // content has been added.
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏  
		 setContentView(R.layout.activity_tabmenu);  
		 tabhost = (TabHost) findViewById(android.R.id.tabhost);
		 tabhost.setup();
		 // The overload taking the local activity manager is what lets tabs with Intent content
		 // start their activities here. It has to run before the addTab calls below, which would
		 // otherwise fail for Intent content.
		 tabhost.setup(this.getLocalActivityManager());
		 radioGroup=(RadioGroup) findViewById(R.id.menu_radiogroup);
		 radioGroup.setOnCheckedChangeListener(this);
		 bottom_menu_home=(RadioButton) findViewById(R.id.bottom_menu_home);
		 RadioButton01=(RadioButton) findViewById(R.id.RadioButton01);
		 RadioButton02=(RadioButton) findViewById(R.id.RadioButton02);
		 RadioButton03=(RadioButton) findViewById(R.id.RadioButton03);
		 RadioButton04=(RadioButton) findViewById(R.id.RadioButton04);
		 Resources res = getResources();
		 //获取屏幕分辨率
		 DisplayMetrics dm = new DisplayMetrics();
		    getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		 
		    int screenWidth = dm.widthPixels;
		    int screenHeight = dm.heightPixels;
		    String strResolution="手机分辨率为："+screenWidth+"X"+screenHeight;
	    //手机屏高宽
		 int width =getWindow().getWindowManager().getDefaultDisplay().getWidth();
		 int height1=getWindow().getWindowManager().getDefaultDisplay().getHeight();
		 // Only the display width decides the icon size: a 480 px wide screen takes 30, a 720 px
		 // one takes 44.
		 if(width<=480){
			 WH=30;
		 }else{
			 WH=44;
		 }
		 
		 
		 
		//底部菜单
		 Drawable myImage=res.getDrawable(R.drawable.t0_01);
		 // setCompoundDrawables draws the drawable at its own bounds, so bounds are set before
		 // each call. The home icon starts highlighted with orange text and the other four plain
		 // with gray text, matching what onCheckedChanged paints for the home case.
		 myImage.setBounds(1,1,WH,WH);
		 bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
		 bottom_menu_home.setTextColor(Color.rgb(255, 102, 0));
		 // Every button gets this click listener as well as the group's change listener, so a tap
		 // on an already checked button still reaches onClick.
		 bottom_menu_home.setOnClickListener(this);
		 
		 
		 myImage=res.getDrawable(R.drawable.t_04);
		 myImage.setBounds(1,1,WH,WH);
		 RadioButton01.setCompoundDrawables(null, myImage, null, null);
		 RadioButton01.setTextColor(Color.rgb(51, 51, 51));
		 RadioButton01.setOnClickListener(this);
		 
		 myImage=res.getDrawable(R.drawable.t_02);
		 myImage.setBounds(1,1,WH, WH);
		 RadioButton02.setCompoundDrawables(null, myImage, null, null);
		 RadioButton02.setTextColor(Color.rgb(51, 51, 51));
		 RadioButton02.setOnClickListener(this);
		 
		 myImage=res.getDrawable(R.drawable.t_05);
		 myImage.setBounds(1,1, WH, WH);
		 RadioButton03.setCompoundDrawables(null, myImage, null, null);
		 RadioButton03.setTextColor(Color.rgb(51, 51, 51));
		 RadioButton03.setOnClickListener(this);
		 
		 myImage=res.getDrawable(R.drawable.t_03);
		 myImage.setBounds(1,1, WH, WH);
		 RadioButton04.setCompoundDrawables(null, myImage, null, null);
		 RadioButton04.setTextColor(Color.rgb(51, 51, 51));
		 RadioButton04.setOnClickListener(this);

		 // Defaults to 0 when the launching intent carries no vstate; only this first Share tab
		 // receives it.
		 int vstate=getIntent().getIntExtra("vstate", 0);
		    Intent intent_Share = new Intent(getApplicationContext(), ShareActivity.class); 	
		    intent_Share.putExtra("vstate", vstate);
		    // The first tab added becomes the current one, so Share is what shows on start.
		    tabhost.addTab(tabhost.newTabSpec("Share").setIndicator("Share").setContent(intent_Share)) ;
			Intent intent_homepage = new Intent(getApplicationContext(), MainActivity.class);
			// The four non-home buttons switch to this tab by this exact tag.
			tabhost.addTab(tabhost
					.newTabSpec("HomePage_View").setIndicator("HomePage")
					.setContent(intent_homepage));
	}
	/**
	 * Static, so it is shared by every instance of this activity for the life of the process. Each
	 * home selection tags its new tab with the current value and then increments it, giving
	 * Share0, Share1 and so on, never the plain Share tag used at startup.
	 */
	static int shareTabCount=0;
	/**
	 * Set by onCheckedChanged, which has then done the work of the tap that changed the selection;
	 * that tap's click, delivered right after it, only clears it.
	 */
	private boolean selectionChanged;

	/**
	 * Runs for a tap on an unchecked button, before that tap's onClick. It sets the flag first. It
	 * then repaints all five buttons so only the chosen one has its highlighted icon and orange
	 * text, and navigates for that button.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		selectionChanged = true;
		// 获取到底部菜单的图片
		Resources res = getResources();
		Drawable myImage = res.getDrawable(R.drawable.t0_01);
		//获取应用中的坐标
		MyApp myapp=(MyApp) getApplication();		
		// Coordinates are read from MyApp on each change, so the page gets the latest values; if
		// getLa returns 31.2 and getLo 121.5, urlmore is la=31.2&lo=121.5.
		String la=String.valueOf(myapp.getLa()),
		lo=String.valueOf(myapp.getLo());
		String urlmore="la="+la+"&lo="+lo;
		switch(checkedId){
		// Home adds and shows a new Share tab instead of returning to an existing one.
		case R.id.bottom_menu_home:			
			myImage = res.getDrawable(R.drawable.t0_01);
			myImage.setBounds(1,1,WH,WH);
			bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
			bottom_menu_home.setTextColor(Color.rgb(255, 102, 0));
			
			myImage=res.getDrawable(R.drawable.t_04);
			myImage.setBounds(1,1,WH,WH);
			RadioButton01.setCompoundDrawables(null, myImage, null, null);
			RadioButton01.setTextColor(Color.rgb(51, 51, 51));
			
			myImage=res.getDrawable(R.drawable.t_02);
			myImage.setBounds(1,1,WH, WH);
			RadioButton02.setCompoundDrawables(null, myImage, null, null);
			RadioButton02.setTextColor(Color.rgb(51, 51, 51));
			
			myImage=res.getDrawable(R.drawable.t_05);
			myImage.setBounds(1,1, WH, WH);
			RadioButton03.setCompoundDrawables(null, myImage, null, null);
			RadioButton03.setTextColor(Color.rgb(51, 51, 51));
			
			myImage=res.getDrawable(R.drawable.t_03);
			myImage.setBounds(1,1, WH, WH);
			RadioButton04.setCompoundDrawables(null, myImage, null, null);
			RadioButton04.setTextColor(Color.rgb(51, 51, 51));

			//初始化分享页面			
			tabhost.addTab(tabhost.newTabSpec("Share"+shareTabCount).setIndicator("Share"+shareTabCount)
					.setContent(new Intent(getApplicationContext(), ShareActivity.class)));
			// The tab just added carries the counter in its tag, and the increment after it makes
			// the next home selection create another new tab. This ShareActivity is started
			// without the vstate extra.
			tabhost.setCurrentTabByTag("Share"+shareTabCount);
			shareTabCount++;
			// Each case turns pull-to-refresh off on both static views; the null checks cover
			// views that have not been created yet.
			if(MainActivity.mPullRefreshWebView!=null){
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if(OtherFragment.mPullRefreshWebView!=null){	
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			
			break;
		// Shows HomePage_View and loads shanghulist.php with the coordinate query appended after
		// the question mark.
		case R.id.RadioButton02:
			
			myImage = res.getDrawable(R.drawable.t_01);
			myImage.setBounds(1,1,WH,WH);
			bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
			bottom_menu_home.setTextColor(Color.rgb(51, 51, 51));
			
			myImage = res.getDrawable(R.drawable.t_04);
			myImage.setBounds(1,1,WH,WH);
			RadioButton01.setCompoundDrawables(null, myImage, null, null);
			RadioButton01.setTextColor(Color.rgb(51, 51, 51));

			myImage=res.getDrawable(R.drawable.t0_02);
			myImage.setBounds(1,1, WH, WH);
			RadioButton02.setCompoundDrawables(null, myImage, null, null);
			RadioButton02.setTextColor(Color.rgb(255, 102, 0));
			
			myImage=res.getDrawable(R.drawable.t_05);
			myImage.setBounds(1,1, WH, WH);
			RadioButton03.setCompoundDrawables(null, myImage, null, null);
			RadioButton03.setTextColor(Color.rgb(51, 51, 51));
			
			myImage=res.getDrawable(R.drawable.t_03);
			myImage.setBounds(1,1, WH, WH);
			RadioButton04.setCompoundDrawables(null, myImage, null, null);
			RadioButton04.setTextColor(Color.rgb(51, 51, 51));
			// Switching to HomePage_View first lets the tab host start MainActivity if that tab
			// has never been shown. MainActivity.myWebView is used with no null check, so it must
			// already be set by then.
			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/shanghulist.php?"+urlmore);
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if(OtherFragment.mPullRefreshWebView!=null){	
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			break;
		// Same steps as RadioButton02, with RadioButton04 highlighted and wzxc.php loaded.
		case R.id.RadioButton04:
			
			myImage = res.getDrawable(R.drawable.t_01);
			myImage.setBounds(1,1,WH,WH);
			bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
			bottom_menu_home.setTextColor(Color.rgb(51, 51, 51));
			

			myImage = res.getDrawable(R.drawable.t_04);
			myImage.setBounds(1,1,WH,WH);
			RadioButton01.setCompoundDrawables(null, myImage, null, null);
			RadioButton01.setTextColor(Color.rgb(51, 51, 51));
			
		
			myImage=res.getDrawable(R.drawable.t_02);
			myImage.setBounds(1,1, WH, WH);
			RadioButton02.setCompoundDrawables(null, myImage, null, null);
			RadioButton02.setTextColor(Color.rgb(51, 51, 51));
			
			myImage=res.getDrawable(R.drawable.t_05);
			myImage.setBounds(1,1, WH, WH);
			RadioButton03.setCompoundDrawables(null, myImage, null, null);
			RadioButton03.setTextColor(Color.rgb(51, 51, 51));
			
		
			myImage=res.getDrawable(R.drawable.t0_03);
			myImage.setBounds(1,1, WH, WH);
			RadioButton04.setCompoundDrawables(null, myImage, null, null);
			RadioButton04.setTextColor(Color.rgb(255, 102, 0));	
		
		
			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/wzxc.php?"+urlmore);
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if(OtherFragment.mPullRefreshWebView!=null){	
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			break;
		// Same steps, with RadioButton01 highlighted and todaylist.php loaded.
		case R.id.RadioButton01:
			
			myImage = res.getDrawable(R.drawable.t_01);
			myImage.setBounds(1,1,WH,WH);
			bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
			bottom_menu_home.setTextColor(Color.rgb(51, 51, 51));
			
			myImage = res.getDrawable(R.drawable.t0_04);
			myImage.setBounds(1,1,WH,WH);
			RadioButton01.setCompoundDrawables(null, myImage, null, null);
			RadioButton01.setTextColor(Color.rgb(255, 102, 0));

		
			myImage=res.getDrawable(R.drawable.t_02);
			myImage.setBounds(1,1, WH, WH);
			RadioButton02.setCompoundDrawables(null, myImage, null, null);
			RadioButton02.setTextColor(Color.rgb(51, 51, 51));
			
			myImage=res.getDrawable(R.drawable.t_05);
			myImage.setBounds(1,1, WH, WH);
			RadioButton03.setCompoundDrawables(null, myImage, null, null);
			RadioButton03.setTextColor(Color.rgb(51, 51, 51));
			
			myImage=res.getDrawable(R.drawable.t_03);
			myImage.setBounds(1,1, WH, WH);
			RadioButton04.setCompoundDrawables(null, myImage, null, null);
			RadioButton04.setTextColor(Color.rgb(51, 51, 51));

			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/todaylist.php?"+urlmore);
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if(OtherFragment.mPullRefreshWebView!=null){	
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			break;
		// Same steps, with RadioButton03 highlighted and user.php loaded.
		case R.id.RadioButton03:
			myImage = res.getDrawable(R.drawable.t_01);
			myImage.setBounds(1,1,WH,WH);
			bottom_menu_home.setCompoundDrawables(null, myImage, null, null);
			bottom_menu_home.setTextColor(Color.rgb(51, 51, 51));
			
			
			myImage = res.getDrawable(R.drawable.t_04);
			myImage.setBounds(1,1,WH,WH);
			RadioButton01.setCompoundDrawables(null, myImage, null, null);
			RadioButton01.setTextColor(Color.rgb(51, 51, 51));

			myImage=res.getDrawable(R.drawable.t_02);
			myImage.setBounds(1,1, WH, WH);
			RadioButton02.setCompoundDrawables(null, myImage, null, null);
			RadioButton02.setTextColor(Color.rgb(51, 51, 51));
			
			myImage=res.getDrawable(R.drawable.t0_5);
			myImage.setBounds(1,1, WH, WH);
			RadioButton03.setCompoundDrawables(null, myImage, null, null);
			RadioButton03.setTextColor(Color.rgb(255, 102, 0));	
			
			myImage=res.getDrawable(R.drawable.t_03);
			myImage.setBounds(1,1, WH, WH);
			RadioButton04.setCompoundDrawables(null, myImage, null, null);
			RadioButton04.setTextColor(Color.rgb(51, 51, 51));
			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/user.php?"+urlmore);
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if(OtherFragment.mPullRefreshWebView!=null){	
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			break;
		}
	}
	/**
	 * Handles clicks from all five buttons. Only a tap on the button already checked gets past the
	 * flag. That tap repeats the button's navigation without repainting, since the icons already
	 * show it as selected.
	 */
	@Override
	public void onClick(View v) {
		// A tap that changed the selection was handled in onCheckedChanged.
		if (selectionChanged) {
			// Cleared before returning so the following tap on the same button is handled here. A
			// selection changed from code, with no click after it, would leave the flag set, and
			// this method would then skip the next real tap.
			selectionChanged = false;
			return;
		}
		//获取应用中的坐标
		MyApp myapp=(MyApp) getApplication();		
		String la=String.valueOf(myapp.getLa()),
		lo=String.valueOf(myapp.getLo());
		String urlmore="la="+la+"&lo="+lo;
		switch(v.getId()){
		// A repeat home tap adds yet another Share tab, just as the change case does.
		case R.id.bottom_menu_home:			
			
			//初始化分享页面			
			tabhost.addTab(tabhost.newTabSpec("Share"+shareTabCount).setIndicator("Share"+shareTabCount)
					.setContent(new Intent(getApplicationContext(), ShareActivity.class)));
			tabhost.setCurrentTabByTag("Share"+shareTabCount);
			shareTabCount++;
			if(MainActivity.mPullRefreshWebView!=null){
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if(OtherFragment.mPullRefreshWebView!=null){	
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			
			break;
		// A repeat tap reloads this button's page with freshly read coordinates.
		case R.id.RadioButton02:
			
			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/shanghulist.php?"+urlmore);
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if(OtherFragment.mPullRefreshWebView!=null){	
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			break;
		case R.id.RadioButton04:

			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/wzxc.php?"+urlmore);
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if(OtherFragment.mPullRefreshWebView!=null){	
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			break;
		case R.id.RadioButton01:
			

			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/todaylist.php?"+urlmore);
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if(OtherFragment.mPullRefreshWebView!=null){	
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			break;
		case R.id.RadioButton03:

			tabhost.setCurrentTabByTag("HomePage_View");
			MainActivity.myWebView.loadUrl("http://shop.example/app-xb/user.php?"+urlmore);
			MainActivity.myWebView.requestFocus();
			if(MainActivity.mPullRefreshWebView!=null){
				MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			if(OtherFragment.mPullRefreshWebView!=null){	
				OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			}
			break;
		}
	}
}
