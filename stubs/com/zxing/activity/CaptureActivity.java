/*
 * Stand-in for the code scanner's camera screen. There is no camera here: handleDecode is where
 * the decoder hands over the text it read, and the hand-off to the app is the real one.
 */
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lc.minigo.TabMenuActivitySaoYiSao;

public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView view = new TextView(this);
		view.setText("扫描");
		setContentView(view);
	}

	public void handleDecode(String text) {
		Intent intent = new Intent(this, TabMenuActivitySaoYiSao.class);
		intent.putExtra("content", text + "&" + getIntent().getStringExtra("urlcs"));
		startActivity(intent);
		finish();
	}
}
