/*
 * Tests the home tab and the notice details as full screens. The network goes to the server the
 * StandIn class rule starts once for the class, and each test begins with a logged-out session.
 * ShadowTencent replaces the Tencent SDK's classes and records shared content in
 * ShadowTencent.sent; the com.tencent.tauth package is instrumented so Robolectric can apply that
 * shadow. firstNotice fetches the first home-list entry straight from HomeApi, and openDetails
 * starts the details screen for a uu_id and waits until its view model holds the loaded details.
 * Loads happen off the main thread, so tests poll with standIn.waitFor rather than idling once.
 */
package com.daltato.bidding.ui

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import api.HomeApi
import app.net.client.HttpGlobalConfig
import app.event.RefreshBiddingDetailEvent
import app.share.ShadowTencent
import bus.EventBus
import com.base.util.dialog.CommonDialog
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.bidding.MainActivity
import com.daltato.bidding.R
import com.daltato.bidding.ui.activity.BiddingInfoDetailsActivity
import com.daltato.bidding.ui.activity.login.LoginActivity
import com.daltato.bidding.ui.activity.purchase.PurchaseVipActivity
import com.daltato.bidding.ui.fragment.dialog.ShareDialogFragment
import com.daltato.bidding.ui.fragment.dialog.UpdateDialogFragment
import com.daltato.bidding.ui.fragment.home.BiddingFragment
import com.daltato.bidding.ui.fragment.home.HomeAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.liulishuo.filedownloader.services.FileDownloadService
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIn
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

