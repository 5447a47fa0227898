/*
 * Calls HomeViewModel and BiddingInfoDetailsViewModel directly against a StandIn server that the
 * class shares. Each test waits for the LiveData that the view model fills. Each test starts with
 * the session cleared, and only the favourites test logs in. The home list is checked with each
 * filter set alone and then reset, and with a second page. Collecting a notice and then cancelling
 * it is checked against the user's favourites on the server.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.BiddingCache
import api.UserApi
import com.daltato.bidding.model.entity.HomeListDataEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn

/**
 * The home list and the notice details as their view models ask the stand-in server for them.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndDetailsViewModelTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandIn()
    }

    @Before
    fun pointAtStandIn() = standIn.pointAppAtIt(clearSession = true)

    /**
     * The helper only waits for a non-null value, so a caller that reuses a LiveData must clear it
     * first, as list() and the second collect do.
     */
    private fun <T> awaitNext(data: MutableLiveData<T>): T {
        standIn.waitFor { data.value != null }
        return data.value!!
    }

    private fun HomeViewModel.list(): HomeListDataEntity {
        // Without clearing it, the previous page would satisfy the wait at once and be returned as
        // the new answer.
        listLiveData.value = null
        getList()
        return awaitNext(listLiveData)
    }

    @Test
    fun searchWordAndEachFilterNarrowTheHomeList() {
        val vm = HomeViewModel()
        vm.getConfig()
        // getConfig fills BiddingCache's types, areas and industries, and the filters below are
        // picked from these.
        assertTrue(awaitNext(vm.initializedLiveData))
        val all = vm.list()

        vm.searchText = "杭州"
        val found = vm.list()
        // The range 1 until all.total means at least one match but fewer than the whole list, so
        // the filter both found something and left something out.
        assertTrue(found.total in 1 until all.total)
        assertTrue(found.data.all { it.title.contains("杭州") })
        // Each filter is reset before the next one, so every result reflects one filter alone.
        vm.searchText = ""

        val type = BiddingCache.biddingTypes!!.first { it.key != "0" }
        vm.biddingType = type.key
        val typed = vm.list()
        assertTrue(typed.total in 1 until all.total)
        assertTrue(typed.data.all { it.status == type.key })
        vm.biddingType = null

        // Provinces with no children add nothing, and the first city whose id is not "0" is used.
        val city = BiddingCache.areas!!.flatMap { it.children ?: emptyList() }.first { it.id != "0" }
        // an entry built again with the same id is the same area in a set
        assertEquals(setOf(city), hashSetOf(city, city.copy()))
        vm.areaList.add(city)
        val inCity = vm.list()
        assertTrue(inCity.total < all.total)
        assertTrue(inCity.data.all { it.area_txt.contains(city.name) })
        vm.areaList.clear()

        vm.industry = BiddingCache.industries!!.first()
        assertTrue(vm.list().total < all.total)
    }

    @Test
    fun theNextPageFollowsTheFirst() {
        val vm = HomeViewModel()
        val first = vm.list()
        vm.pi++
        val second = vm.list()
        assertEquals(2, second.current_page)
        assertNotEquals(first.data[0].uu_id, second.data[0].uu_id)
    }

    @Test
    fun collectThenUncollectReachTheFavourites() {
        standIn.logIn("13800000091")
        // Any notice works, so the first one on the home list is used.
        val notice = runBlocking { api.HomeApi.getHomeList("", "", "", "", "", "1", 0).data.data[0] }
        val vm = BiddingInfoDetailsViewModel()
        vm.infoId = notice.uu_id
        vm.getInfo()
        val details = awaitNext(vm.details)
        assertEquals("not_member", details.type)

        // The collect call takes the detail's id, while the favourites are checked by the notice's
        // uu_id.
        vm.collect(details.detail.id, "confirm")
        assertEquals("confirm", awaitNext(vm.collectResult))
        assertTrue(runBlocking { UserApi.getMyFavorites(1, 0).data.data.any { it.uu_id == notice.uu_id } })

        // The value is cleared so that waiting for "cancel" cannot return the earlier "confirm".
        vm.collectResult.value = null
        vm.collect(details.detail.id, "cancel")
        assertEquals("cancel", awaitNext(vm.collectResult))
        assertTrue(runBlocking { UserApi.getMyFavorites(1, 0).data.data.none { it.uu_id == notice.uu_id } })
    }
}
