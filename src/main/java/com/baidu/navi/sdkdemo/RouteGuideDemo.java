/*
 * Converts a start and an end point from the application object into navigator coordinates and
 * launches turn-by-turn navigation between them. onCreate starts the navigation engine, asks for
 * the end point's address to show in end_node, and fires two asynchronous Volley requests to the
 * coordinate conversion service. The raw replies to these requests land in starstring and
 * endstring. When the button is pressed, launchNavigator parses those replies, shifts each point
 * against the offset the service reports, and launches the navigator. The listener then opens
 * BNavigatorActivity. Pressing the button before a reply arrives leaves that point unconverted.
 */
package com.baidu.navi.sdkdemo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.util.verify.BNKeyVerifyListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lc.minigo.MyApp;
import com.lc.minigo.R;

public class RouteGuideDemo extends Activity {
	/*
	 * 申请的key
	 */
	private static final String ACCESS_KEY = "";
	/*
	 * demo的category
	 */
	private static final String CATEGORY_SDK_DEMO = "android.intent.category.BAIDUNAVISDK_DEMO";

	/*
	 * 起点地址,返回的地址
	 */
	private TextView start_node;
	private TextView end_node;	
	
	private MKSearch mMKSearch;
	
	private BMapManager mapManager;

	/*
	 * 百度地图坐标转换接口返回的数据
	 */
	private String starstring = "";
	/**
	 * These hold the raw replies for the start and end points and are written by the Volley
	 * listeners on their own schedule, so they are read only at button press.
	 */
	private String endstring = "";
	private String response;

	private boolean mIsEngineInitSuccess = false;

	private BNaviEngineManager.NaviEngineInitListener mNaviEngineInitListener = new BNaviEngineManager.NaviEngineInitListener() {
		public void engineInitSuccess() {
			mIsEngineInitSuccess = true;
		}

		public void engineInitStart() {
		}

		public void engineInitFail() {
		}
	};

