/*
 * Shows a redeem web page inside a WebView and closes the activity when that page fails to load.
 * onCreate gives the WebView two nested clients. MyBrowser keeps every followed link inside the
 * same view and calls finish on a main-frame error. MyChromeBrowser shows the progress bar while a
 * page loads and hides it once progress reaches 100.
 */
package com.welrato.earnmoney.spintowin;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class AfterRedeem extends AppCompatActivity {

    /**
     * Read by MyChromeBrowser on every progress callback, so it must be assigned in onCreate
     * before loadUrl starts the first load.
     */
    ProgressBar progressBar;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_redeem);
        progressBar=findViewById(R.id.progressBars);

        WebView myWebView = findViewById(R.id.webview);
        myWebView.setWebViewClient(new MyBrowser());
        myWebView.setWebChromeClient(new MyChromeBrowser());
        myWebView.getSettings().setLoadsImagesAutomatically(true);
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        myWebView.loadUrl("https://app-host.example/redeem/");

    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading the URL in this same view and returning true keeps navigation inside the
            // activity rather than passing the link to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both error overloads end here, so a page that fails to load closes the screen
            // instead of leaving an error page showing.
            finish();
        }

        /**
         * From API 23 WebView calls this overload, for subresources too; only a main-frame error
         * is forwarded, so both versions end in finish() when the page itself fails.
         */
        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            // Redirect to deprecated method, so you can use it in all SDK versions
            if (req.isForMainFrame())
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
        }
    }

    private class MyChromeBrowser extends WebChromeClient {
        @SuppressLint("WrongConstant")
        public void onProgressChanged(WebView view, int progress) {
            progressBar.setVisibility(View.VISIBLE);

            AfterRedeem.this.setTitle("Loading...");
            // WebView reports 0 to 100 while the activity progress scale runs 0 to 10000, so 42
            // becomes 4200.
            AfterRedeem.this.setProgress(progress * 100);

            // The bar becomes visible again on every callback below 100 and is hidden only when
            // loading completes.
            if(progress == 100) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
