package com.lc.minigo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

/**
 * The HomePage_View tab: one web view that the tab menus load their pages into.
 */
public class MainActivity extends Activity {
	public static PullToRefreshWebView mPullRefreshWebView;
	public static WebView myWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mPullRefreshWebView = (PullToRefreshWebView) findViewById(R.id.webview);
		myWebView = mPullRefreshWebView.getRefreshableView();
	}
}
