/*
 * Hosts a full-screen WebView that loads a fixed mobile site with JavaScript enabled, and moves
 * through its page history. It hands one ProgressDialog to a TWebViewClient, which shows the
 * dialog while pages load, and it also attaches a CCWebChromeClient. The back and forward methods
 * and the hardware back key all step through the WebView history.
 */
package kr.co.torlatra.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

public class Main extends Activity {
	
	private WebView wv;
	private ProgressDialog dialog = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.main);
        
        // This activity creates the dialog, and the client shows it on each page start and
        // dismisses it on finish.
        dialog = new ProgressDialog(this);
        dialog.setMessage("로딩중...");
        
        wv = findViewById(R.id.webView);     //웹뷰 아이디값을 이용해서
       
        wv.getSettings().setJavaScriptEnabled(true);  //웹뷰에서 자바스크립트를 활성화 한다
          
        wv.setWebViewClient(new TWebViewClient(this, dialog));
        
        wv.setWebChromeClient(new CCWebChromeClient(this));
         
        wv.loadUrl("http://m.shop.example/");      //해당 URL의 웹문서를 웹뷰에 보여줌.
    }

	/**
	 * Does nothing when there is no earlier page.
	 */
	public void back(View view){   //백버튼 눌렀을때
		if(wv.canGoBack()){
			wv.goBack();
		}
	}
	
	public void forward(View view){   //앞으로 버튼 눌렀을때
		if(wv.canGoForward()){
			wv.goForward();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet;
		Log.d("wv.canGoBack()","wv.canGoBack() : " + wv.canGoBack());
		// The back key is consumed only when there is history to go back to; otherwise the key
		// gets the default activity handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
			Log.d("ghghg","jkkk");
			wv.goBack();
			bRet = true;
		} else {
			bRet = super.onKeyDown(keyCode, event);
		}
		return bRet;
	}
	
}
