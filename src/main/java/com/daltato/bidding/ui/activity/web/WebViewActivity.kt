package com.daltato.bidding.ui.activity.web

import android.os.Bundle
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.vm.WebViewViewModel

class WebViewActivity : BaseAppActivity<WebViewViewModel, ViewDataBinding>() {

    override val layoutId: Int
        get() = R.layout.activity_web_view

    /**
     * Does nothing but set the title when the "url" extra is missing or empty, so the WebView
     * stays blank.
     */
    override fun init(savedInstanceState: Bundle?) {
        val title = intent?.getStringExtra("title")
        val url = intent?.getStringExtra("url")

        // The title is set before the url check, so it is shown even when nothing is loaded.
        setTitle(title)
        if (url.isNullOrEmpty()) return
        findViewById<WebView>(R.id.web).loadUrl(url)
    }

    companion object {

    }
}
