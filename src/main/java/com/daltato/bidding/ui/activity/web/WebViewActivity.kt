/*
 * Opens a web page whose address and title arrive as intent extras. start() packs both strings
 * into an Intent, and init() reads them back, sets the screen title, then loads the address into
 * the layout's WebView.
 */
package com.daltato.bidding.ui.activity.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.vm.WebViewViewModel

class WebViewActivity : BaseAppActivity<WebViewViewModel, ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_web_view

    override fun init(savedInstanceState: Bundle?) {
        val title = intent?.getStringExtra("title")
        val url = intent?.getStringExtra("url")

        setTitle(title)
        // An absent or empty url stops here, so the title is still shown but no page is loaded.
        if (url.isNullOrEmpty()) return
        findViewById<WebView>(R.id.web).loadUrl(url)
    }

    companion object {
        fun start(context: Context?, url: String, title: String) {
            // With a null context, nothing is started and no error is raised.
            context?.startActivity(
                Intent(context, WebViewActivity::class.java).putExtra("url", url).putExtra("title", title)
            )
        }
    }
}
