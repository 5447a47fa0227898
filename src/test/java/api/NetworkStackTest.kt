package api

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.net.client.HttpGlobalConfig
import com.base.application.BaseApplication
import com.daltato.bidding.base.BaseAppViewModel
import db.HeaderInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import user.UserSession
import java.io.File
import java.net.SocketTimeoutException

/**
 * The api objects called as the view models call them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkStackTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandIn()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun pointAtStandIn() = standIn.pointAppAtIt(clearSession = true)

    private fun <T> awaitValue(data: LiveData<T>): T {
        standIn.waitFor { data.value != null }
        return data.value!!
    }

    @Test
    fun aLoginTokenIsSentRestoredAtStartAndDroppedAtLogout() = runBlocking {
        standIn.logIn("13800000001")
        assertEquals("13800000001", UserApi.getCurrentUser().data.phone)

        HttpGlobalConfig.removeHeader("Authorization")
        (app as BaseApplication).onCreate()
        assertEquals(0, UserApi.getCurrentUser().code)

        assertEquals(0, UserApi.logout().code)
        UserSession.getInstance().clear()
        assertEquals(-7, UserApi.getCurrentUser().code)
    }

    @Test
    fun homeListFiltersAndPagingReachTheServer() = runBlocking {
        val all = HomeApi.getHomeList("", "", "", "", "", "1", 0).data
        val found = HomeApi.getHomeList("", "", "", "", "杭州", "1", 0).data
        assertTrue(found.total in 1 until all.total)
        assertTrue(found.data.all { it.title.contains("杭州") })

        val second = HomeApi.getHomeList("", "", "", "", "", "2", 3).data
        assertEquals(2, second.current_page)
        assertEquals(3, second.data.size)
        assertEquals(all.data[3].uu_id, second.data[0].uu_id)
    }

    @Test
    fun anEditedProfileIsSentAsAFormPut() = runBlocking {
        standIn.logIn("13800000002")
        val edit = UserApi.editUserInfo("Acme", 1, 2, null, null, null, "Neo")
        assertEquals(edit.message, 0, edit.code)

        val user = UserApi.getCurrentUser().data
        assertEquals("Neo", user.nickname)
        assertEquals("Acme", user.user_info.company_name)
        assertEquals(2, user.user_info.company_industry)
    }

    @Test
    fun anAvatarIsUploadedAsMultipartAndServedBack() = runBlocking {
        standIn.logIn("13800000003")
        val image = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 0, 42)) }

        val uploaded = UserApi.uploadAvatar(image)
        assertEquals(uploaded.message, 0, uploaded.code)
        val served = OkHttpClient().newCall(Request.Builder().url(uploaded.data.use_path).build()).execute()
        assertArrayEquals(image.readBytes(), served.body!!.bytes())
    }

    @Test
    fun serverErrorCodesReachTheViewModel() {
        standIn.logIn("13800000004")
        val vm = BaseAppViewModel()
        vm.launchOnIO({ vm.handleBaseEntityToUI(UserApi.resetPassword("000000", "secret99")) {} })
        val error = awaitValue(vm.err)
        assertEquals(1, error.code)
        assertEquals("验证码错误", error.msg)

        UserSession.getInstance().clear()
        vm.launchOnIO({ vm.handleBaseEntityToUI(UserApi.getCurrentUser()) {} })
        assertEquals("请先登录", awaitValue(vm.goLoginData))
    }

    @Test
    fun aTimeoutReachesTheViewModelAsATimeout() {
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor())
            .addInterceptor { throw SocketTimeoutException("timeout") }.build()
        val vm = BaseAppViewModel()
        vm.launchOnIO({ client.newCall(Request.Builder().url(standIn.server.baseUrl()).build()).execute() })
        assertEquals("网络请求超时", awaitValue(vm.err).msg)
    }
}
