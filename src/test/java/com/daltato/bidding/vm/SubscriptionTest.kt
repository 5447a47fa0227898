package com.daltato.bidding.vm

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import api.BiddingApi
import api.BiddingCache
import api.HomeApi
import api.UserApi
import app.net.client.HttpGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ApiServer
import user.UserSession
import util.StringListCodec

/**
 * A subscription saved the way AddKeyWordsActivity saves it, read back when editing again, and the
 * feed asked for with it the way SubscriptionFragment asks.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    companion object {
        private lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun logIn() = runBlocking {
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        HttpGlobalConfig.changeBaseUrl(server.baseUrl())
        val phone = "13800000010"
        BiddingApi.sendVerifyCode(phone, "login")
        val entity = UserApi.login(phone, "", server.lastCode(phone), "")
        UserSession.getInstance().save(entity.data)
        HttpGlobalConfig.addHeader("Authorization", "Bearer ${UserSession.getInstance().token}")
    }

    private fun <T> awaitValue(data: LiveData<T>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value!!
    }

    @Test
    fun aSavedSubscriptionComesBackOnEditingAndFiltersTheFeed() {
        val keywords = listOf("装修", "绿化", "医疗")
        val editing = AddKeyWordsViewModel()
        editing.update(StringListCodec.encode(keywords), 1, "09:00", "18:00",
            StringListCodec.encode(listOf("330100", "440100")), StringListCodec.encode(listOf("1")))
        assertEquals(keywords, awaitValue(editing.subKeyWords))

        val again = AddKeyWordsViewModel()
        again.getUserSubKeyWords()
        val saved = awaitValue(again.userKeyWords)
        assertEquals(keywords, saved.keywords_arr)
        assertEquals(listOf(330100, 440100), saved.area_ids_arr)
        assertEquals(listOf(1), saved.status_ids_arr)
        assertEquals(listOf(1, "09:00", "18:00"), listOf(saved.switch, saved.start_time, saved.end_time))

        BiddingCache.applyUserKeywords(saved)
        val feed = runBlocking {
            HomeApi.getHomeList(StringListCodec.encode(BiddingCache.areaIds), "",
                StringListCodec.encode(BiddingCache.statusIds),
                StringListCodec.encode(BiddingCache.selectedKeywords), "", "1", 0).data.data
        }
        assertEquals(setOf("杭州河道景观绿化工程招标公告", "广州医疗设备采购项目招标公告", "广州办公楼装修工程招标公告"),
            feed.map { it.title }.toSet())
    }
}
