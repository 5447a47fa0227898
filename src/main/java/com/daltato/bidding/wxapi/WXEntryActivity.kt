package com.daltato.bidding.wxapi

import com.daltato.share.core.worker.wxconfig.WeChatCallBackActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * The page WeChat answers share and sign-in requests on (WeChat finds it by its name); the base
 * class hands the answer to the share handler.
 */
class WXEntryActivity : WeChatCallBackActivity() {

    /**
     * Empty: this page adds nothing to what WeChatCallBackActivity does with requests and answers.
     */
    override fun handleReq(req: BaseReq?) {}

    override fun handleResp(resp: BaseResp?) {}
}
