/*
 * Loads the "shopId" intent extra straight into the web view as a URL, so callers pass a full page
 * address and not an id.
 */
package com.lc.minigo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The shop tab: shows the shop's page.
 */
public class MapZSHUNActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_zshun);
		((WebView) findViewById(R.id.webview_id2)).loadUrl(getIntent().getStringExtra("shopId"));
	}
}
