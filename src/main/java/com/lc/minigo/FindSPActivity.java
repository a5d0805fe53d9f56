package com.lc.minigo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The scanner's first tab: shows the page that the scanned code points to.
 */
public class FindSPActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findsp);
		((WebView) findViewById(R.id.findspwebview)).loadUrl(getIntent().getStringExtra("content"));
	}
}
