/*
 * Drives the Mine tab's screens under Robolectric against a StandIn server that is shared by the
 * whole class. The screens are profile editing with an avatar upload, settings with cache clearing
 * and logout, the version check on About Us, and the favourites and history lists. Before each
 * test the app is pointed at the server and the image read permission is granted. Tests that need
 * an account log in with a phone number of their own. Results are checked on the screens, and also
 * by reading back from the server or from BiddingCache, UserSession and the EventBus.
 */
package com.daltato.bidding.ui.activity.usercenter

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import api.BiddingApi
import api.BiddingCache
import api.HomeApi
import api.UserApi
import app.event.RefreshSubListEvent
import bus.EventBus
import com.base.util.dialog.CommonDialog
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.bidding.MainActivity
import com.daltato.bidding.R
import com.daltato.bidding.ui.fragment.UserCenterFragment
import com.daltato.bidding.ui.fragment.collect.CollectFragment
import com.daltato.bidding.ui.fragment.dialog.UpdateDialogFragment
import com.daltato.bidding.ui.fragment.home.HomeAdapter
import com.daltato.bidding.ui.fragment.lookrecord.LookRecordFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn
import user.UserSession
import java.io.File

/**
 * The Mine tab's screens against the stand-in server: profile, settings, favourites and history.
 */
@RunWith(RobolectricTestRunner::class)
class UserCenterScreensTest {

    /**
     * One server serves every test in the class, so the phone numbers differ between tests.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandIn()
    }

    /**
     * The application context provides the cache dir, the shadow permissions and the package
     * manager that the tests change.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun pointAtStandIn() {
        standIn.pointAppAtIt()
        // Granting READ_MEDIA_IMAGES on the shadow application lets the avatar click go ahead
        // without a permission prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
    }

    @Test
    fun aProfileSavedWithANewAvatarShowsOnTheMineTab() {
        standIn.logIn("13800000111")
        val screen = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        // The test waits until the profile has loaded, so that the edits below are made on top of
        // the stored user.
        standIn.waitFor { screen.vm.user.value != null }

        // The selector ignores an open within 600 ms of the last one, and its mark outlives each test's clock.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
            .setLong(null, SystemClock.elapsedRealtime() - 600)
        // The head row opens the picture selector for a result. Robolectric only records that
        // start, and nextStartedActivityForResult returns it.
        screen.findViewById<View>(R.id.llHead).performClick()
        val opened = shadowOf(screen).nextStartedActivityForResult
        // Three bytes are enough to make a real file at a path that the upload can send.
        val file = File(app.cacheDir, "face.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val picked = PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(file.absolutePath, "image/jpeg")))
        // receiveResult matches the original intent back to its request code, so the screen
        // handles the pick as its own result and starts the upload.
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, picked)
        standIn.waitFor { screen.vm.fileUploadResult.value != null }
        // use_path is the server's path for the upload, and both the stored profile and the mine
        // tab's image must show it.
        val avatar = screen.vm.fileUploadResult.value!!.use_path

        screen.findViewById<EditText>(R.id.tvNickName).setText("老王")
        screen.findViewById<View>(R.id.tvOk).performClick()
        standIn.waitFor { screen.isFinishing }
        // Reading the user back from the server proves that the avatar path and the nickname were
        // both saved, not just shown.
        val stored = runBlocking { UserApi.getCurrentUser().data }
        assertEquals(avatar, stored.headimgurl)
        assertEquals("老王", stored.nickname)

        // A fresh MainActivity loads the user again, so the mine tab must show the saved values.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(3)
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<UserCenterFragment>().single().requireView()
        // The mine tab fills in the nickname after its request answers, so the test waits for the
        // text instead of reading it at once.
        standIn.waitFor { mine.findViewById<TextView>(R.id.tvNickName).text.toString() == "老王" }
        // the head view's pending or finished Glide request names what it shows
        val request = mine.findViewById<ImageView>(R.id.iv_head).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        // Glide keeps its target's request in the view tag. The private model field of that
        // request is what was asked to load, and it is read by reflection.
        assertEquals(avatar, request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request))
    }

    @Test
    fun settingsClearsTheCacheThenLogsOut() {
        standIn.logIn("13800000112")
        // 2048 bytes is what the settings screen shows as "2.0KB" (2048 / 1024 = 2.0).
        File(app.cacheDir, "pages").writeBytes(ByteArray(2048))
        // test() starts recording before the screen exists, so any refresh event from the whole
        // flow is captured.
        val events = EventBus.getDefault().toObservable(RefreshSubListEvent::class.java).test()
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val size = screen.findViewById<TextView>(R.id.tv_cache_size)
        assertEquals("2.0KB", size.text.toString())

        screen.findViewById<View>(R.id.ll_clear_cache).performClick()
        // Clearing happens on the click itself, so the label and the file are checked without
        // waiting.
        assertEquals("0.0KB", size.text.toString())
        assertFalse(File(app.cacheDir, "pages").exists())

        screen.findViewById<View>(R.id.ll_logout).performClick()
        // Logout first shows a CommonDialog. Idling adds the dialog fragment so that its positive
        // button can be pressed.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        dialog.requireDialog().findViewById<TextView>(R.id.tvPositive).performClick()
        standIn.waitFor { screen.isFinishing }
        assertFalse(UserSession.getInstance().isLogin)
        assertTrue(BiddingCache.versionMissing)
        // Comparing whole lists shows that exactly one RefreshSubListEvent(false) was posted, with
        // none before or after it.
        assertEquals(listOf(RefreshSubListEvent(false)), events.values())
    }

    @Test
    fun aNewerVersionFoundOnAboutUsStillShowsAfterARotation() {
        // A version code of 0 makes any version the server reports count as newer.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 0
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        about.get().findViewById<View>(R.id.ll_check_version).performClick()
        standIn.waitFor { about.get().supportFragmentManager.fragments.any { it is UpdateDialogFragment } }

        // recreate() destroys the activity and builds it again. single() shows that the restored
        // fragment manager holds the update dialog exactly once.
        val shown = about.recreate().get().supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>().single()
        assertEquals("1.0.0", shown.requireDialog().findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /** The titles in the list of the tab that is showing. */
    private fun shownTitles(screen: FragmentActivity): List<String> {
        // single() fails unless exactly one fragment is resumed, which is the tab on show.
        val tab = screen.supportFragmentManager.fragments.single { it.isResumed }
        val list = tab.requireView().findViewById<XRecyclerView>(R.id.recyclerView)
        return (list.recyclerView.adapter as HomeAdapter).data.map { it.title }
    }

