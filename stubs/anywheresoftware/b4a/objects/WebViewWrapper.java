// Stand-in for the B4A runtime's WebViewWrapper (anywheresoftware.b4a.objects): raises <EventName>_PageFinished(url).
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	public void innerInitialize(final BA ba, String eventName, WebView view) {
		super.innerInitialize(ba, eventName, view);
		// Only PageFinished is added here, while B4A's WebView also raises OverrideUrl.
		final String finished = eventName.toLowerCase(BA.cul) + "_pagefinished";
		view.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView v, String url) {
				ba.raiseEvent(v, finished, url);
			}
		});
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
	}
}
