/*
 * Requests the product list once at launch through Volley and stores the parsed array on MyApp for
 * the screens that follow. Both listeners end in openMenu, so the tab menu opens whether the
 * request succeeds, fails or returns text that isn't a JSON array.
 */
package com.lc.minigo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lc.minigo.tools.CommonUrl;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The launcher: fetches the product list for the home screen's banner, then opens the tab menu,
 * with an empty banner when the list can't be had.
 */
public class LogoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo);
		StringRequest sRequest = new StringRequest(Request.Method.GET, CommonUrl.PRODUCT_URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// A body that doesn't parse as an array leaves mJsonArray as it was, and
						// the menu still opens.
						try {
							((MyApp) getApplication()).mJsonArray = new JSONArray(response.trim());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						openMenu();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						System.out.println("sorry,Error");
						openMenu();
					}
				});
		// With caching off, each launch asks the server again instead of reusing a stored answer.
		sRequest.setShouldCache(false);
		Volley.newRequestQueue(this).add(sRequest);
	}

	private void openMenu() {
		// finish takes the launcher off the back stack, so Back from the menu doesn't return to
		// it.
		startActivity(new Intent(this, TabMenuActivity.class));
		finish();
	}
}
