package okpo.webkutilivetv;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Plays the YouTube video whose id is given in the extra "url", through its embed page. */
public class Image_Details_Activity2 extends Activity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.loadUrl("https://www.youtube.com/embed/"
				+ getIntent().getStringExtra("url"));
	}
}
