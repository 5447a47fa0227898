/*
 * Drives the share dialog's four buttons under Robolectric and checks what reaches WeChat and QQ.
 * ShadowWxApiFactory and ShadowTencent replace the SDK entry points. WeChat requests are read back
 * from the intent the SDK starts, and QQ shares from the Bundles ShadowTencent keeps. Each test
 * installs packages under both apps' names, shows the dialog on a fresh activity and records
 * listener calls in events. A test that presses a second button shows the dialog again first.
 */
package app.share

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.base.base.BaseActivity
import com.daltato.bidding.R
import com.daltato.bidding.model.entity.ShareInfo
import com.daltato.bidding.ui.fragment.dialog.share.BaseShareDialogFragmentX
import com.daltato.bidding.ui.fragment.dialog.share.ShareDialogFragmentX
import com.daltato.bidding.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The fake WeChat package installed here cannot carry WeChat's signing certificate, so the SDK's
 * API objects are made without the signature check; the SDK does all the rest.
 */
@Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
class ShadowWxApiFactory {
    companion object {
        @JvmStatic
        @Implementation
        fun createWXAPI(context: android.content.Context, appId: String?): IWXAPI =
            WXAPIFactory.createWXAPI(context, appId, false)
    }
}

/** Keeps the Bundle the app hands to the QQ stand-in for a QQ or QZone share. */
@Implements(className = "com.tencent.tauth.Tencent")
class ShadowTencent {
    /**
     * Records the target and params instead of calling QQ; the listener is never called, so no
     * result event follows a QQ or QZone share.
     */
    @Implementation
    fun shareToQQ(activity: android.app.Activity, params: Bundle, listener: com.tencent.tauth.IUiListener?) {
        sent.add("qq" to params)
    }

    @Implementation
    fun shareToQzone(activity: android.app.Activity, params: Bundle, listener: com.tencent.tauth.IUiListener?) {
        sent.add("qzone" to params)
    }

    companion object {
        /**
         * Kept in the companion so tests can read what any shadow instance saw; showDialog clears
         * it before each test.
         */
        val sent = mutableListOf<Pair<String, Bundle>>()
    }
}