    @Test
    fun aCollectedAndAViewedNoticeAreInTheirListsUnderTheirBidOption() {
        standIn.logIn("13800000113")
        // The bid options are cached before the screens open, because both lists sort their
        // notices under those options.
        runBlocking {
            // Two notices are collected and a third is opened for details, which records it in the
            // viewing history.
            BiddingCache.bidOptions = BiddingApi.getBidOptions().data
            HomeApi.getFavorites("a38fd547923a736994e3bf911a61dbe2", "confirm") // 招标公告
            HomeApi.getFavorites("b774eb5248db40af72158370d269a9a5", "confirm") // 中标公告
            HomeApi.getBiddingDetails("ae97ba94d0eda82f8f6d05584ef8aa38") // 招标公告
        }

        // A list of exactly one title shows that the other collected notice sits under a different
        // bid option's tab.
        fun assertShows(screen: FragmentActivity, title: String) {
            standIn.waitFor { shownTitles(screen).isNotEmpty() }
            assertEquals(listOf(title), shownTitles(screen))
        }
        val collect = Robolectric.buildActivity(CollectActivity::class.java).setup()
        // CollectActivity hosts a single CollectFragment, and shownTitles reads the list inside
        // it.
        assertTrue(collect.get().supportFragmentManager.fragments.single() is CollectFragment)
        assertShows(collect.get(), "杭州河道景观绿化工程招标公告")
        // and again when a rotation makes the screen anew
        assertShows(collect.recreate().get(), "杭州河道景观绿化工程招标公告")

        val history = Robolectric.buildActivity(LookRecordActivity::class.java).setup()
        assertTrue(history.get().supportFragmentManager.fragments.single() is LookRecordFragment)
        assertShows(history.get(), "黄浦数据中心运维服务招标公告")
        // After recreation the history must load again and show the same single viewed notice.
        assertShows(history.recreate().get(), "黄浦数据中心运维服务招标公告")
    }
}
