/*
 * Exercises NearActivity's map screen under Robolectric, with the user at 31.2, 121.4 before each
 * test. open builds the activity and waits until the latest dialog has closed, after which the
 * last overlay on the map is taken as the marker layer. Private text views are read through
 * reflection, and the pop-up bubble is the map's first LinearLayout child, or null when none is
 * shown. The tests cover marker order, the bubble and the shop page it opens, refresh, the list
 * and location buttons, both title menus and an answer that isn't JSON.
 */
package com.lc.minigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lc.entity.PopAdpter;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.BackendRule;
import host.Wait;

@RunWith(RobolectricTestRunner.class)
public class NearActivityTest {
	@Rule
	public final BackendRule backend = new BackendRule();
	private MyApp app;
	private NearActivity near;
	private MapView map;

	@Before
	public void setUp() {
		app = (MyApp) RuntimeEnvironment.getApplication();
		app.setLa(31.2);
		app.setLo(121.4);
	}

	private void open() {
		near = Robolectric.buildActivity(NearActivity.class).setup().get();
		map = (MapView) near.findViewById(R.id.nearMapView);
		assertTrue(Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
	}

	private ItemizedOverlay overlay() {
		List<Overlay> overlays = map.getOverlays();
		// Takes the newest overlay, and the refresh test separately checks that no earlier layer
		// still holds markers.
		return (ItemizedOverlay) overlays.get(overlays.size() - 1);
	}

	private String text(String field) throws Exception {
		java.lang.reflect.Field f = NearActivity.class.getDeclaredField(field);
		f.setAccessible(true);
		return ((TextView) f.get(near)).getText().toString();
	}

	private LinearLayout bubble() {
		// Scans the children in order and returns the first LinearLayout, or null if the map has
		// none.
		for (int i = 0; i < map.getChildCount(); i++) {
			if (map.getChildAt(i) instanceof LinearLayout) {
				return (LinearLayout) map.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void startShowsMyPositionThenShopsNearestFirst() {
		open();
		List<OverlayItem> items = overlay().getAllItem();
		// Four items are expected: the user's own marker with the icon_geo drawable first, then
		// three shops that must appear in the asserted order.
		assertEquals(4, items.size());
		assertEquals("我的位置", items.get(0).getTitle());
		assertEquals(R.drawable.icon_geo, shadowOf(items.get(0).getMarker()).getCreatedFromResId());
		assertEquals("陆家嘴酒店", items.get(1).getTitle());
		assertEquals("静安宾馆", items.get(2).getTitle());
		assertEquals("外滩饭店", items.get(3).getTitle());
		// The centre is in microdegrees (31.2 × 1,000,000 = 31200000, and 121.4 gives 121400000),
		// at zoom level 15.
		assertEquals(31200000, map.getMapCenter().getLatitudeE6());
		assertEquals(121400000, map.getMapCenter().getLongitudeE6());
		assertEquals(15, map.getZoomLevel(), 0);
	}

	@Test
	public void tappedShopsBubbleOpensThatShopsPage() throws Exception {
		open();
		// Tapping item 2 must store that shop's position in MyApp as la1/lo1 (31.225, 121.445) and
		// fill the bubble's text views.
		overlay().onTap(2);
		assertEquals(31.225, app.getLa1(), 1e-9);
		assertEquals(121.445, app.getLo1(), 1e-9);
		assertEquals("静安宾馆", text("popupText"));
		assertEquals("导航", text("popleft"));
		// The bubble's first child must start TabMenuActivityzhusu with the shop's page URL as
		// "shopId" and finish NearActivity.
		bubble().getChildAt(0).performClick();
		Intent shop = shadowOf(near).getNextStartedActivity();
		assertEquals(TabMenuActivityzhusu.class.getName(), shop.getComponent().getClassName());
		assertEquals("http://shop.example/app-xb/shop.php?id=11", shop.getStringExtra("shopId"));
		assertTrue(near.isFinishing());
		// Builds the started activity from the captured intent and checks that its current tab
		// loaded the same URL into webview_id2, the view MapZSHUNActivity fills from "shopId".
		TabMenuActivityzhusu zhusu = Robolectric.buildActivity(TabMenuActivityzhusu.class, shop).setup().get();
		assertEquals("http://shop.example/app-xb/shop.php?id=11",
				shadowOf((android.webkit.WebView) zhusu.getLocalActivityManager().getCurrentActivity().findViewById(R.id.webview_id2)).getLastLoadedUrl());
	}

	@Test
	public void myOwnMarkerShowsNoBubbleAndMapTapHidesIt() {
		open();
		// Tapping the user's own marker stores its position (31.2) as la1 but shows no bubble. A
		// shop tap then shows one, and a map tap away from the markers removes it.
		overlay().onTap(0);
		assertEquals(31.2, app.getLa1(), 1e-9);
		assertEquals(null, bubble());
		overlay().onTap(1);
		assertTrue(bubble() != null);
		overlay().onTap(new GeoPoint(31300000, 121500000), map);
		assertEquals(null, bubble());
	}

	@Test
	public void refreshRebuildsMarkersFromANewRequest() {
		open();
		// After refresh, the items across all overlays must add up to four, the same as the newest
		// overlay holds, so the old marker layer is not kept beside the new one.
		near.findViewById(R.id.near_titlebar_btn_refresh).performClick();
		assertEquals("定位成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
		int markers = 0;
		for (Overlay overlay : map.getOverlays()) {
			markers += ((ItemizedOverlay) overlay).getAllItem().size();
		}
		assertEquals(4, markers);
		assertEquals(4, overlay().getAllItem().size());
	}

	@Test
	public void listButtonOpensShopListForMyPosition() {
		open();
		near.findViewById(R.id.near_titlebar_btn_list).performClick();
		// The list URL carries the stored position unchanged.
		assertEquals("http://shop.example/app-xb/prolist.php?lm_id=32&lanmu=1&la=31.2&lo=121.4",
				shadowOf(near).getNextStartedActivity().getStringExtra("shopId"));
	}

	@Test
	public void locationButtonMovesMapToMyPosition() {
		open();
		// The position changes after start, so the tap must read MyApp again rather than reuse the
		// value from open.
		app.setLa(31.3);
		app.setLo(121.5);
		near.findViewById(R.id.imagelocation).performClick();
		assertEquals(31300000, map.getMapCenter().getLatitudeE6());
		assertEquals(121500000, map.getMapCenter().getLongitudeE6());
	}

	@Test
	public void titleMenuRefreshesOnFirstItemAndEveryItemClosesIt() {
		open();
		// The title opens a four-word PopMenu. Any item click must close it, and item 0 must also
		// refresh, which shows the toast again.
		near.findViewById(R.id.near_titlebar_tv_title).performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		ListView list = (ListView) menu.getContentView().findViewById(R.id.lv_popmenu);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("钟点", list.getAdapter().getItem(0));
		list.performItemClick(null, 2, 2);
		assertFalse(menu.isShowing());
		near.findViewById(R.id.near_titlebar_tv_title).performClick();
		list.performItemClick(null, 0, 0);
		assertFalse(menu.isShowing());
		assertEquals("定位成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void arrowTogglesTypeList() {
		open();
		// The arrow toggles the type list: the first tap shows a window with a PopAdpter list, and
		// the second tap hides that same window.
		near.findViewById(R.id.near_titlebar_iv_title).performClick();
		PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(types.isShowing());
		ListView list = (ListView) types.getContentView().findViewById(R.id.pop_list_near);
		assertTrue(list.getAdapter() instanceof PopAdpter);
		assertEquals("附近", list.getAdapter().getItem(0));
		near.findViewById(R.id.near_titlebar_iv_title).performClick();
		assertFalse(types.isShowing());
	}

	@Test
	public void answerThatIsNotJsonLeavesNoShopMarkers() {
		// With latitude 100, the map is expected to end with no overlays and no child views, so
		// neither markers nor a bubble appear.
		app.setLa(100);
		open();
		assertTrue(map.getOverlays().isEmpty());
		assertEquals(0, ((ViewGroup) map).getChildCount());
	}
}