	/*
	 * 密钥验证的回调
	 */
	private BNKeyVerifyListener mKeyVerifyListener = new BNKeyVerifyListener() {

		public void onVerifySucc() {

		}

		public void onVerifyFailed(final int errorCode, final String message) {

		}

	};

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */

	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_routeguide);
		// getSdcardDir may hand null to initEngine when external storage is not mounted.
		BaiduNaviManager.getInstance().initEngine(this, getSdcardDir(),
				mNaviEngineInitListener, ACCESS_KEY, mKeyVerifyListener);
		start_node = (TextView) findViewById(R.id.start_node);
		end_node = (TextView) findViewById(R.id.end_node);
		//为mMKSearch赋值
		//获取地址信息
		mapManager = new BMapManager(getApplication());
		mMKSearch = new MKSearch();
		// SearchListener receives the reverse-geocode reply requested below and writes its address
		// into end_node.
		mMKSearch.init(mapManager, new SearchListener());
		
		//将返回的经纬度赋值给变量
		MyApp la_lo = (MyApp)getApplication();		
		final double la = la_lo.getLa();
		final double lo = la_lo.getLo();
		Log.i("", la + "");
		Log.i("", lo + "");
		//获取地址信息
		final double la1 = la_lo.getLa1();
		final double lo1 = la_lo.getLo1();
		Log.i("", la1+ "");
		Log.i("", lo1+"");
		
		// GeoPoint takes integer microdegrees, so la1 = 39.915 becomes 39915000, and the cast
		// drops any digits past the sixth decimal.
		mMKSearch.reverseGeocode(new GeoPoint((int)(la1*1E6),(int)(lo1*1E6) ));
		
		// Longitude is passed first because the conversion URL takes x before y, and both calls
		// return before their replies arrive.
		StringVolley(lo, la);
		StringVolley1(lo1, la1);
		
		final Button btnStartNavigation = (Button) findViewById(R.id.button_navigation);
		btnStartNavigation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View arg0) {
				launchNavigator();
			}
		});

	}

	/*
	 * 获取SDCARD的文件路径
	 */
	private String getSdcardDir() {
		// equalsIgnoreCase compares the storage state string against MEDIA_MOUNTED. Any other
		// state, such as removed or read-only, gives null.
		if (Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().toString();
		}
		return null;
	}

	/**
	 * 外部界面调用导航入口
	 */
	private void launchNavigator() {
		MyApp la_lo = (MyApp)getApplication();		
		final double la = la_lo.getLa();
		final double lo = la_lo.getLo();
		final double la1 = la_lo.getLa1();
		final double lo1 = la_lo.getLo1();
		Log.i("", la + "");
		Log.i("", lo + "");
		Log.i("", la1+ "");
		Log.i("", lo1+"");
		// Without a converted answer the offset is zero: the start stays where it is.
		double B_la = lo;
		double B_lo = la;
		try {
			BaiduLocation res = new BaiduLocation();
			res.gpsx = (float) lo;
			res.gpsy = (float) la;
			GetBaiduLocation(res);
			if (res.ok) {
				// Scaling by 1e6 and casting to int keeps at most six decimals. Even 180 * 1e6
				// fits well inside an int.
				int Bx = (int) (res.baidux * 1000000.0);
				int By = (int) (res.baiduy * 1000000.0);
				double new_Bx = Bx / 1000000.0;
				double new_By = By / 1000000.0;
				B_la = new_Bx;
				B_lo = new_By;
				Log.i("", B_la + "");
				Log.i("", B_lo + "");
			} else {
				Log.i("", "");
			}
		} catch (Exception e) {
			
		}

		// The start is moved against the conversion offset. With la = 30.0 and a converted y of
		// 30.006, st_la = 60.0 - 30.006 = 29.994, which is la minus the 0.006 shift.
		double st_la = 2 * la - B_lo;
		double st_lo = 2 * lo - B_la;
		// 终点经纬度
		// Without a converted answer the offset is zero: the end stays where it is.
		double end_la = lo1;
		double end_lo = la1;
		try {
			// 将经纬度转化为百度的经纬度
			BaiduLocation res = new BaiduLocation();
			res.gpsx = (float) lo1;
			res.gpsy = (float) la1;
			GetBaiduLocation1(res);
			if (res.ok) {
				int Bx = (int) (res.baidux * 1000000.0);
				int By = (int) (res.baiduy * 1000000.0);
				double new_Bx = Bx / 1000000.0;
				double new_By = By / 1000000.0;
				end_la = new_Bx;
				end_lo = new_By;
				Log.i("", end_la + "");
				Log.i("", end_lo+"");
			} else {
				Log.i("", "");
			}
		} catch (Exception e) {
		}
		// The end point gets the same reflection. start_la and start_lo hold the adjusted end and
		// are passed as the route's destination.
		double start_la = 2 * la1 - end_lo;
		double start_lo = 2 * lo1 - end_la;
		BaiduNaviManager.getInstance().launchNavigator(this, st_la, st_lo, "",
				 start_la , start_lo, "",/*
				 * 算路方式
				 */
				2, /*
					 * 真实导航
					 */
				true, /*
					 * 在离线策略
					 */
				1,
				new BaiduNaviManager.OnStartNavigationListener() {

					@Override
					public void onJumpToNavigator(final Bundle configParams) {
						final Intent intent = new Intent(RouteGuideDemo.this,
								BNavigatorActivity.class);
						// configParams carries the navigator's settings into BNavigatorActivity as
						// one bundle.
						intent.putExtras(configParams);
						startActivity(intent);
					}

					@Override
					public void onJumpToDownloader() {
					}
				});

	}

	/*
	 * 获取起点的百度坐标
	 */
	public boolean GetBaiduLocation(final BaiduLocation location) {
		try {
			// ok starts false, so it turns true only when an error field with value 0 is found. x
			// and y are still read when error is non-zero.
			location.ok = false;
			String res = starstring;
			if (res.startsWith("{") && res.endsWith("}")) {
				// Trims the leading brace and the last two characters. For {"error":0,"x":"v"}
				// this gives "error":0,"x":"v, and stripping quotes next yields error:0,x:v.
				res = res.substring(1, res.length() - 2);
				res = res.replace("\"", "");
				final String[] reses = res.split(",");
				for (final String str : reses) {
					// Pairs that do not split into exactly two parts on ':' are skipped, so a
					// value containing ':' is ignored.
					final String[] strs = str.split(":");
					if (strs.length == 2) {
						if ("error".equals(strs[0])) {
							location.ok = "0".equals(strs[1]);
						}
						if ("x".equals(strs[0])) {
							location.baidux = ConvertBase64(strs[1]);
						}
						if ("y".equals(strs[0])) {
							location.baiduy = ConvertBase64(strs[1]);
						}
					}
				}
			}
		} catch (final Exception e) {
			// A malformed Base64 value or decoded text that is not a number lands here and marks
			// the conversion as failed.
			location.ok = false;
		}
		return location.ok;
	}

	/*
	 * 获取终点的百度坐标
	 */
	public boolean GetBaiduLocation1(final BaiduLocation location) {
		// This method runs the same parsing as GetBaiduLocation, applied to endstring, and feeds
		// the end point in launchNavigator.
		try {
			location.ok = false;
			String res = endstring;
			if (res.startsWith("{") && res.endsWith("}")) {
				res = res.substring(1, res.length() - 2);
				res = res.replace("\"", "");
				final String[] reses = res.split(",");
				for (final String str : reses) {
					final String[] strs = str.split(":");
					if (strs.length == 2) {
						if ("error".equals(strs[0])) {
							location.ok = "0".equals(strs[1]);
						}
						if ("x".equals(strs[0])) {
							location.baidux = ConvertBase64(strs[1]);
						}
						if ("y".equals(strs[0])) {
							location.baiduy = ConvertBase64(strs[1]);
						}
					}
				}
			}
		} catch (final Exception e) {
			location.ok = false;
		}
		return location.ok;
	}

	/**
	 * Holds the input GPS x and y and the parsed converted x and y. ok reports whether the reply
	 * carried error 0.
	 */
	class BaiduLocation {
		public float gpsx;
		public float gpsy;
		public float baidux;
		public float baiduy;
		public boolean ok = false;
	}

	/*
	 * Base64转Float
	 */
	private static float ConvertBase64(final String str) {
		// Decodes the Base64 into bytes, reads them as text in the default charset, and parses
		// that text as a float. A bad Base64 string or a non-numeric text throws, and the caller's
		// catch handles it.
		final byte bytes[] = Base64.decode(str, Base64.DEFAULT);
		return Float.valueOf(new String(bytes));
	}

	/**
	 * 获取百度坐标
	 */
	public String StringVolley(Double x, Double y) {
		// 请求对列信息

		RequestQueue requestQueue = Volley.newRequestQueue(this);
		// Each call builds its own RequestQueue and progress dialog. The dialog is dismissed on a
		// non-empty reply or on an error.
		final ProgressDialog progressDialog = ProgressDialog
				.show(this, "",
						"Loading...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// 百度地图坐标转换接口
		String baiduUrl = String
				.format("http://api.map.baidu.com/ag/coord/convert?from=0&to=4&x=%f&y=%f",
						x, y);
		// %f writes six decimals into the query, so x = 116.4 is sent as 116.400000.
		StringRequest sRequest = new StringRequest(Method.GET, baiduUrl,
				// 实现网络请求成功的方法
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (!response.equals("") && response != null) {
							try {
								// 传递服务器中数据
								starstring = response;
								Log.i("starstring", starstring);
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (progressDialog.isShowing()) {
								if (progressDialog != null) {
									progressDialog.dismiss();
								}
							}
						}
					}
				},
				// 实现网络请求失败的方法
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						System.out.println("sorry,Error");
						// On failure starstring keeps its earlier value, so GetBaiduLocation
						// reports false unless a previous reply arrived.
						progressDialog.dismiss();
					}

				});
		sRequest.setShouldCache(false);// 设置数据不缓存
		requestQueue.add(sRequest);// 将请求加入列队
		// The reply reaches starstring later through the listener. What is returned here is the
		// activity's response field, not that reply.
		return response;
	}

	/*
	 * 获取终点的百度坐标
	 */
	public String StringVolley1(Double x, Double y) {
		// 请求对列信息
		RequestQueue requestQueue = Volley.newRequestQueue(this);

		// Works the same way as StringVolley for the end point and stores its reply in endstring.
		final ProgressDialog progressDialog = ProgressDialog.show(this, "",
				"loading...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// 百度地图坐标转换接口
		String baiduEndUrl = String
				.format("http://api.map.baidu.com/ag/coord/convert?from=0&to=4&x=%f&y=%f",
						x, y);
		StringRequest Endrequest = new StringRequest(Method.GET, baiduEndUrl,
				// 实现网络请求成功的方法
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (!response.equals("") && response != null) {
							try {
								// 传递服务器中数据
								endstring = response;
								Log.i("endstring", endstring);
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (progressDialog.isShowing()) {
								if (progressDialog != null) {
									progressDialog.dismiss();
								}
							}
						}
					}
				},
				// 实现网络请求失败的方法
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						System.out.println("sorry,Error");
						// On failure endstring keeps its earlier value, and GetBaiduLocation1 then
						// leaves the end point unconverted.
						progressDialog.dismiss();
					}

				});
		Endrequest.setShouldCache(false);// 设置数据不缓存
		requestQueue.add(Endrequest);// 将请求加入列队
		return response;
	}
	
	/**
	 * Only onGetAddrResult acts. Every other search callback here has an empty body.
	 */
	public class SearchListener implements MKSearchListener {

		@Override
		public void onGetAddrResult(MKAddrInfo result, int iError) {
			// A null result leaves end_node's text as it was.
			if(result == null){
				String.format("", iError);
			}else{
				StringBuffer sb = new StringBuffer();
				end_node.setText(sb.append(result.strAddr)+"");
				
			}

		}

		@Override
		public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {

		}

		@Override
		public void onGetDrivingRouteResult(MKDrivingRouteResult arg0, int arg1) {

		}

		@Override
		public void onGetPoiDetailSearchResult(int arg0, int arg1) {

		}

		@Override
		public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2) {

		}

		@Override
		public void onGetShareUrlResult(MKShareUrlResult arg0, int arg1,
				int arg2) {

		}

		@Override
		public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {

		}

		@Override
		public void onGetTransitRouteResult(MKTransitRouteResult arg0, int arg1) {

		}

		@Override
		public void onGetWalkingRouteResult(MKWalkingRouteResult arg0, int arg1) {

		}

	}

}
