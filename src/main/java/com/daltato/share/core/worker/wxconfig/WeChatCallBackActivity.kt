/*
 * Base activity for WeChat SDK callbacks. onCreate hands the launching intent to a WXAPI built
 * with the configured app id, which calls onReq or onResp. Each callback passes to the subclass
 * handler and then finishes the activity, and non-null responses reach ShareHandler first. A tap
 * on the content area also finishes it once a one-second delay has set the listener.
 */
package com.daltato.share.core.worker.wxconfig

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.share.api.ShareConfig
import app.share.api.ShareHandler

abstract class WeChatCallBackActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, ShareConfig.getWxAppId(this)).handleIntent(intent, this)
        // Until the delay runs there is no listener, so taps in the first second do nothing.
        findViewById<View>(android.R.id.content).postDelayed({ setupContentClickListener() }, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        ShareHandler.getInstance(this).onDestroy()
    }

    abstract fun handleReq(req: BaseReq?)

    abstract fun handleResp(resp: BaseResp?)

    override fun onReq(req: BaseReq?) {
        handleReq(req)
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null){
            ShareHandler.getInstance(this).onResponse(resp)
        }
        handleResp(resp)
        finish()
    }

    /**
     * 延迟后点击内容区域时关闭页面
     */
    private fun setupContentClickListener() {
        findViewById<View>(android.R.id.content).setOnClickListener { view -> finishOnClick(view) }
    }

    private fun finishOnClick(view: View?) {
        finish()
    }
}