/**
 * instrumentedPackages makes Robolectric instrument these SDK classes, so the shadows above can
 * replace their methods.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowWxApiFactory::class, ShadowTencent::class],
    instrumentedPackages = ["com.tencent.mm.opensdk.openapi.WXAPIFactory", "com.tencent.tauth"]
)
class ShareDialogTest {

    /**
     * Listener calls in the order they happen: started, cancelled, failed or result.
     */
    private val events = mutableListOf<String>()

    /**
     * Each channel gets its own url, title and description, so a request can be matched to the
     * button that sent it; img is shared and checked as passed through for QQ and QZone.
     */
    private fun item(channel: String) = ShareInfo.ShareDataItem().apply {
        url = "http://m.share.example/invite?c=$channel"
        title = "标题$channel"
        desc = "文案$channel"
        img = "http://127.0.0.1:1/logo.png"
    }

    private lateinit var screen: BaseActivity
    private lateinit var dialog: ShareDialogFragmentX

    @Before
    fun showDialog() {
        ShadowTencent.sent.clear()
        // Installs minimal packages under the WeChat and QQ package names, so the package manager
        // reports both apps as installed.
        val pm = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        for (name in listOf("com.tencent.mm", "com.tencent.mobileqq")) {
            pm.installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name }
            })
        }
        // setup runs the activity through create, start and resume, so its fragment manager can
        // show the dialog.
        screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        dialog = ShareDialogFragmentX().apply {
            setShareInfo(ShareInfo().apply {
                wechat = item("wechat")
                moments = item("moments")
                qq = item("qq")
                qqZone = item("qzone")
            })
            setOnShareResultListener(object : BaseShareDialogFragmentX.ShareResultListener {
                override fun onStarted(dialog: BaseShareDialogFragmentX) { events.add("started") }
                override fun onCancelled(dialog: BaseShareDialogFragmentX) { events.add("cancelled") }
                override fun onFailed(dialog: BaseShareDialogFragmentX) { events.add("failed") }
                override fun onResultReceived(dialog: BaseShareDialogFragmentX) { events.add("result") }
            })
        }
        dialog.showDialog(screen.supportFragmentManager)
        // Idling runs the pending fragment transaction, so the dialog and its views exist before
        // any click.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Clicks a view inside the dialog's window, then runs whatever the click posted to the main
     * looper.
     */
    private fun click(id: Int) {
        dialog.requireDialog().findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The web page request is sent once the thumb task ends on its background thread; the SDK
     * hands it to WeChat's entry page, where nothing answers here.
     */
    private fun awaitWxRequest(): SendMessageToWX.Req {
        // Polls for up to 10 seconds, idling the main looper each round. It takes the next started
        // activity from the activity, or else from the application.
        val end = System.currentTimeMillis() + 10_000
        var sent: Intent? = null
        while (sent == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            sent = shadowOf(screen).nextStartedActivity
                ?: shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        }
        // The intent must target WeChat's package; the request is rebuilt from its extras so its
        // fields can be compared.
        assertEquals("com.tencent.mm", sent!!.component!!.packageName)
        return SendMessageToWX.Req().apply { fromBundle(sent.extras) }
    }

    /**
     * The scene is what separates a chat share from a timeline share.
     */
    private fun assertWebpage(req: SendMessageToWX.Req, channel: String, scene: Int) {
        assertEquals("标题$channel", req.message.title)
        assertEquals("文案$channel", req.message.description)
        assertEquals("http://m.share.example/invite?c=$channel", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals(scene, req.scene)
    }

    @Test
    fun weChatButtonsSendTheWebPageToAChatAndToTheTimeline() {
        // Only started is recorded, since nothing answers on WeChat's side.
        click(R.id.dialog_we_chat)
        assertWebpage(awaitWxRequest(), "wechat", SendMessageToWX.Req.WXSceneSession)
        assertEquals(listOf("started"), events)
        // showDialog clears the state and shows a new dialog before the second button is pressed.
        showDialog()
        click(R.id.dialog_we_chat_circle)
        assertWebpage(awaitWxRequest(), "moments", SendMessageToWX.Req.WXSceneTimeline)
    }

    @Test
    fun qqButtonsSendTheLinkToQqAndToQZone() {
        click(R.id.dialog_qq)
        // single() takes the one QQ share and fails on none or several; it must be read before
        // showDialog clears sent.
        val (qqTarget, qq) = ShadowTencent.sent.single()
        showDialog()
        click(R.id.dialog_qzone)

        assertEquals("qq", qqTarget)
        assertEquals(listOf("标题qq", "文案qq", "http://m.share.example/invite?c=qq", "http://127.0.0.1:1/logo.png"),
            listOf(qq.getString("title"), qq.getString("summary"), qq.getString("targetUrl"), qq.getString("imageUrl")))
        // After that clear, sent must hold only the QZone share.
        val (zoneTarget, zone) = ShadowTencent.sent.single()
        assertEquals("qzone", zoneTarget)
        assertEquals(listOf("标题qzone", "文案qzone", "http://m.share.example/invite?c=qzone"),
            listOf(zone.getString("title"), zone.getString("summary"), zone.getString("targetUrl")))
        // QZone gets its image as a list under imageUrl, where QQ gets one string.
        assertEquals(arrayListOf("http://127.0.0.1:1/logo.png"), zone.getStringArrayList("imageUrl"))
    }

    /** WeChat answers on WXEntryActivity with the SDK's intent; the dialog's listener gets it. */
    @Test
    fun weChatAnswerOnWxEntryActivityReachesTheDialog() {
        // Waiting for the request ensures the share has begun and started is recorded before the
        // answer comes in.
        click(R.id.dialog_we_chat)
        awaitWxRequest()

        val content = "weixin://sendresp"
        // The response is written into the Bundle with the SDK's own toBundle; errCode 0 is the
        // SDK's success code.
        val extras = Bundle()
        SendMessageToWX.Resp().apply { errCode = 0; transaction = "webpage1" }.toBundle(extras)
        val intent = Intent(ApplicationProvider.getApplicationContext(), WXEntryActivity::class.java)
            .putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
        // Starting WXEntryActivity with this intent has the SDK parse the response, and the entry
        // page must pass it on to the dialog.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()

        // The dialog's listener gets result after started, and the entry page finishes itself.
        assertEquals(listOf("started", "result"), events)
        assertEquals(true, entry.isFinishing)
    }
}
