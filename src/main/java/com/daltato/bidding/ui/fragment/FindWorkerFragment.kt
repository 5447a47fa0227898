/*
 * Shows a web page inside a fragment, with the main bottom bar showing tab 1 as selected. init
 * first configures the WebView through WebViewHelper, then installs a client that keeps link
 * navigation in the same view. Next it connects the bottom bar to MainActivity.selectTab when the
 * fragment is hosted there. Finally it loads the page.
 */
package com.daltato.bidding.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import util.WebViewHelper

import com.daltato.bidding.MainActivity
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppFragment
import com.daltato.bidding.vm.UsercenterViewModel

import kotlinx.android.synthetic.main.fragment_find_worker.*

class FindWorkerFragment : BaseAppFragment<UsercenterViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_worker
    }

    override fun initObserver() {

    }

    @SuppressLint("ResourceAsColor")
    override fun init(savedInstanceState: Bundle?) {
        WebViewHelper.setup(webView,false)
        initWebView()
        mainBottomV.setSelectPosition(1)
        // The cast inside the listener relies on this check. Under any other activity the bar gets
        // no select listener.
        if (baseActivity is MainActivity){
            mainBottomV.setOnSelectListener {
                (baseActivity as MainActivity).selectTab(it)
            }
        }
        webView.loadUrl("http://m.jobsite.example/zhaogong/")
    }

    private fun initWebView() {
        webView.webViewClient = object:WebViewClient(){
            override fun shouldOverrideUrlLoading(
                vew: WebView,
                url: String
            ): Boolean {
                // Loading the URL here and returning true keeps every navigation inside this
                // WebView.
                webView.loadUrl(url)
                return true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
