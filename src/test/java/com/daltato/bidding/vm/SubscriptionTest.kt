/*
 * Saves a subscription through AddKeyWordsViewModel.update with lists encoded by StringListCodec.
 * It reads the subscription back through a second view model, as editing again would. It then
 * applies the result to BiddingCache and asks the home list for the feed using the encoded cache
 * fields. The test checks the returned lists and times field by field, and checks the feed as a
 * set of titles.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.LiveData
import api.BiddingCache
import api.HomeApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import util.StringListCodec

/**
 * A subscription saved the way AddKeyWordsActivity saves it, read back when editing again, and the
 * feed asked for with it the way SubscriptionFragment asks.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandIn()
    }

    @Before
    fun logIn() {
        // The server is pointed at and a user logged in before each test, because the subscription
        // belongs to that account.
        standIn.pointAppAtIt()
        standIn.logIn("13800000010")
    }

    private fun <T> awaitValue(data: LiveData<T>): T {
        standIn.waitFor { data.value != null }
        return data.value!!
    }

    @Test
    fun aSavedSubscriptionComesBackOnEditingAndFiltersTheFeed() {
        val keywords = listOf("装修", "绿化", "医疗")
        val editing = AddKeyWordsViewModel()
        // The arguments are the keywords, switch 1, the start and end times, two area ids and one
        // status id, with each list encoded as a string.
        editing.update(StringListCodec.encode(keywords), 1, "09:00", "18:00",
            StringListCodec.encode(listOf("330100", "440100")), StringListCodec.encode(listOf("1")))
        assertEquals(keywords, awaitValue(editing.subKeyWords))

        // A second view model has nothing cached, so its values can only come from the server.
        val again = AddKeyWordsViewModel()
        again.getUserSubKeyWords()
        val saved = awaitValue(again.userKeyWords)
        assertEquals(keywords, saved.keywords_arr)
        // Area ids and status ids are sent as strings but come back as integers.
        assertEquals(listOf(330100, 440100), saved.area_ids_arr)
        assertEquals(listOf(1), saved.status_ids_arr)
        assertEquals(listOf(1, "09:00", "18:00"), listOf(saved.switch, saved.start_time, saved.end_time))

        // applyUserKeywords fills areaIds, statusIds and selectedKeywords, which are the fields
        // that the feed request below encodes.
        BiddingCache.applyUserKeywords(saved)
        val feed = runBlocking {
            HomeApi.getHomeList(StringListCodec.encode(BiddingCache.areaIds), "",
                StringListCodec.encode(BiddingCache.statusIds),
                StringListCodec.encode(BiddingCache.selectedKeywords), "", "1", 0).data.data
        }
        // Comparing sets ignores the order. Each title contains one of the three keywords.
        assertEquals(setOf("杭州河道景观绿化工程招标公告", "广州医疗设备采购项目招标公告", "广州办公楼装修工程招标公告"),
            feed.map { it.title }.toSet())
    }
}
