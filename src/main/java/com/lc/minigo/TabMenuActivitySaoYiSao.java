/*
 * Hosts a bottom bar of five radio buttons above a TabHost of embedded activities, and turns each
 * tap on a button into a tab switch, often followed by a page load in MainActivity's shared web
 * view. onCreate builds the tabs and styles the buttons. A tap that changes the checked button
 * goes to onCheckedChanged, which restyles every icon and then navigates; a tap on the already
 * checked button reaches only onClick, which repeats the navigation alone. The two listeners share
 * the selectionChanged flag, which depends on the check-change callback running before the click
 * callback for the same tap. Each navigation reads the location from the MyApp application object
 * and turns off pull-to-refresh on the static views of MainActivity and OtherFragment when they
 * are set.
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
 * Registered as the RadioGroup's checked-change listener and as every button's click listener, so
 * one tap can reach both callbacks.
 */
public class TabMenuActivitySaoYiSao extends ActivityGroup  implements RadioGroup.OnCheckedChangeListener,View.OnClickListener{

	/**
	 * Holds the start tab and the "Share" and "HomePage_View" tabs from onCreate, plus one more
	 * "Share"+n tab for every tap on the home button.
	 */
	private TabHost tabhost;
	private RadioGroup radioGroup;
	private RadioButton bottom_menu_home, RadioButton01, RadioButton04, RadioButton02, RadioButton03;
	/**
	 * Edge in px used for every bar icon, 30 or 44 depending on screen width; read again on each
	 * restyle in onCheckedChanged.
	 */
	private int iconSize;
	private MyApp appState;
	/**
	 * Static, so its value is shared by every instance of this activity for as long as the class
	 * stays loaded; it keeps each added share tab's tag new, starting at "Share0".
	 */
	static int shareTabCount = 0;

	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {  
	        super.onCreate(savedInstanceState);  
	        // Android requires window features to be requested before setContentView, so this call
	        // must stay above it.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.activity_tabmenu); 
	        
	        tabhost = (TabHost) findViewById(android.R.id.tabhost);    
	        tabhost.setup();// 实例化   
	        // Tabs whose content is an Intent need the LocalActivityManager that ActivityGroup
	        // provides; setup() alone does not give it one.
	        tabhost.setup(this.getLocalActivityManager());  
	        // 获取布局文件中的标签按钮对象并设置监听器   
	        
	        radioGroup = (RadioGroup) findViewById(R.id.menu_radiogroup); 
	        // From here on, every change of the checked button calls onCheckedChanged.
	        radioGroup.setOnCheckedChangeListener(this);
	        // 添加标签和页面   
	     
            //第1个选项卡
            String jsonurl = getIntent().getStringExtra("content");
    	    Intent intent=new Intent();
    	    intent.setClass(TabMenuActivitySaoYiSao.this, FindSPActivity.class);	
    	    intent.putExtra("content", jsonurl);
    	    // Being the first tab added, this is the tab TabHost shows when the screen opens.
    	    tabhost.addTab(tabhost.newTabSpec("ShiTing_View")    
	         .setIndicator("ShiTing")    
	         .setContent(intent));  
            

    	    bottom_menu_home = (RadioButton) findViewById(R.id.bottom_menu_home);
    	    RadioButton01 = (RadioButton) findViewById(R.id.RadioButton01);
    	    RadioButton02 = (RadioButton) findViewById(R.id.RadioButton02);
    	    RadioButton03 = (RadioButton) findViewById(R.id.RadioButton03);
    	    RadioButton04 = (RadioButton) findViewById(R.id.RadioButton04);
    	    Resources res = getResources();
    	    
    	    // 获得手机的宽度和高度像素单位为px
    	    DisplayMetrics dm = new DisplayMetrics();
    	    getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
    	    String str = "手机分辨率为：" + dm.widthPixels + "X" + dm.heightPixels;
    	    int height1 = getWindow().getWindowManager().getDefaultDisplay().getHeight();
    		int width =getWindow().getWindowManager().getDefaultDisplay().getWidth();
    		
    		// For example, a 480 px wide screen gets 30 px icons and a 720 px wide one gets 44 px
    		// icons.
    		if(width<=480){
    			iconSize=30;
    		}else{
    			iconSize=44;
    		}
    	    
    	    Drawable myImage = res.getDrawable(R.drawable.t_01);
    	    // setCompoundDrawables draws a drawable using its own bounds, so they must be set;
    	    // (1,1) to (30,30) gives a 29 px square when iconSize is 30.
    	    myImage.setBounds(1,1 ,iconSize,iconSize);
    	    bottom_menu_home.setCompoundDrawables(null,myImage,null,null);
    	    bottom_menu_home.setTextColor(0xff333333);
    	    // The click listener is needed as well as the group listener, because tapping a button
    	    // that is already checked fires no checked change.
    	    bottom_menu_home.setOnClickListener(this);
    	    myImage = res.getDrawable(R.drawable.t_04);
    	    myImage.setBounds(1,1 , iconSize,iconSize);
    	    RadioButton01.setCompoundDrawables(null,myImage,null,null);
    	    RadioButton01.setTextColor(0xff333333);
    	    RadioButton01.setOnClickListener(this);
    	    myImage = res.getDrawable(R.drawable.t_02);
    	    myImage.setBounds(1, 1, iconSize,iconSize );
    	    RadioButton02.setCompoundDrawables(null,myImage,null,null);
    	    RadioButton02.setTextColor(0xff333333);
    	    RadioButton02.setOnClickListener(this);
    	    myImage = res.getDrawable(R.drawable.t_05);
    	    myImage.setBounds(1,1 , iconSize,iconSize);
    	    RadioButton03.setCompoundDrawables(null,myImage,null,null);
    	    RadioButton03.setTextColor(0xff333333);
    	    RadioButton03.setOnClickListener(this);
    	    myImage = res.getDrawable(R.drawable.t_03);
    	    myImage.setBounds(1, 1, iconSize,iconSize );
    	    RadioButton04.setCompoundDrawables(null,myImage,null,null);
    	    RadioButton04.setTextColor(0xff333333);
    	    RadioButton04.setOnClickListener(this);
    	    
    	    //信息分享
    	    Intent intent_Share = new Intent(getApplicationContext(), ShareActivity.class);
    	    // The tag "Share" never clashes with the "Share0", "Share1", … tags that the home
    	    // button adds later.
    	    tabhost.addTab(tabhost.newTabSpec("Share").setIndicator("Share").setContent(intent_Share));
  		
    	    Intent intent_homepage = new Intent(getApplicationContext(), MainActivity.class);
    	    // The tab that four of the five buttons switch to before loading a page into
    	    // MainActivity.myWebView.
    	    tabhost.addTab(tabhost.newTabSpec("HomePage_View").setIndicator("HomePage").setContent(intent_homepage));
    	    
	 }

