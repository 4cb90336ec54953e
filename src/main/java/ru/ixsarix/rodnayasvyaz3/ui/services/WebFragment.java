/*
 * Displays one web page whose address and title come from the fragment's arguments, with a
 * progress bar and an error label over the WebView. y reads the "url" argument, derives domain
 * from its host, and calls the controller when either is empty. z inflates the layout and builds
 * the EmojiMetadataRepo binding. K sets the action bar title, registers a MenuHandler and
 * configures the WebView before loading url. K therefore depends on the binding made in z and on
 * the url stored by y; without y it loads the empty default.
 */
package ru.ixsarix.rodnayasvyaz3.ui.services;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.BaseFragment;
import unnamed.ClickListener;
import unnamed.CoreHelper;
import unnamed.EmojiMetadataRepo;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MenuHandler;
import unnamed.ToolbarHost;
import unnamed.WebViewClientImpl;
import androidx.viewbinding.ViewBindings;
import unnamed.ja1;
import unnamed.og0;

public final class WebFragment extends BaseFragment {
	public EmojiMetadataRepo binding;
	/**
	 * Stays empty until y has read the arguments; K loads whatever this holds.
	 */
	public String url = "";
	public String domain = "";
	public String title = "";

	public WebFragment() {
		super("Web");
	}

	@Override
	public final void K(View view, Bundle s) {
		String title;

		view.getClass();

		Logger3.log(logger, "view created");

		// A missing arguments bundle and a missing "title" key both end as an empty title.
		BaseBundle args = this.f;
		if (args != null) {
			title = args.getString("title");
		} else {
			title = null;
		}
		if (title == null) {
			title = "";
		}
		this.title = title;

		// The title reaches the action bar only when the host implements ToolbarHost and has an
		// action bar; otherwise it is only stored.
		ToolbarHost host = W();
		if (!(host instanceof ToolbarHost)) {
			host = null;
		}

		if (host != null) {
			ja1 actionBar = host.n();
			if (actionBar != null) {
				actionBar.Q(this.title);
			}
		}

		W().e(new MenuHandler(this, (byte) 7), q());

		// JavaScript is enabled and the user agent is taken from the core context before loadUrl,
		// so the first request already carries both. WebViewClientImpl gets this fragment so it
		// can report back to it.
		EmojiMetadataRepo binding = this.binding;
		if (binding == null) {
			og0.M("binding");
			throw null;
		}

		((WebView) binding.webView).setWebViewClient(new WebViewClientImpl(this));
		((WebView) binding.webView).getSettings().setJavaScriptEnabled(true);
		((WebView) binding.webView).getSettings().setUserAgentString(CoreHelper.getCoreContext().userAgent);
		((WebView) binding.webView).loadUrl(url);
	}

	/**
	 * An empty msg sets the label to GONE (8); any other text sets it to VISIBLE (0) and shows
	 * that text. The message is logged in both cases, so an empty call logs "errorMsg: " alone.
	 */
	public final void showError(String msg) {
		EmojiMetadataRepo binding = this.binding;
		if (binding == null) {
			og0.M("binding");
			throw null;
		}

		// the error label is hidden while there is no message
		((TextView) binding.errorText).setVisibility(msg.length() == 0 ? 8 : 0);
		((TextView) binding.errorText).setText(msg);

		Logger3.log(logger, "errorMsg: ".concat(msg));
	}

	@Override
	public final void y(Bundle bundle) {
		super.y(bundle);

		Logger3 logger = this.logger;
		Logger3.log(logger, "create");

		String url;
		BaseBundle args = this.f;
		if (args != null) {
			url = args.getString("url");
		} else {
			url = null;
		}
		// s keeps the empty string when the parsed Uri has no host.
		String s = "";
		if (url == null) {
			url = "";
		}

		this.url = url;
		Logger3.log(logger, "url: ".concat(url));

		// Uri.parse does not validate. A relative string such as "abc" has a null host, so domain
		// ends up empty and the check below fires.
		Uri parsed = Uri.parse(this.url);
		parsed.getClass();
		String host = parsed.getHost();
		if (host != null) {
			s = host;
		}
		domain = s;
		Logger3.log(logger, "domain: ".concat(s));
		// Both an empty url and a url without a host end here, after logging.
		if (this.url.length() == 0 || domain.length() == 0) {
			Logger3.log(logger, "x: no url or domain");
			getController().e();
		}
	}

	@Override
	public final View z(LayoutInflater inflater, ViewGroup container, Bundle state) {
		inflater.getClass();

		View view = k().inflate(2131427416, null, false);
		// id always holds the id of the last lookup, so the failure message names the first view
		// that was missing.
		int id = 2131231027;
		TextView errorText = (TextView) ViewBindings.findChildViewById(view, 2131231027);
		if (errorText != null) {
			id = 2131231358;
			ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131231358);
			if (progressBar != null) {
				id = 2131231574;
				WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131231574);
				if (webView != null) {
					this.binding = new EmojiMetadataRepo((FrameLayout) view, errorText, progressBar, webView);
					// Taps on the error label go to a ClickListener bound to this fragment.
					errorText.setOnClickListener(new ClickListener(this, (byte) 15));

					EmojiMetadataRepo binding = this.binding;
					if (binding == null) {
						og0.M("binding");
						throw null;
					}
					FrameLayout root = (FrameLayout) binding.root;

					root.getClass();
					return root;
				}
			}
		}

		Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		return null;
	}
}
