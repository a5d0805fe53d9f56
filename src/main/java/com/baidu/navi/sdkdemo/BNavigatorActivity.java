package com.baidu.navi.sdkdemo;

import android.app.Activity;

/**
 * The screen that RouteGuideDemo opens when the navigator starts.
 */
public class BNavigatorActivity extends Activity {
}