	/**
	 * Set by onCheckedChanged, which has then done the work of the tap that changed the selection;
	 * that tap's click, delivered right after it, only clears it.
	 */
	private boolean selectionChanged;

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Set before anything else so it is true when onClick runs for the same tap. Any checked
		// change sets it, including an id that matches no case, and the next click then only
		// clears it.
		selectionChanged = true;
		Resources res = getResources();
		Drawable myImage = res.getDrawable(R.drawable.t0_01);
		
		//启动地图位置参数默认
	    MyApp myapp=(MyApp)getApplication();
        String la= myapp.getLa()+"";
	    String lo= myapp.getLo()+"";
	    // The location goes in as query parameters; if getLa() and getLo() print as 31.2 and
	    // 121.5, this is "la=31.2&lo=121.5".
	    String urlmore= "la="+la+"&lo="+lo;
	    
	    // Every case gives the chosen button its t0_ icon and orange text and resets the other
	    // four to their t_ icons and grey text, so exactly one button looks selected after each
	    // change.
	    switch(checkedId){
			case R.id.bottom_menu_home:
				myImage = res.getDrawable(R.drawable.t0_01);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    bottom_menu_home.setCompoundDrawables(null,myImage,null,null);
			    bottom_menu_home.setTextColor(0xffff6600);
			    myImage = res.getDrawable(R.drawable.t_04);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton01.setCompoundDrawables(null,myImage,null,null);
			    RadioButton01.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t_02);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton02.setCompoundDrawables(null,myImage,null,null);
			    RadioButton02.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t_05);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton03.setCompoundDrawables(null,myImage,null,null);
			    RadioButton03.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t_03);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton04.setCompoundDrawables(null,myImage,null,null);
			    RadioButton04.setTextColor(0xff333333);

				//分享首页      
			    Intent intent_Share = new Intent(getApplicationContext(), ShareActivity.class);
		        // Each selection of home adds a new ShareActivity tab under a fresh tag: the first
		        // is "Share0", the next "Share1".
		        tabhost.addTab(tabhost.newTabSpec("Share"+shareTabCount).setIndicator("Share"+shareTabCount).setContent(intent_Share));

			    tabhost.setCurrentTabByTag("Share"+shareTabCount);
			    // The count is raised only after switching, so the tag switched to is the one just
			    // added.
			    shareTabCount++;
			    // These static views are null until those screens set them, so each one is checked
			    // before pull-to-refresh is turned off.
			    if (MainActivity.mPullRefreshWebView != null){
			    	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			    if (OtherFragment.mPullRefreshWebView != null){
			    	OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			    
				
			break;
			case R.id.RadioButton02:
				myImage = res.getDrawable(R.drawable.t_01);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    bottom_menu_home.setCompoundDrawables(null,myImage,null,null);
			    bottom_menu_home.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t_04);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton01.setCompoundDrawables(null,myImage,null,null);
			    RadioButton01.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t0_02);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton02.setCompoundDrawables(null,myImage,null,null);
			    RadioButton02.setTextColor(0xffff6600);
			    myImage = res.getDrawable(R.drawable.t_05);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton03.setCompoundDrawables(null,myImage,null,null);
			    RadioButton03.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t_03);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton04.setCompoundDrawables(null,myImage,null,null);
			    RadioButton04.setTextColor(0xff333333);
			    
			    // The tab is made current before the load. MainActivity.myWebView is used without
			    // a null check, so it must already be set when this runs.
			    tabhost.setCurrentTabByTag("HomePage_View");

			    // The full URL ends in the query built above, such as
			    // "shanghulist.php?la=31.2&lo=121.5".
			    MainActivity.myWebView.loadUrl("http://server.example/app-xb/shanghulist.php?"+urlmore);
			    MainActivity.myWebView.requestFocus();
			    
			    if (MainActivity.mPullRefreshWebView != null){
			    	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			    if (OtherFragment.mPullRefreshWebView != null){
			    	OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			break;
			
			case R.id.RadioButton04:
				myImage = res.getDrawable(R.drawable.t_01);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    bottom_menu_home.setCompoundDrawables(null,myImage,null,null);
			    bottom_menu_home.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t_04);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton01.setCompoundDrawables(null,myImage,null,null);
			    RadioButton01.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t_02);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton02.setCompoundDrawables(null,myImage,null,null);
			    RadioButton02.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t_05);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton03.setCompoundDrawables(null,myImage,null,null);
			    RadioButton03.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t0_03);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton04.setCompoundDrawables(null,myImage,null,null);
			    RadioButton04.setTextColor(0xffff6600);
			    
			    // Same tab switch as the other cases; only the page loaded into the shared web
			    // view differs.
			    tabhost.setCurrentTabByTag("HomePage_View");

			    MainActivity.myWebView.loadUrl("http://server.example/app-xb/wzxc.php?"+urlmore);
			    MainActivity.myWebView.requestFocus();
			    
			    if (MainActivity.mPullRefreshWebView != null){
			    	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			    if (OtherFragment.mPullRefreshWebView != null){
			    	OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			break;
			case R.id.RadioButton01:
				myImage = res.getDrawable(R.drawable.t_01);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    bottom_menu_home.setCompoundDrawables(null,myImage,null,null);
			    bottom_menu_home.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t0_04);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton01.setCompoundDrawables(null,myImage,null,null);
			    RadioButton01.setTextColor(0xffff6600);
			    myImage = res.getDrawable(R.drawable.t_02);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton02.setCompoundDrawables(null,myImage,null,null);
			    RadioButton02.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t_05);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton03.setCompoundDrawables(null,myImage,null,null);
			    RadioButton03.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t_03);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton04.setCompoundDrawables(null,myImage,null,null);
			    RadioButton04.setTextColor(0xff333333);
			    
			    // Switches to the home tab and loads the list page, with the same location query
			    // as every other case.
			    tabhost.setCurrentTabByTag("HomePage_View");

			    MainActivity.myWebView.loadUrl("http://server.example/app-xb/todaylist.php?"+urlmore);
			    MainActivity.myWebView.requestFocus();
			    
			    if (MainActivity.mPullRefreshWebView != null){
			    	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			    if (OtherFragment.mPullRefreshWebView != null){
			    	OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }

			break;
			case R.id.RadioButton03:
				myImage = res.getDrawable(R.drawable.t_01);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    bottom_menu_home.setCompoundDrawables(null,myImage,null,null);
			    bottom_menu_home.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t_04);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton01.setCompoundDrawables(null,myImage,null,null);
			    RadioButton01.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t_02);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton02.setCompoundDrawables(null,myImage,null,null);
			    RadioButton02.setTextColor(0xff333333);
			    myImage = res.getDrawable(R.drawable.t0_5);
			    myImage.setBounds(1,1 , iconSize,iconSize);
			    RadioButton03.setCompoundDrawables(null,myImage,null,null);
			    RadioButton03.setTextColor(0xffff6600);
			    myImage = res.getDrawable(R.drawable.t_03);
			    myImage.setBounds(1, 1, iconSize,iconSize );
			    RadioButton04.setCompoundDrawables(null,myImage,null,null);
			    RadioButton04.setTextColor(0xff333333);
			    
			    //用户
			    tabhost.setCurrentTabByTag("HomePage_View");

			    MainActivity.myWebView.loadUrl("http://server.example/app-xb/user.php?"+urlmore);
			    MainActivity.myWebView.requestFocus();
			    
			    if (MainActivity.mPullRefreshWebView != null){
			    	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			    if (OtherFragment.mPullRefreshWebView != null){
			    	OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }	

			break;
	    }
	}
	/**
	 * When a tap changes the selection, onCheckedChanged runs first and does the navigation, and
	 * then this method does nothing. Re-tapping the button that is already checked reaches only
	 * this method, so the navigation is repeated here without restyling the icons.
	 */
	@Override
	public void onClick(View v) {
		// A tap that changed the selection was handled in onCheckedChanged.
		if (selectionChanged) {
			selectionChanged = false;
			return;
		}
	    
	  //启动地图位置参数默认
	    MyApp myapp=(MyApp)getApplication();
        // Built the same way as in onCheckedChanged, so a re-tap loads the same URL that the first
        // tap loaded.
        String la= myapp.getLa()+"";
	    String lo= myapp.getLo()+"";
	    String urlmore= "la="+la+"&lo="+lo;
	    
		// Mirrors the cases of onCheckedChanged without touching icons or colours, since the
		// checked button and its styling have not changed.
		switch(v.getId()){
			case R.id.bottom_menu_home:
				//分享首页      
			    Intent intent_Share = new Intent(getApplicationContext(), ShareActivity.class);
		        // Unlike the other buttons, re-tapping home does more than reload a page: it adds
		        // yet another share tab, so a third tap on home overall adds "Share2".
		        tabhost.addTab(tabhost.newTabSpec("Share"+shareTabCount).setIndicator("Share"+shareTabCount).setContent(intent_Share));
			    tabhost.setCurrentTabByTag("Share"+shareTabCount);
			    shareTabCount++;
			    if (MainActivity.mPullRefreshWebView != null){
			    	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			    if (OtherFragment.mPullRefreshWebView != null){
			    	OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }

				
			break;
			case R.id.RadioButton02:
			    tabhost.setCurrentTabByTag("HomePage_View");

			    // Reloading the page on a re-tap refreshes it even when this tab is already
			    // showing.
			    MainActivity.myWebView.loadUrl("http://server.example/app-xb/shanghulist.php?"+urlmore);
			    MainActivity.myWebView.requestFocus();
			    
			    if (MainActivity.mPullRefreshWebView != null){
			    	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			    if (OtherFragment.mPullRefreshWebView != null){
			    	OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			break;
			
			case R.id.RadioButton04:
			    tabhost.setCurrentTabByTag("HomePage_View");

			    // Loads the same page as the RadioButton04 case in onCheckedChanged.
			    MainActivity.myWebView.loadUrl("http://server.example/app-xb/wzxc.php?"+urlmore);
			    MainActivity.myWebView.requestFocus();
			    
			    if (MainActivity.mPullRefreshWebView != null){
			    	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			    if (OtherFragment.mPullRefreshWebView != null){
			    	OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			break;
			case R.id.RadioButton01:
			    tabhost.setCurrentTabByTag("HomePage_View");
			    // Loads the same page as the RadioButton01 case in onCheckedChanged.
			    MainActivity.myWebView.loadUrl("http://server.example/app-xb/todaylist.php?"+urlmore);
			    MainActivity.myWebView.requestFocus();

			    if (MainActivity.mPullRefreshWebView != null){
			    	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			    if (OtherFragment.mPullRefreshWebView != null){
			    	OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }

			break;
			case R.id.RadioButton03:
			    //用户
			    tabhost.setCurrentTabByTag("HomePage_View");
			    // Loads the same page as the RadioButton03 case in onCheckedChanged.
			    MainActivity.myWebView.loadUrl("http://server.example/app-xb/user.php?"+urlmore);
			    MainActivity.myWebView.requestFocus();
			    if (MainActivity.mPullRefreshWebView != null){
			    	MainActivity.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			    if (OtherFragment.mPullRefreshWebView != null){
			    	OtherFragment.mPullRefreshWebView.setPullToRefreshEnabled(false);
			    }
			break;
		}
	}
}
