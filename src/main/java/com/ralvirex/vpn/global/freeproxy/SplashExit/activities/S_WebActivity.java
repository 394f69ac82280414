/*
 * Shows the privacy policy URL from AdConfig in a WebView with JavaScript, a wide viewport and
 * pinch zoom. Its WebViewClient keeps http and https links inside the view, hands other schemes to
 * external apps, and toasts load errors. The back icon and the action bar up button both leave the
 * screen.
 */
package com.ralvirex.vpn.global.freeproxy.SplashExit.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvirex.vpn.global.freeproxy.R;
import com.personal.adsdk.AdConfig;

public class S_WebActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned once in onCreate and fully configured before any URL is loaded.
     */
    private WebView webView;


    @Override
    public void onClick(View view) {
        // Routing through onBackPressed makes the icon behave like the system back key.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_web);
        this.webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Initial scale 1 together with overview mode and a wide viewport makes the page open
        // zoomed out to the screen width.
        this.webView.setInitialScale(1);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // The description text from the error callback is shown as-is in a short toast.
                Toast.makeText(S_WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }


            // Non-web schemes are handed to other apps
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets the WebView load web URLs itself. A mailto: or tel: link,
                // for example, fails this test and goes to the intent below.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    S_WebActivity.this.startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    // no app takes this scheme: the link is skipped
                }
                // True marks the link as handled whether or not an app accepted it, so the WebView
                // never tries to load the non-web URL.
                return true;
            }

        });
        // With no policy URL the page stays blank. S_SecondSplashActivity opens this screen only
        // when the URL is non-null.
        if (AdConfig.getInstance(this).privacyPolicyUrl != null) {
            this.webView.loadUrl(AdConfig.getInstance(this).privacyPolicyUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar's up button.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
