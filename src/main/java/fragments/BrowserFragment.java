/*
 * Inflates a layout that holds one WebView, then either hides the WebView or loads the given
 * address in it.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.ralvirex.vpn.global.freeproxy.R;

/**
 * Shows the page named by the "url" argument (a link another app opened); without one it shows
 * nothing and leaves the tabs visible.
 */
public class BrowserFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.u_fragment_browser, container, false);
        WebView webView = view.findViewById(R.id.browser_fragment_webview);
        // The bundle may be absent altogether, so a missing bundle and a missing key both count as
        // no address.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url == null) {
            webView.setVisibility(View.GONE);
        } else {
            webView.getSettings().setJavaScriptEnabled(true);
            // With a WebViewClient set, links followed on the page load inside this WebView
            // instead of being handed to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(url);
        }
        return view;
    }
}
