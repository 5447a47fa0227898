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
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import user.UserSession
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
    fun aNotLoggedInAnswerSendsTheViewModelToLogin() {
        val vm = BaseAppViewModel()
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