/**
 * The home tab and the notice details as screens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTencent::class], instrumentedPackages = ["com.tencent.tauth"])
class HomeAndDetailsScreenTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandIn(Duration.ofMillis(20))
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun pointAtStandIn() = standIn.pointAppAtIt(clearSession = true)

    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun firstNotice() = runBlocking { HomeApi.getHomeList("", "", "", "", "", "1", 0).data.data[0] }

    private fun openDetails(uuId: String): BiddingInfoDetailsActivity = Robolectric.buildActivity(
        BiddingInfoDetailsActivity::class.java,
        Intent(app, BiddingInfoDetailsActivity::class.java).putExtra("KEY_DATA", uuId)
    ).setup().get().also { screen -> standIn.waitFor { screen.vm.details.value != null } }

    /**
     * Fails unless exactly one CommonDialog fragment is attached.
     */
    private fun commonDialog(screen: androidx.fragment.app.FragmentActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().requireDialog()

    @Test
    fun aTapOnAHomeRowOpensThatNoticesDetails() {
        val main = startMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<BiddingFragment>().single()
        val list = home.requireView().findViewById<XRecyclerView>(R.id.recyclerView).recyclerView
        // row 0 is the list's header
        standIn.waitFor { list.findViewHolderForAdapterPosition(1) != null }
        // The adapter data leaves out the header, so data[0] is the row shown at position 1.
        val notice = (list.adapter as HomeAdapter).data[0]
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BiddingInfoDetailsActivity::class.java.name, intent.component!!.className)
        // The details screen receives the notice's uu_id under KEY_DATA.
        assertEquals(notice.uu_id, intent.getStringExtra("KEY_DATA"))
        val details = openDetails(notice.uu_id)
        val head = details.findViewById<View>(R.id.includeHead)
        assertEquals(notice.title, head.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun aNewerVersionOnTheServerShowsTheUpdateDialogOnceAndItsPackageReachesTheInstaller() {
        // Setting the installed version code to 0 makes any version the server reports count as
        // newer.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 0
        // the system's part: FileDownloader's service binds, and an installer takes packages
        val downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), downloads.onBind(Intent()))
        val installer = ComponentName("com.android.packageinstaller", "InstallStart")
        // A package installer that accepts content-scheme APKs is registered, so the install
        // intent has an activity to resolve to.
        shadowOf(app.packageManager).addActivityIfNotPresent(installer)
        shadowOf(app.packageManager).addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("content")
            addDataType("application/vnd.android.package-archive")
        })
        val main = startMain()
        standIn.waitFor { main.supportFragmentManager.fragments.any { it is UpdateDialogFragment } }
        // Gives the background work started with the dialog time to post to the main looper, and
        // the looper is then run.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = main.supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>().single()
        val dialog = shown.requireDialog()
        assertEquals("1.0.0", dialog.findViewById<TextView>(R.id.tv_name).text.toString())
        val update = dialog.findViewById<TextView>(R.id.tv_update)
        update.performClick()
        // The button text changes to 下载中... as soon as the download starts.
        assertEquals("下载中...", update.text.toString())
        standIn.waitFor { shadowOf(main).peekNextStartedActivity() != null }

        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is handed over as a content URI from the app's FileProvider, under an authority
        // built from the package name.
        assertEquals("${app.packageName}.share.fileprovider", install.data!!.authority)
        val pb = dialog.findViewById<ProgressBar>(R.id.pb)
        assertTrue(pb.progress > 0)
        // When the download is done, the progress bar's maximum equals the size of the downloaded
        // file.
        assertEquals(pb.max.toLong(), File(UpdateDialogFragment.downloadPath).length())
    }

    @Test
    fun aLoggedOutReaderIsSentToLoginAndANonMemberGetsTheMemberPrompt() {
        val details = openDetails(firstNotice().uu_id)
        val showAll = details.findViewById<View>(R.id.tvShowAll)
        // When logged out, the show-all button is visible, and tapping it leads to login rather
        // than to the full text.
        assertEquals(View.VISIBLE, showAll.visibility)
        showAll.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)

        // LoginActivity posts this once the user is in; the details reload as a non-member
        standIn.logIn("13800000092")
        EventBus.getDefault().post(RefreshBiddingDetailEvent(true))
        standIn.waitFor { details.supportFragmentManager.fragments.any { it is CommonDialog } }

        val prompt = commonDialog(details)
        // A logged-in non-member gets the membership prompt instead of the full text.
        assertEquals("成为会员可免费查看更多信息", prompt.findViewById<TextView>(R.id.tvContent).text.toString())
        prompt.findViewById<View>(R.id.tvPositive).performClick()
        assertEquals(PurchaseVipActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedLoadMoreIsAskedForAgainOnRetry() {
        val main = startMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<BiddingFragment>().single()
        val list = home.requireView().findViewById<XRecyclerView>(R.id.recyclerView).recyclerView
        val adapter = list.adapter as HomeAdapter
        // 15 rows mark the first page as loaded, and the second page must bring the total to 30.
        standIn.waitFor { adapter.data.size == 15 }
        // a server that is busy for the next page
        val busy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { call ->
                val body = "{\"code\":500,\"message\":\"服务器开小差了，请稍后再试\"}".toByteArray()
                call.responseHeaders.add("Content-Type", "application/json")
                call.sendResponseHeaders(200, body.size.toLong())
                call.responseBody.use { it.write(body) }
            }
            start()
        }
        HttpGlobalConfig.changeBaseUrl("http://127.0.0.1:${busy.address.port}/")
        // Scrolling to the last item triggers loading the next page from the busy server.
        list.scrollToPosition(adapter.itemCount - 1)
        standIn.waitFor { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        busy.stop(0)

        // The app is pointed back at the StandIn server before the retry, so the retry succeeds.
        standIn.pointAppAtIt()
        // The last adapter position is the load-more footer, and tapping it in the failed state
        // asks for the page again.
        list.findViewHolderForAdapterPosition(adapter.itemCount - 1)!!.itemView.performClick()
        standIn.waitFor { adapter.data.size == 30 }
    }

    @Test
    fun shareWaitsForTheDetails() {
        standIn.logIn("13800000094")
        val details = Robolectric.buildActivity(BiddingInfoDetailsActivity::class.java,
            Intent(app, BiddingInfoDetailsActivity::class.java).putExtra("KEY_DATA", "no-such-notice")).setup().get()
        standIn.waitFor { details.vm.err.value != null }
        details.findViewById<View>(R.id.itvShare).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no details loaded, the share button opens no sheet.
        assertTrue(details.supportFragmentManager.fragments.none { it is ShareDialogFragment })
    }

    @Test
    fun sharingANoticeSendsItsLinkAndTheDescription() {
        // sent is shared across tests, so it is emptied first.
        ShadowTencent.sent.clear()
        standIn.logIn("13800000093")
        val notice = firstNotice()
        val screen = Robolectric.buildActivity(BiddingInfoDetailsActivity::class.java,
            Intent(app, BiddingInfoDetailsActivity::class.java).putExtra("KEY_DATA", notice.uu_id)).setup()
        standIn.waitFor { screen.get().vm.details.value != null }
        screen.get().findViewById<View>(R.id.itvShare).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the sheet comes back after a rotation
        val details = screen.recreate().get()
        val sheet = details.supportFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().single()
        // The third share option sends to QQ, which is recorded with the target qq.
        sheet.requireDialog().findViewById<View>(R.id.ll_share_option3).performClick()

        val (target, sent) = ShadowTencent.sent.single()
        assertEquals("qq", target)
        assertEquals(notice.title, sent.getString("title"))
        // The target URL is built from the notice's uu_id.
        assertEquals("http://m.sample-portal.example/notice/${notice.uu_id}.html", sent.getString("targetUrl"))
        assertEquals("上工程招标，免费看全国招标信息，每天更新10000+", sent.getString("summary"))
    }
}
