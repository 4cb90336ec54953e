/*
 * WebView client for the service page: it shows the progress bar from page start to finish,
 * reports main frame errors, and hands links to other hosts to outside apps.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import ru.ixsarix.rodnayasvyaz3.ui.services.WebFragment;

/** The service page's browser: a progress bar while loading, errors on the error label, other sites open outside. */
public final class WebViewClientImpl extends WebViewClient {
    public final WebFragment fragment;

    public WebViewClientImpl(WebFragment fragment) { this.fragment = fragment; }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger3.log(fragment.logger, "page: " + url);
        // An empty message clears any error left by the previous page.
        fragment.showError("");
        ((android.view.View) fragment.binding.progressBar).setVisibility(0);
    }

    @Override
    public void onPageFinished(WebView view, String url) { ((android.view.View) fragment.binding.progressBar).setVisibility(8); }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failures of images or scripts are ignored, so only the page itself can show an error.
        if (request.isForMainFrame()) fragment.showError(String.valueOf(error.getDescription()));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        // Only an exact host match loads inside, so a host that differs only by a subdomain opens
        // outside.
        if (fragment.domain.equals(uri.getHost())) return false;
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Logger3.warn(fragment.logger, "  x: " + e.getMessage());
        }
        // True cancels the in-WebView load, even when no app could open the link.
        return true;
    }
}
