package util

import android.annotation.SuppressLint
import android.webkit.WebView

/**
 * Common WebView settings: JavaScript and DOM storage on, pages fitted to the view's width, and
 * pinch zoom only when zoomable.
 */
object WebViewHelper {

    @SuppressLint("SetJavaScriptEnabled")
    fun setup(webView: WebView, zoomable: Boolean) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // A wide viewport with overview mode fits the page's width to the view.
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(zoomable)
            builtInZoomControls = zoomable
            // Pinch zoom works without the on-screen zoom buttons.
            displayZoomControls = false
        }
    }
}
