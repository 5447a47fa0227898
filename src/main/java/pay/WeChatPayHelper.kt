package pay

import android.app.Activity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands a signed pay request to the WeChat app. The app id is the one the server put in the
 * request; the result comes back through wxapi.WXPayEntryActivity. Returns false when WeChat did
 * not take the request (for example when it is not installed).
 */
class WeChatPayHelper(private val activity: Activity) {

    fun pay(req: PayReq): Boolean {
        // A new api object is made for each payment, so a request with a different app id
        // registers its own.
        val api = WXAPIFactory.createWXAPI(activity, req.appId)
        // The app is registered with WeChat before sendReq, which WeChat needs in order to take
        // the request.
        api.registerApp(req.appId)
        return api.sendReq(req)
    }
}
