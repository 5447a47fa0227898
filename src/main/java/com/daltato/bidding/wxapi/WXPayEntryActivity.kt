/*
 * Receives WeChat payment results. onCreate hands the launching intent to the lazily created API,
 * which calls back onResp. onResp posts the error code and message to the default EventBus and
 * then finishes the activity. Incoming requests are ignored.
 */
package com.daltato.bidding.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.event.StatusMessage
import bus.EventBus

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private val wxApiLazy: Lazy<IWXAPI> = lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // A null errStr is posted as an empty string.
        EventBus.getDefault().post(StatusMessage(resp.errCode, resp.errStr ?: ""))
        finish()
    }

    private val wxApi : IWXAPI
        get() = wxApiLazy.value
}
