package com.lc.minigo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The scene tab: shows the scene page of the user given as "uid".
 */
public class ScenceMyActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl("http://shop-server.example/app-xb/wzxc.php?uid=" + getIntent().getStringExtra("uid"));
	}
}
