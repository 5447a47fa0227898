/*
 * Runs the app's network layer under Robolectric against the server held by the StandIn class
 * rule. The tests check the login token's round trip, how failure codes and timeouts reach
 * BaseAppViewModel, the JSON matcher hook, upload progress and request encryption. Before each
 * test the app is pointed at that server with the session cleared, so every test starts logged
 * out. Results that arrive later on LiveData are polled through awaitValue.
 */
package api

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.net.client.HttpGlobalConfig
import app.upload.ProgressListener
import app.upload.ProgressRequestBody
import com.base.application.BaseApplication
import com.daltato.bidding.base.BaseAppViewModel
import crypto.MasterHelper
import db.HeaderInterceptor
import db.JsonResponseInterceptor
import db.RequestEncryptInterceptor
import db.ResponseMatcher
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /**
     * Blocks in standIn.waitFor until data holds a value, then returns it; if waitFor gives up
     * while the value is still null, the !! throws and the test fails.
     */
    private fun <T> awaitValue(data: LiveData<T>): T {
        standIn.waitFor { data.value != null }
        return data.value!!
    }

    @Test
    fun aLoginTokenIsSentRestoredAtStartAndDroppedAtLogout() = runBlocking {
        // After logIn with this phone number, getCurrentUser must answer as that user, which shows
        // the token is being sent.
        standIn.logIn("13800000001")
        assertEquals("13800000001", UserApi.getCurrentUser().data.phone)

        // Removing the header and rerunning the application's onCreate checks that the token is
        // put back from the saved session at start, since the call must still answer code 0.
        HttpGlobalConfig.removeHeader("Authorization")
        (app as BaseApplication).onCreate()
        assertEquals(0, UserApi.getCurrentUser().code)

        // Logout alone is not enough here: the session is cleared too, and the next call must then
        // get -7, the code the server answers when no token is sent.
        assertEquals(0, UserApi.logout().code)
        UserSession.getInstance().clear()
        assertEquals(-7, UserApi.getCurrentUser().code)
    }

    @Test
    fun aNotLoggedInAnswerSendsTheViewModelToLogin() {
        // handleBaseEntityToUI must turn the not-logged-in answer into a message on goLoginData
        // rather than on err.
        val vm = BaseAppViewModel()
        vm.launchOnIO({ vm.handleBaseEntityToUI(UserApi.getCurrentUser()) {} })
        assertEquals("请先登录", awaitValue(vm.goLoginData))
    }

    @Test
    fun aTimeoutReachesTheViewModelAsATimeout() {
        // The second interceptor throws before any network call, so a timeout is produced at once,
        // after HeaderInterceptor has run.
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor())
            .addInterceptor { throw SocketTimeoutException("timeout") }.build()
        val vm = BaseAppViewModel()
        vm.launchOnIO({ client.newCall(Request.Builder().url(standIn.server.baseUrl()).build()).execute() })
        // launchOnIO must map the SocketTimeoutException to err with the timeout message.
        assertEquals("网络请求超时", awaitValue(vm.err).msg)
    }

    @Test
    fun aJsonAnswerReachesTheRegisteredMatchers() = runBlocking {
        // The matcher only observes: it records the path and code of every JSON answer and returns
        // false, and seen must end with exactly one entry.
        val seen = mutableListOf<String>()
        JsonResponseInterceptor.getInstance().addMatcher(object : ResponseMatcher {
            override fun matches(request: Request, json: JSONObject): Boolean {
                seen.add("${request.url.encodedPath} ${json.getInt("code")}")
                return false
            }
        })
        UserApi.getCurrentUser()
        assertEquals(listOf("/api/v1/user/me -7"), seen)
    }

    @Test
    fun anUploadBodyReportsItsProgressUpToTheWholeOnEachWrite() {
        val seen = mutableListOf<Long>()
        val body = ProgressRequestBody(ByteArray(20_000).toRequestBody(), object : ProgressListener {
            override fun onProgress(progress: Long) {
                seen.add(progress)
            }
        })
        // the logging interceptor writes the body once before it is sent
        body.writeTo(Buffer())
        // All 20,000 bytes written in one pass must end at 100, so progress counts up to the whole
        // body.
        assertEquals(100L, seen.last())
        seen.clear()
        // A second write must start again below 100 rather than staying at 100, so each write
        // reports from its own start up to the whole.
        body.writeTo(Buffer())
        assertTrue(seen.toString(), seen.first() < 100 && seen.last() == 100L)
    }

    @Test
    fun aJsonBodyToAnEncryptedHostGoesOutEncryptedAsWritten() {
        var sent = ""
        // The second interceptor captures the body as RequestEncryptInterceptor left it and
        // answers 200 with an empty JSON object, so no request leaves the process.
        val client = OkHttpClient.Builder().addInterceptor(RequestEncryptInterceptor()).addInterceptor { chain ->
            sent = Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build()
        // The text holds '%' and '+', which must come through encryption unchanged; decrypting
        // what was sent must give back this exact JSON.
        val json = "{\"content\":\"50% off + free delivery\"}"
        client.newCall(Request.Builder().url("http://wmc.example/api/v1/feedback")
            .post(json.toRequestBody("application/json;charset=utf-8".toMediaType())).build()).execute()
        assertEquals(json, MasterHelper.decrypt(sent))
    }
}
