package com.lc.minigo;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * The Share tab: shows the home screen, and whichever page fragment the home screen switches to.
 */
public class ShareActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		switchContent(new MainFragment());
	}

	public void switchContent(Fragment fragment) {
		getFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
	}
}
