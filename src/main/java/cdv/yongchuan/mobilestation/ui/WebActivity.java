/*
 * Shows one page in a WebView that fills the screen; the caller passes the title and the URL as
 * string extras under the keys read below.
 */
package cdv.yongchuan.mobilestation.ui;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * A web page: title from key:cntent_name, address from key:load_url.
 */
public class WebActivity extends AbsActionUI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("key:cntent_name"));
        webView.loadUrl(getIntent().getStringExtra("key:load_url"));
    }
}
