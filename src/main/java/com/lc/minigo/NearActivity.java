/*
 * Shows nearby shops as markers on a map around the user's stored location and lets the user open
 * a shop's page from a marker popup. onCreate sets up the map manager and reads coordinates from
 * the application, then init binds the title bar, configures the map and starts ShopListRequest.
 * When the response arrives, jiexiShop fills shopList and reaches initMap2 through
 * initGetShopInfoResult; initMap2 rebuilds the marker overlay and centres the map. Marker 0 is
 * always the user's own position, so marker n matches shopList entry n-1, a mapping the tap and
 * popup handlers rely on. Refresh and the first drop-down entry repeat this cycle after clearing
 * the markers and the popup.
 */
package com.lc.minigo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lc.entity.HttpManager;
import com.lc.entity.PopAdpter;
import com.lc.entity.ShopListInfo;
import com.lc.minigo.util.Constant;
import com.lc.minigo.util.PopMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class NearActivity extends Activity implements View.OnClickListener {
	
	private final String TAG = NearActivity.class.getSimpleName();
	private PopupWindow popType;
	private TextView tvTitleBar; // 头部栏控件
	private ImageView ivTitleBar;
	private RelativeLayout titlebar_layout;
	private PopAdpter popadpterType;
	private ListView popListType;
	private ProgressDialog progressDialog;
	private TextView tvList;
	private TextView tvRefresh;
	private String text = "";
	
	private MapView mMapView = null; 
	private MapController mMapController =null;
	private MyOverlay mOverlay = null;
	private PopupOverlay pop = null;		
	private TextView near_titlebar_tv_title;
	private ImageView imagelocation;
	private PopMenu popMenu;
	
	private ArrayList<OverlayItem> mItems = null;
	private TextView popupText = null;	// 泡泡view
	private TextView popleft = null;
	private TextView popright = null;
	private View viewCache = null;
	private View popupInfo = null;
	private Button button = null;
	private OverlayItem mCurItem = null;
	/**
	 * Index of the last tapped marker; 0 means the own-location marker, and any other value n
	 * selects shopList entry n-1.
	 */
	private int position = 0;
	
	/**
	 * 经纬度，默认值
	 */
	private double lng = 113.121453;	
	/**
	 * Map centre and own-location marker in degrees; they are overwritten from the application's
	 * stored coordinates on create, refresh, relocate and the first drop-down entry.
	 */
	private double lat = 36.198846;
	/**
	 * Static handle that the listeners use to finish this screen after starting another activity.
	 */
	public static NearActivity instance = null;	
	private static final int DLG_EXIT = 0;
	private ShopListInfo shopListInfo = new ShopListInfo();
	/**
	 * Filled by jiexiShop and read by initOverlay and the popup listener; its order must match the
	 * marker order after the own-location item.
	 */
	private List<ShopListInfo> shopList = new ArrayList<ShopListInfo>();
	private Context context = this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // 地图初始化
		 MyApp app = (MyApp)this.getApplication();
		 // The null check makes the map manager be created and initialised once per application
		 // object; this happens before setContentView inflates the layout that holds the map view.
		 if (app.mBMapManager == null) {
			 app.mBMapManager = new BMapManager(this);
			 /**
			  * 如果BMapManager没有初始化则初始化BMapManager
			  */
			 app.mBMapManager.init(new MyApp.MyGeneralListener());
		 }
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_near);
		instance = this;
		
		//获取application中经纬度数据
		MyApp myapp = (MyApp) this.getApplication();
		String la = myapp.getLa() + "";
		String lo = myapp.getLo() + "";
		if(la != ""){
			lng = Double.valueOf(lo);
			lat = Double.valueOf(la);
		}
		
		init();
		initpopmenu();
	}
	/**
	 * Only entry 0 of the drop-down menu acts: it reloads coordinates, clears the markers and the
	 * popup, then reruns init to fetch shops again; the other entries only close the menu.
	 */
	AdapterView.OnItemClickListener popmenuItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			System.out.println("下拉菜单点击" + position);
			MyApp myapp = (MyApp) getApplication();
			String la = myapp.getLa() + "";
			String lo = myapp.getLo() + "";
			switch (position) {
			case 0:
				if(la != ""){
					lng = Double.valueOf(lo);
					lat = Double.valueOf(la);
				}
				if (mOverlay != null) {
					mOverlay.removeAll();
				}
				if (pop != null) {
					pop.hidePop();
				}
				// The popup background button is taken off the map so no stale popup view stays
				// after the overlay is cleared.
				mMapView.removeView(button);
				mMapView.refresh();
				Toast.makeText(NearActivity.this, "定位成功！", Toast.LENGTH_SHORT).show();
				
				init();
				break;
			}
			popMenu.dismiss();
		}
	};
	
	View.OnClickListener onViewClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btn_title_back) {
				// DLG_EXIT is passed to the activity's managed dialog mechanism.
				showDialog(DLG_EXIT);
			} else if (v.getId() == R.id.near_titlebar_tv_title) {
				popMenu.showAsDropDown(v);
			}
		}
	};
	
	private void initpopmenu() {
		near_titlebar_tv_title = (TextView) this.findViewById(R.id.near_titlebar_tv_title);
		near_titlebar_tv_title.setOnClickListener(onViewClick);
		popMenu = new PopMenu(context);
		// Four labels are shown, but the click listener reacts only to position 0.
		popMenu.addItems(new String[]{"钟点","招待所","快捷","星级"});
		popMenu.setOnItemClickListener(popmenuItemClickListener);
	
	}
	/**
	 * Every call binds the title bar and map again and starts a new network request; the markers
	 * appear only after that request completes.
	 */
	private void init() {
		initTitleBar();
		initMap1();
		ShopListRequest request = new ShopListRequest();
		MyApp myapp = (MyApp) this.getApplication();
		String la = myapp.getLa() + "";
		String lo = myapp.getLo() + "";
		// The coordinates are read again here rather than taken from lat/lng, so the request
		// always uses the application's current values.
		request.execute(HttpManager.urlShops(la, lo));
	}
	
	private void initMap1() {
		mMapView = (MapView) findViewById(R.id.nearMapView);
		mMapController = mMapView.getController(); //获取地图控制器
		mMapController.enableClick(true); 		   //开启地图的点击响应事件 
		// Zoom level 15 is applied on every init, so a refresh also resets any zoom the user
		// chose.
		mMapController.setZoom(15);
		mMapView.setBuiltInZoomControls(true);		//设置启用内置的缩放控件
	}
	private void initMap2(){
		
		initOverlay();
		// GeoPoint takes integer microdegrees: the default latitude 36.198846 becomes 36198846,
		// and the cast truncates anything past six decimals.
		GeoPoint p = new GeoPoint((int)(lat * 1E6), (int)(lng * 1E6));
        mMapController.setCenter(p);
	}
	/**
	 * Builds a fresh overlay holding the own-location item first and then one item per shop, adds
	 * it to the map, and recreates the popup views and listener that onTap uses.
	 */
	public void initOverlay() {
		// A refresh builds a new overlay, so the one it replaces leaves the map.
		mMapView.getOverlays().remove(mOverlay);
		mOverlay = new MyOverlay(getResources().getDrawable(R.drawable.icon_gcoding), mMapView);
	    GeoPoint pMy = new GeoPoint((int)(lat * 1E6), (int)(lng * 1E6));
        OverlayItem itemMy = new OverlayItem(pMy, "我的位置",
                "");
        itemMy.setMarker(getResources().getDrawable(R.drawable.icon_geo));
        mOverlay.addItem(itemMy);
		try{
			for(int i = 0;i < shopList.size(); i++){
			    // Shop coordinates arrive as strings; a value that fails Double.valueOf ends the
			    // loop, so markers added before the bad entry stay and the later ones are dropped.
			    GeoPoint p1 = new GeoPoint((int)(Double.valueOf(shopList.get(i).getLa()) * 1E6), (int)(Double.valueOf(shopList.get(i).getLo()) * 1E6));
				OverlayItem item1 = new OverlayItem(p1, shopList.get(i).getName(),
		                "");
				mOverlay.addItem(item1);
			}
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}
		
	    // A separate snapshot of the overlay's items at build time; it is not updated when the
	    // overlay is cleared later.
	    mItems = new ArrayList<OverlayItem>();
        mItems.addAll(mOverlay.getAllItem());
        
	    /**
	     * 将overlay 添加至MapView中
	     */
	    
	    mMapView.getOverlays().add(mOverlay);
	    mMapView.refresh();
	    viewCache = getLayoutInflater().inflate(R.layout.custom_text_view,null);
	    popupInfo = viewCache.findViewById(R.id.popinfo);
	    popupText = (TextView) viewCache.findViewById(R.id.textcache);
	    popleft = (TextView) viewCache.findViewById(R.id.popleft);
	    popright = (TextView) viewCache.findViewById(R.id.popright);
	    
	    button = new Button(this);
	    button.setBackgroundResource(R.drawable.pop_map_bg);
	    
		PopupClickListener popListener = new PopupClickListener() {

			@Override
			public void onClickedPopup(int index) {
				// All three popup indices do the same thing: open the detail screen for the
				// selected shop and finish this one. Position 0, the user's own marker, is
				// ignored.
				if (index == 0) {
					if (position != 0) {
						Intent intent = new Intent();
						intent.setClass(NearActivity.this, TabMenuActivityzhusu.class);
						// Marker position minus one gives the shop index, for example tapping
						// marker 3 opens shopList entry 2.
						intent.putExtra("shopId", shopList.get(position - 1).getUrl());
						startActivity(intent);
						NearActivity.instance.finish();
						Log.e("position", position + "");
						mOverlay.updateItem(mCurItem);
						mMapView.refresh();
					}
				} else if (index == 1) {
					if (position != 0) {
						Intent intent = new Intent();
						intent.setClass(NearActivity.this, TabMenuActivityzhusu.class);
						intent.putExtra("shopId", shopList.get(position - 1).getUrl());
						startActivity(intent);
						NearActivity.instance.finish();
						Log.e("position", position + "");
						mOverlay.updateItem(mCurItem);
						mMapView.refresh();
					}
				}
				else if(index ==2){
					if (position != 0) {
						Intent intent = new Intent();
						intent.setClass(NearActivity.this, TabMenuActivityzhusu.class);
						intent.putExtra("shopId", shopList.get(position - 1).getUrl());
						startActivity(intent);
						NearActivity.instance.finish();
						Log.e("position", position + "");
						mOverlay.updateItem(mCurItem);
						mMapView.refresh();
					}
				}
			}

		};
		 pop = new PopupOverlay(mMapView, popListener);
		 
	}
	/**
	 * Overlay whose tap handlers record the selected marker, store its coordinates on the
	 * application and show or hide the popup.
	 */
	public class MyOverlay extends ItemizedOverlay {
        public MyOverlay(Drawable defaultMarker,MapView mapView) {
            super(defaultMarker,mapView);
        }
        
        @Override
        public boolean onTap(int index) {
        	position = index;
        	OverlayItem item = getItem(index);
        	mCurItem = item;
        	popupText.setText(getItem(index).getTitle());
        	popleft.setText("导航");
        	MyApp myapp = (MyApp) getApplication();
        	// The point is stored back in degrees: a latitude of 36198846 microdegrees becomes
        	// 36.198846.
        	myapp.setLa1(item.getPoint().getLatitudeE6() / 1E6);
        	myapp.setLo1(item.getPoint().getLongitudeE6() / 1E6);
        	
        	// No popup for the own-location marker, since it has no shop behind it.
        	if (position != 0) {
	        	// The popup is drawn from a bitmap rendered from popupInfo, whose text was set
	        	// just above, so the text must be set before this call.
	        	Bitmap[] bitMaps = {BMapUtil.getBitmapFromView(popupInfo)};
	            pop.showPopup(bitMaps, item.getPoint(),32);   	
        	}

        	return true;
        }
        
        @Override
        public boolean onTap(GeoPoint pt, MapView mMapView) {
        	// A tap anywhere on the map hides the popup; returning false leaves the tap unconsumed
        	// for other handlers.
        	if (pop != null) {
				pop.hidePop();
				mMapView.removeView(button);
			}	
            return false;
        }
        
    }
	

	
	@Override
	protected void onPause() {
		// The map view's own lifecycle methods are forwarded from each matching activity callback.
		mMapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		//退出时销毁地图
		mMapView.destroy();
		super.onDestroy();
	}
		
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mMapView.onRestoreInstanceState(savedInstanceState);
	}
	
	/*
	 * 头部导航栏（title)
	 */

	private void initTitleBar() {

		titlebar_layout = (RelativeLayout) findViewById(R.id.near_title_bar);
		ivTitleBar = (ImageView) findViewById(R.id.near_titlebar_iv_title);
		ivTitleBar.setOnClickListener(this);
		tvList = (TextView) findViewById(R.id.near_titlebar_btn_list);
		tvRefresh = (TextView) findViewById(R.id.near_titlebar_btn_refresh);
		imagelocation = (ImageView) findViewById(R.id.imagelocation);
		tvList.setOnClickListener(this);
		tvRefresh.setOnClickListener(this);
		imagelocation.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		MyApp myapp = (MyApp) getApplication();
		String la = myapp.getLa() + "";
		String lo = myapp.getLo() + "";
		switch (v.getId()) {
//		刷新
		case R.id.near_titlebar_btn_refresh:
			// Refresh clears markers and the popup and then reruns init; the new markers appear
			// once the new shop request returns.
			if(la != ""){
				lng = Double.valueOf(lo);
				lat = Double.valueOf(la);
			}
			if (mOverlay != null) {
				mOverlay.removeAll();
			}
			if (pop != null) {
				pop.hidePop();
			}
			mMapView.removeView(button);
			mMapView.refresh();
			Toast.makeText(this, "定位成功！", Toast.LENGTH_SHORT).show();
			
			init();
			break;
		case R.id.near_titlebar_tv_title:
			offType(titlebar_layout);
			break;
		case R.id.near_titlebar_iv_title:
			offType(titlebar_layout);
			break;
//		列表模式
		case R.id.near_titlebar_btn_list:
			// List mode passes a listing address with la and lo query parameters as the "shopId"
			// extra to the same screen used for a single shop.
			String urlmore = "la=" + la + "&lo=" + lo;
			String url = "http://shop.example/app-xb/prolist.php?lm_id=32&lanmu=1";
			url = url + "&" + urlmore;
			Intent intent = new Intent();
			intent.setClass(this, TabMenuActivityzhusu.class);
			intent.putExtra("shopId", url);
			startActivity(intent);
			NearActivity.instance.finish();
			break;
//		定位到当前位置
		case R.id.imagelocation:
			if(la != ""){
				lng = Double.valueOf(lo);
				lat = Double.valueOf(la);
			}
			// Only moves the view to the stored position; it fetches no shops and leaves the
			// markers unchanged.
			mMapView.getController().animateTo(new GeoPoint((int)(lat * 1E6), (int)(lng * 1E6)));
			
			break;
		}
	}

	/*
	 * 二级拉开菜单view
	 */
	public void offType(RelativeLayout v) {

		if (popType != null && popType.isShowing()) {
			popType.dismiss();
		} else {
			getPopType(v);
			popType.showAsDropDown(v);
		}
	}

	/*
	 * 二级下拉列表设置
	 * 
	 */
	private void getPopType(RelativeLayout v) {
		// A window that already exists is not showing here, because offType dismisses a visible
		// one itself, so dismiss does nothing and the window is reused; it is created only on the
		// first call.
		if (popType != null) {
			popType.dismiss();
		} else {
			initPopWinType();
		}
	}

	/*
	 * 二次下拉对应列表
	 */
	@SuppressLint("CutPasteId")
	private void initPopWinType() {
		View popWinViewType = LayoutInflater.from(this).inflate(
				R.layout.list_pop_layout_near, null, false);
		Log.i("log", "已经执行到这了");
		/* 获取屏幕尺寸 */
		WindowManager managerType = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int k = managerType.getDefaultDisplay().getHeight();
		int j = managerType.getDefaultDisplay().getWidth();

		/* 新建PopupWindow对象 */
		popType = new PopupWindow(popWinViewType, j, k);
		popWinViewType.setFocusable(true);// 取得焦点

		/* 更新PopupWindow */
		popType.update();

		popType.setFocusable(true);
		popType.setTouchable(true);
		popType.setOutsideTouchable(true);

		/* ListView */
		popListType = (ListView) popWinViewType.findViewById(R.id.pop_list_near);
		/* 自定义 PopAdapter */
		popadpterType = new PopAdpter(NearActivity.this, Constant.namesTypeNear);
		popadpterType.notifyDataSetChanged();

		/* 装载PopAdapter */
		popListType.setAdapter(popadpterType);
		popListType.setItemsCanFocus(true);
		popListType.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		/* popwin所占区域的触屏事件处理 */
		popType.getContentView().setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on the popup's content closes it.
				popType.dismiss();
				return true;
			}
		});

		/* 键盘事件处理 */
		popListType.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
				/* 返回键 */
				case KeyEvent.KEYCODE_BACK:
					/* 隐藏菜单 */
					if (popType != null && popType.isShowing()) {
						popType.dismiss();
					}
					break;
				}
				// Returning true consumes every key while the list has focus, not only the back
				// key.
				return true;
			}
		});
	}

	/**
	 * 联网请求商家信息异步类
	 * 
	 */
	private class ShopListRequest extends AsyncTask<Object, Void, String> {
		private String url;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(NearActivity.this);
			Constant.showProgressDialog(progressDialog);
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Object... params) {
			url = (String) params[0];
			return HttpManager.getStringContent(url);
		}

		@Override
		protected void onPostExecute(String result) {
			// jiexiShop appends to this same list and returns it, so clearing first stops shops
			// from an earlier request being duplicated.
			shopList.clear();
			shopList = jiexiShop(result);
			// The dialog is closed whether parsing succeeded or not.
			Constant.exitProgressDialog(progressDialog);
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}

	/**
	 * 
	 * 请求回来的信息中商家名字等信息异步子类请求完之后处理分析数据
	 */

	private List<ShopListInfo> jiexiShop(String result) {
		
		try {
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jo = (JSONObject) jsonArray.get(i);
				int Id = jo.optInt("Id");
				String name = jo.optString("name");
				String url = jo.optString("url");
				String la = jo.optString("la");
				String lo = jo.optString("lo");
				shopListInfo = new ShopListInfo(Id, name, url, la, lo);
				shopList.add(shopListInfo);
			}
			initGetShopInfoResult();
		} catch (JSONException e) {
			Log.e(TAG, "解析失败！");
		}	
		return shopList;	
	}
	
	/**
	 * Only step is initMap2, which rebuilds the markers and then centres the map.
	 */
	private void initGetShopInfoResult() {
		initMap2();
	}

}
