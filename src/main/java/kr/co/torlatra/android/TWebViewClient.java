/*
 * Shows a loading dialog and a connectivity warning as each page starts, shows load errors as
 * toasts, and hides the dialog and clears the cache when a page finishes. Link clicks are kept
 * inside the same WebView. The caller owns the dialog and may pass null, in which case only toasts
 * appear.
 */
package kr.co.torlatra.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class TWebViewClient extends WebViewClient {
 
	Context ctx;
	ProgressDialog dialog;
	
    public TWebViewClient(Context ctx, ProgressDialog dialog) {
		this.ctx = ctx;
		this.dialog = dialog;
	}
	
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps every navigation inside this WebView
        // instead of handing it to another app.
        view.loadUrl(url);
        return true;
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    	super.onPageStarted(view, url, favicon);
    	
    	// 인터넷 연결	
    	final ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    	// getActiveNetworkInfo is null when no network is active, so null counts as offline; being
    	// offline only shows a toast, and the load still goes ahead.
    	boolean bAccess = cm.getActiveNetworkInfo() == null ? false : cm.getActiveNetworkInfo().isConnectedOrConnecting();
    	
    	if(!bAccess){
    		Toast.makeText(ctx, "인터넷에 연결할 수 없습니다.", Toast.LENGTH_SHORT).show();
    	}
    	
    	// 진행상황 보여줌
    	if(dialog != null){
    		// The exception is caught and only printed, so a failure to show the dialog does not
    		// stop the page callback.
    		try {
    			dialog.setMessage("로딩중...");
        		dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	}
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
    		String failingUrl) {
    	Toast.makeText(ctx, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    	if(dialog != null){
    		dialog.dismiss();
    	}
    	
    	// Passing true also removes cached files on disk, so this runs after every finished page.
    	view.clearCache(true);
    }
}
