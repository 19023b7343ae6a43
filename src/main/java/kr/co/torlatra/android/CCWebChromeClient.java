/*
 * Shows JavaScript alerts from a WebView as native dialogs whose OK button confirms the JsResult.
 */
package kr.co.torlatra.android;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CCWebChromeClient extends WebChromeClient {

	Context ctx;

	public CCWebChromeClient(Context ctx) {
		this.ctx = ctx;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		new AlertDialog.Builder(ctx)
			.setMessage(message)
			.setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
			.show();
		// True tells WebView this client handles the alert and will settle the result itself.
		return true;
	}
}
