/*
 * Builds the home screen: a banner pager whose data comes from a JSON array held by the
 * application object, a category grid loaded over HTTP with Volley, a district label filled by the
 * Baidu location client, and buttons that open a QR scanner or swap the host activity's content
 * for OtherFragment. onCreateView wires the views, resizes two containers to half their width once
 * laid out, starts the grid request and starts location updates. Between onStart and onStop a
 * single-thread executor fires every five seconds and posts to the handler, which moves the pager
 * forward and wraps to the first page after the last. Coordinates from each location fix are
 * stored on the application object, and click handlers later append them as la/lo query parameters
 * to the URL they hand over through setInfoTitle.
 */
package com.lc.minigo;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lc.minigo.tools.ViewPagerItemView;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MainFragment extends Fragment {
	private ImageView AimageView1;
	private ImageView imagesearch;//搜索
	private ImageView imageView2;//同城
	private ImageView imageView31;//二维码扫描
	private LocationClient mLocClient;
	/**
	 * Set to false just before the check in onCreateView, so the location client is started on
	 * every view creation.
	 */
	private boolean mIsStart;

	public static String TAG = "LocTestDemo";
	private LinearLayout L6;
	private FrameLayout F1;
	private ViewPagerAdapter viewPagerAdapter;
	/**
	 * Banner data shared by the handler, the adapter's getCount and instantiateItem; it is
	 * assigned both in onCreateView and in the adapter constructor.
	 */
	private JSONArray mJsonArray;
	private ArrayList<View> dots;
	private ViewPager viewPager;
	/**
	 * Page index shared by the handler, which increments it, and onPageSelected, which resets it
	 * to the page actually shown.
	 */
	private int currentItem;
	/**
	 * Recreated in each onStart, because onStop shuts the previous executor down and a shut-down
	 * executor accepts no new tasks.
	 */
	private ScheduledExecutorService scheduledExecutor;
	/**
	 * Last selected page, kept so its dot can be set back to normal when another page is selected.
	 */
	private int oldPosition = 0;
	private ProgressDialog progressDialog;
	private BaseAdapter girdadapter;
	private GridView gridView;
	/** The grid request's queue, stopped with its request when the fragment is destroyed. */
	private RequestQueue requestQueue;
	
	/**
	 * Bound to the looper of the thread that constructs the fragment, so paging asked for by the
	 * executor thread runs there instead of on the executor.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Example with three banners and currentItem 2: it becomes 3, setCurrentItem(3) is
			// past the last index, so the jump to page 0 without animation follows, and
			// onPageSelected(0) puts currentItem back to 0.
			currentItem++;
			if (mJsonArray != null) {
				viewPager.setCurrentItem(currentItem);
				if(currentItem > mJsonArray.length() - 1){
					viewPager.setCurrentItem(0, false);
				}
			}
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		View contactsLayout = inflater.inflate(R.layout.activity_main_fragment, container, false);
		imageView2 = (ImageView) contactsLayout.findViewById(R.id.imageView2);
		AimageView1 = (ImageView) contactsLayout.findViewById(R.id.AimageView1);
		imageView31 = (ImageView) contactsLayout.findViewById(R.id.imageView31);//二维码扫描 执行camra
		imagesearch = (ImageView) contactsLayout.findViewById(R.id.imageViewsearch);//搜索 执行查找
		textView1d = (TextView) contactsLayout.findViewById(R.id.textView1d);
		
		// Each view gets its own listener instance, but all of them dispatch on the clicked view's
		// id; textView1d and AimageView1 have no case and fall to default.
		imageView2.setOnClickListener(new ButtonListener());
		textView1d.setOnClickListener(new ButtonListener());
		AimageView1.setOnClickListener(new ButtonListener());
		imageView31.setOnClickListener(new ButtonListener());
		imagesearch.setOnClickListener(new ButtonListener());//搜索
		
		F1 = (FrameLayout) contactsLayout.findViewById(R.id.F1);
		L6 = (LinearLayout) contactsLayout.findViewById(R.id.L6);
		
		// Posted so it runs after layout, when getWidth is no longer zero. The height becomes half
		// of the width times the view's X scale; with a width of 720 and an identity matrix (scale
		// 1) the height becomes 360.
		L6.post(new Runnable() {
			public void run() {
				int dw = L6.getWidth();
				int dh = L6.getHeight();
				Matrix m = L6.getMatrix();
				float values[] = new float[10];
				m.getValues(values);
				float sx = values[Matrix.MSCALE_X];// 在矩阵数组里面分别是取 0，4的值
				float sy = values[Matrix.MSCALE_Y];
				// 计算图片放大之后的长宽
				int cw = (int) (dw * sx);
				int i = (int) (dh * sy);
				//获取当前要修改的VIew
				ViewGroup.LayoutParams lp = L6.getLayoutParams();
				//重新设置当前的高度
				lp.height = cw * 1 / 2;
				L6.setLayoutParams(lp);
			};}
		);
		// Same half-width sizing as for L6, applied to F1.
		F1.post(new Runnable() {
			public void run() {
				int dw = F1.getWidth();
				int dh = F1.getHeight();
				Matrix m = F1.getMatrix();
				float values[] = new float[10];
				m.getValues(values);
				float sx = values[Matrix.MSCALE_X];// 在矩阵数组里面分别是取 0，4的值
				float sy = values[Matrix.MSCALE_Y];
				// 计算图片放大之后的长宽
				int cw = (int) (dw * sx);
				int i = (int) (dh * sy);
				//获取当前要修改的VIew
				ViewGroup.LayoutParams lp = F1.getLayoutParams();
				//重新设置当前的高度
				lp.height = cw * 1 / 2;
				F1.setLayoutParams(lp);
			};}
		);
		// If the application holds no array yet, getCount returns 0 and the pager shows no pages.
		MyApp myapp = ((MyApp)getActivity().getApplication());
		mJsonArray = myapp.mJsonArray; 
		
		// Exactly five indicator dots. onPageSelected picks one by position modulo the dot count.
		dots = new ArrayList<View>();
		dots.add(contactsLayout.findViewById(R.id.dot_0));//焦点dot
		dots.add(contactsLayout.findViewById(R.id.dot_1));
		dots.add(contactsLayout.findViewById(R.id.dot_2));
		dots.add(contactsLayout.findViewById(R.id.dot_3));
		dots.add(contactsLayout.findViewById(R.id.dot_4));
		viewPager = (ViewPager) contactsLayout.findViewById(R.id.vp);
		gridView = (GridView) contactsLayout.findViewById(R.id.home_gridview);
		// Starts the asynchronous grid request; this is also where requestQueue and progressDialog
		// get their values, and onDestroy relies on both.
		initGridView();
	    initView();//初始化显示viewpager mJsonArray
	    
	    mIsStart = false;
	    // The listener is registered before start so that the first location fix already reaches
	    // MyLocationListenner.
	    mLocClient = new LocationClient(getActivity().getApplication());
   		mLocClient.registerLocationListener(new MyLocationListenner());
   		setLocationOption(); 
   		if( !mIsStart){
   			// 定位初始化
   			setLocationOption();
   			// Updates continue until onDestroy calls stop.
   			mLocClient.start();
   			mIsStart = true;
   		}
		return contactsLayout;
	}
	
private void initdata() {
	
		// The response is parsed as a JSON array of objects carrying pic and url fields, one
		// object per grid cell.
		StringVolley1("http://app.example/interface/mnjk.php");
	}

	private void initGridView() {
		 initdata();
	}
	private String[] titles;
	private ArrayAdapter<String> adapter;
	private SimpleAdapter simpleAdapter;
	private LinkedList<Map<String, Object>> listItems;
	private void initView() {
		// The adapter constructor writes the same array back into the outer mJsonArray field.
		viewPagerAdapter = new ViewPagerAdapter(getActivity().getApplicationContext(), mJsonArray);
		viewPager.setAdapter(viewPagerAdapter);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
		scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
		// The first tick comes two seconds after start and then one every five seconds; each tick
		// only posts a message to the handler.
		scheduledExecutor.scheduleAtFixedRate(new MyPageTask(), 2, 5,
				TimeUnit.SECONDS);// 定时启动播放viewPage线程
	}


	@Override
	public void onStop() {
		super.onStop();
		// 停止自动播放viewPage线程
		if (scheduledExecutor != null) {
			// shutdown stops future runs; a tick already running can still post one more message.
			scheduledExecutor.shutdown();
		}
	}
	
	@Override
	public void onDestroy() {
		// Stops location updates that began in onCreateView, and the grid request with its
		// queue. A cancelled request answers nothing, so its loading dialog is closed here.
		mLocClient.stop();			
		// Matches the tag StringVolley1 put on its request, which is this fragment.
		requestQueue.cancelAll(this);
		requestQueue.stop();
		progressDialog.dismiss();
		super.onDestroy();
	}
	
	
	/**
	 * 设置相关参数
	 */
	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开GPS
		option.setCoorType("bd09ll");// 设置坐标类型
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setPoiExtraInfo(true);
		option.setPoiNumber(10);
		option.setAddrType("all");// 设置地址信息
		option.setScanSpan(1);
		option.setPriority(1);
		option.disableCache(true);// 禁止启用缓存定位
		// The options only reach the client through this call; building the option object alone
		// changes nothing.
		mLocClient.setLocOption(option);
	}
	private TextView textView1d = null;
	/**
	 * location.getDistrict() reaches here through StringBuffer.append, which writes the text
	 * "null" for a null value, so that text makes the fixed label show instead. Any exception,
	 * such as a null str, is printed and the label is left as it was.
	 */
	public void logMsg(String str) {
		try {
			if (!str.equals("null")) {
				textView1d.setText(str);
			} else {
				textView1d.setText("我圈我点");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Checks only the GPS provider; a network provider being on does not make this return true.
	 */
	public boolean isGPSEnabled() {
		LocationManager alm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
		if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Opens the system location settings. If no activity handles that action, it retries with the
	 * general settings screen and ignores a second failure.
	 */
	public void openGPSSetting() {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(intent);
		} catch (android.content.ActivityNotFoundException ex) {
			// The location settings activity was not found; show the general settings.
			intent.setAction(Settings.ACTION_SETTINGS);
			try {
				startActivity(intent);
			} catch (Exception e) {
			}
		}
	}
	
	
	private int[] imageIds = new int[] {R.drawable.t_meishi, R.drawable.t_jingdian, R.drawable.t_jiudian,
			R.drawable.t_gouwu, R.drawable.t_xiuxian, R.drawable.t_xiaochi, R.drawable.t_shenbian,
			R.drawable.t_shuma, R.drawable.t_gengduo };
	
	private String[] names = { "美食","景点","酒店","购物中心","休闲娱乐","电影","身边便利","数码家电","更多分类" };

	/**
	 * On each fix, stores latitude and longitude on the application object when a district was
	 * resolved, then shows the district on the label; any exception is printed and dropped.
	 */
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			try {
				if (location == null)
					return;
				StringBuffer sb = new StringBuffer(256);
				double la = location.getLatitude();
				double lo = location.getLongitude();
				sb.append(location.getDistrict());
				// "null" here means getDistrict returned null; the coordinates are then not
				// stored, and clicks keep using the previous la/lo values.
				if(!sb.toString().equals("null")){
					 MyApp  myapp = ((MyApp) getActivity().getApplication());
					 myapp.setLa(la);
					 myapp.setLo(lo);
				}
				logMsg(sb.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		@Override
		public void onReceivePoi(BDLocation poiLocation) {}
	}

	
	private class ButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        	
        	OtherFragment sf = new OtherFragment();
  	  		ShareActivity ma =  ( ShareActivity) getActivity(); 
  	  		MyApp  myapp = ((MyApp) getActivity().getApplication());    
  	  		String  la = String.valueOf(myapp.getLa());
        	String  lo = String.valueOf(myapp.getLo());
        	// Example: la 30.5 and lo 114.3 give "la=30.5&lo=114.3"; the same string goes to the
        	// scanner and is appended after "?" to the two fixed URLs below.
        	String  urlmore = "la="+la+"&lo="+lo;
        	String url="";
            switch (v.getId()) {
                case R.id.imageView31: 
                    Intent openCameraIntent = new Intent(getActivity(), CaptureActivity.class);
                  	// The scanner receives only the coordinate query string, under the extra key
                  	// "urlcs".
                  	openCameraIntent.putExtra("urlcs", urlmore);
                    startActivity(openCameraIntent);
                    break;
            	case R.id.imageView2: 
            		  ma.switchContent(sf);                 	
            		  url = "http://app.example/app-xb/diqu.php";
            		  url = url + "?" +urlmore;
                      myapp.setInfoTitle(url);
            		break;
            	case R.id.imageViewsearch:
          		  ma.switchContent(sf); 
          		  url = "http://app.example/app-xb/select.php";
          		  url = url + "?" +urlmore ;
                  myapp.setInfoTitle(url);
          		break; 
            	default: 
        			break;
            }
        }
	}
	
	
	//字符串网络请求
		public String StringVolley(String url) {
			// Each call builds its own queue, and the method returns null at once; the answer only
			// ever reaches the listener below.
			RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
			StringRequest sRequest = new StringRequest(Request.Method.GET, url,
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							if (response.equals("1") || response == null) {
								Log.i("aaa", "aaa");
							} else {
								Log.i("aaa", "aaa");
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							System.out.println("sorry,Error");
						}
					});
			// Turns off Volley's cache so every call goes to the network.
			sRequest.setShouldCache(false);
			requestQueue.add(sRequest);
			return null;

		}
		public String StringVolley1(String url) {
			// Overwrites the requestQueue and progressDialog fields that onDestroy later stops and
			// dismisses.
			requestQueue = Volley.newRequestQueue(getActivity());
			// The dialog is dismissed once any answer or error is handled, and at destroy.
			progressDialog = ProgressDialog.show(getActivity(), "", "Loading...");
	        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			StringRequest sRequest = new StringRequest(Request.Method.GET, url,
					new Response.Listener<String>() {
						private Bitmap bmp = null;
						private String PIC = "";
						private JSONObject jo;
						private byte[] data;
						// Filled in response order, so grid position i always maps to
						// urllist.get(i).
						private List<String> urllist=new ArrayList<String>();
						
						@Override
						public void onResponse(String response) {
							if (response.equals("") || response == null) {
								progressDialog.dismiss();
							} else {
								try {
									// A body that is not a JSON array throws JSONException, which
									// the catch below handles by closing the dialog.
									JSONArray jsonArray = new JSONArray(response.toString().trim());
									 listItems = new LinkedList<Map<String,Object>>();
									 HashMap<String, Object> listItem;
									 //循环获取JSONArray每一个值
									for (int i = 0; i < jsonArray.length(); i++) {
										 jo = jsonArray.getJSONObject(i);
										 PIC = jo.optString("pic");
										 String TEXT = jo.optString("text");
										 String URL = jo.optString("url");
										  
										  urllist.add(URL); 
										  
										 listItem = new HashMap<String, Object>();
										 listItem.put("pic",PIC);
										 listItems.add(listItem);
									}
									Log.e("put",listItems.toString());
							      DisplayMetrics metric = new DisplayMetrics();
							        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
									int width = metric.widthPixels;  // 屏幕宽度（像素）
									int height = metric.heightPixels;  // 屏幕高度（像素）
							        // The screen width in pixels is passed to MyAdapter along with
							        // the items.
							        girdadapter = new MyAdapter(getActivity(),listItems,width);
									 // A transparent selector hides the grid's default pressed
									 // highlight.
									 gridView.setSelector( new ColorDrawable(Color.TRANSPARENT));
									 gridView.setAdapter(girdadapter);
									 gridView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
										 private long mCurTime;
										 private long mLastTime;   
								            @Override
								            public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
								            	// Tracks the time between consecutive taps. Both
								            	// branches below navigate the same way.
								            	mLastTime = mCurTime;  
							                	mCurTime = System.currentTimeMillis();   
							                	// 双击与单击执行相同的跳转
								              	if (mCurTime - mLastTime < 300) {   
								              		OtherFragment sf = new OtherFragment();
									                ShareActivity ma =  ((ShareActivity) getActivity());
								                	MyApp  myapp = ((MyApp) getActivity().getApplication());    
										        	String  la = String.valueOf(myapp.getLa());
								                	String  lo = String.valueOf(myapp.getLo());
								                	String  urlmore = "la="+la+"&lo="+lo;
												    if(urllist != null){
											     	   for (int i = 0; i < urllist.size(); i++) {
												     		 if ( i == position ) {
												     			ma.switchContent(sf);
												     			String url = urllist.get(i);
													        	// The stored url is joined with "&", so it is
													        	// expected to already carry a query; "x.php?id=3"
													        	// becomes "x.php?id=3&la=30.5&lo=114.3".
													        	url = url+"&"+urlmore;
												    			myapp.setInfoTitle(url);
												    		  }
												     	    }
									     	  	        }
								              	   }else{
								              		 OtherFragment sf = new OtherFragment();
										                ShareActivity ma =  ((ShareActivity) getActivity());
									                	MyApp  myapp = ((MyApp) getActivity().getApplication());    
											        	String  la = String.valueOf(myapp.getLa());
									                	String  lo = String.valueOf(myapp.getLo());
									                	String  urlmore = "la="+la+"&lo="+lo;
													    if(urllist != null){
												     	   for (int i = 0; i < urllist.size(); i++) {
													     		 if ( i == position ) {
													     			ma.switchContent(sf);
													     			String url = urllist.get(i);
														        	url = url+"&"+urlmore;
													    			myapp.setInfoTitle(url);
													    		  }
													     	    }
										     	  	        }
								              	   }
								            }
								  });  
								 
									if (progressDialog.isShowing() && progressDialog != null) {
										progressDialog.dismiss();
									}
								} catch (JSONException e) {
									// The dialog is still closed for a malformed body, so the
									// screen is not left behind the loading box.
									e.printStackTrace();
									progressDialog.dismiss();
								}
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							if (progressDialog.isShowing() && progressDialog != null) {
								progressDialog.dismiss();
							}
							System.out.println("sorry,Error");
							// Failed requests are reported to the user with a long toast after the
							// dialog closes.
							Toast.makeText(getActivity(),"Sorry 网络不通...", Toast.LENGTH_LONG)	.show();
						}
					});
			sRequest.setShouldCache(false);
			// This tag is what lets onDestroy's cancelAll(this) find the request.
			sRequest.setTag(this);
			requestQueue.add(sRequest);
			return null;
		}

	/**
	 * Keeps one item view per position in mHashMap. The first instantiateItem for a position
	 * builds the view, fills it from that JSON object and adds it to the pager; later calls reuse
	 * and reload it. destroyItem only recycles the view, leaving it cached and in the container.
	 */
	public class ViewPagerAdapter extends PagerAdapter {
		public List<View> mListViews;
		private Context mContext;
		private HashMap<Integer, ViewPagerItemView> mHashMap;
		public ViewPagerAdapter(Context context, JSONArray arrays) {
			mContext = context;
			mJsonArray = arrays;
			mHashMap = new HashMap<Integer, ViewPagerItemView>();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			ViewPagerItemView itemView = (ViewPagerItemView) object;
			itemView.recycle();
		}

		@Override
		public void finishUpdate(View view) {
		}

		@Override
		public int getCount() {
			return mJsonArray != null ? mJsonArray.length() : 0;
		}

		private String url;
		/**
		 * Read when the adapter is constructed, so the fragment must be attached to an activity at
		 * that point.
		 */
		MyApp  myapp = ((MyApp) getActivity().getApplication());    
		@Override
		public Object instantiateItem(View container, int position) {
			final ViewPagerItemView itemView;
			if (mHashMap.containsKey(position)) {
				itemView = mHashMap.get(position);
				itemView.reload();
			} else {
				itemView = new ViewPagerItemView(mContext);
				try {
					// If the entry is missing, the JSONException is printed and the view is cached
					// without data.
					JSONObject dataObj = (JSONObject) mJsonArray.get(position);//JSONArray 转为 JSONObject 
					itemView.setData(dataObj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mHashMap.put(position, itemView);
				((ViewPager) container).addView(itemView);
			}
			 final ViewPagerItemView view=itemView;
			 
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 OtherFragment sf = new OtherFragment();
					 ShareActivity ma =  ( ShareActivity) getActivity();
					 // The banner passes along the text shown in its album-name view as the URL
					 // for OtherFragment.
					 url=view.mALbumNameTextView.getText().toString();
					 myapp.setInfoTitle(url);		                 
					 ma.switchContent(sf);
					
				}
			});
			return itemView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as its key, so plain identity is enough
			// here.
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the pager restores no adapter state.
			return null;
		}

		@Override
		public void startUpdate(View view) {
		}

	}
	
	/**
	 * Runs on the executor thread and only posts an empty message, so all pager work happens on
	 * the handler's thread.
	 */
	private class MyPageTask implements Runnable {

		@Override
		public void run() {
			handler.sendEmptyMessage(0);
		}
	}
	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int position) {}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {}

		@Override
		public void onPageSelected(int position) {
			currentItem = position;
			// The new dot is set before the old one is cleared. With five dots, page 6 lights dot
			// 1; on the first selection oldPosition is 0, so dot 0 is cleared.
			dots.get(position%dots.size()).setBackgroundResource(R.drawable.dot_focused);
			dots.get(oldPosition%dots.size()).setBackgroundResource(R.drawable.dot_normal);

			oldPosition = position;
		}

	}
}
