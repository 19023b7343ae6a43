/*
 * Runs the Main activity under Robolectric and checks its WebView through shadows: the starting
 * shop URL with JavaScript on, links kept in the same view, history walked by buttons and the back
 * key, a progress dialog and toasts during page loads, and JavaScript alerts. Tests call the
 * installed WebViewClient and WebChromeClient directly instead of loading real pages.
 */
package kr.co.torlatra.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	static final String U = "http://m.shop.example/";
	/**
	 * JUnit builds a new instance per test, so each test gets a freshly set-up activity and
	 * WebView.
	 */
	Main main = Robolectric.setupActivity(Main.class);
	WebView wv = main.findViewById(R.id.webView);
	WebViewClient client = shadowOf(wv).getWebViewClient();

	@Test
	public void loadsShopWithJavaScript() {
		assertEquals(U, wv.getUrl());
		assertTrue(wv.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void linkLoadsInSameWebView() {
		assertTrue(client.shouldOverrideUrlLoading(wv, U + "a"));
		assertEquals(U + "a", wv.getUrl());
	}

	@Test
	public void buttonsWalkHistory() {
		ViewGroup root = (ViewGroup) wv.getParent();
		shadowOf(wv).pushEntryToHistory(U);
		// With one history entry child 1 leaves the URL at U; after a second entry it steps back
		// to U, and child 2 steps forward again.
		root.getChildAt(1).performClick();
		assertEquals(U, wv.getUrl());
		shadowOf(wv).pushEntryToHistory(U + "a");
		root.getChildAt(1).performClick();
		assertEquals(U, wv.getUrl());
		root.getChildAt(2).performClick();
		assertEquals(U + "a", wv.getUrl());
	}

	@Test
	public void backKeyGoesBack() {
		shadowOf(wv).pushEntryToHistory(U);
		shadowOf(wv).pushEntryToHistory(U + "a");
		// Action 0 is ACTION_DOWN; true means Main consumed the back key.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
		assertEquals(U, wv.getUrl());
	}

	@Test
	public void pageLoadShowsProgressAndProblems() {
		client.onPageStarted(wv, U, null);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		client.onPageFinished(wv, U);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// With no active network the next page start must toast the no-connection message.
		shadowOf(main.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
		client.onPageStarted(wv, U, null);
		assertEquals("인터넷에 연결할 수 없습니다.", ShadowToast.getTextOfLatestToast());
		// -2 is ERROR_HOST_LOOKUP; the description is expected in the toast unchanged.
		client.onReceivedError(wv, -2, "오류", U);
		assertEquals("오류", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void alertShowsMessageAndOkConfirms() {
		JsResult result = new JsResult(r -> {});
		assertTrue(shadowOf(wv).getWebChromeClient().onJsAlert(wv, U, "품절", result));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("품절", shadowOf(alert).getMessage());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Dialog button clicks reach their listener through a main-thread handler, so the looper
		// must idle before the result is confirmed.
		ShadowLooper.idleMainLooper();
		assertTrue(result.getResult());
	}
}
