/*
 * Inflates the layout, keeps the pull-to-refresh web view in a static field and loads MyApp's info
 * title as a URL each time the view is created.
 */
package com.lc.minigo;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

/**
 * Shows the page whose URL MyApp holds as its info title.
 */
public class OtherFragment extends Fragment {
	/**
	 * Every onCreateView overwrites this field, so it points to the most recently created view,
	 * which is how MainFragmentTest reads the loaded URL.
	 */
	public static PullToRefreshWebView mPullRefreshWebView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_other_fragment, container, false);
		mPullRefreshWebView = (PullToRefreshWebView) view.findViewById(R.id.webview_id);
		mPullRefreshWebView.getRefreshableView().loadUrl(((MyApp) getActivity().getApplication()).getInfoTitle());
		return view;
	}
}
