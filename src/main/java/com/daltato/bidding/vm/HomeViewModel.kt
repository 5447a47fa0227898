/*
 * Backs the home screen: each public fetch starts a request through launchOnIO, and its result is
 * handled by the lambda passed to handleBaseEntityToUI, which either posts to a LiveData or fills
 * the shared BiddingCache. getConfig loads the filter options into the cache and adds leading
 * "all" entries. It then picks a default area from the returned address and sets
 * initializedLiveData last. getList turns the filter fields into request strings.
 * getSubscriptionList reads its own subscription filters but shares industry and the page index
 * pi.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.BiddingApi
import api.BiddingCache
import api.HomeApi
import api.UserApi
import app.select.TypeChecker
import com.daltato.bidding.base.BaseListViewModel
import com.daltato.bidding.model.entity.AppVersionEntity
import com.daltato.bidding.model.entity.AreaEntity
import com.daltato.bidding.model.entity.BannerEntity
import com.daltato.bidding.model.entity.HomeListDataEntity
import com.daltato.bidding.model.entity.IndustryEntity
import com.daltato.bidding.model.entity.UserKeyWordEntity
import app.log.Logger
import util.StringListCodec

class HomeViewModel : BaseListViewModel() {
    val listLiveData = MutableLiveData<HomeListDataEntity>()
    val initializedLiveData = MutableLiveData<Boolean>()

    var biddingType: String? = null
    var industry: IndustryEntity? = null
    val areaList = arrayListOf<AreaEntity>()
    var searchText: String? = null
    var subscribeKeywords: String? = null
        private set

    val appVersionLiveData = MutableLiveData<AppVersionEntity?>()
    val userKeyWordLiveData = MutableLiveData<UserKeyWordEntity>()
    val bannerLiveData = MutableLiveData<List<BannerEntity>>()

    fun getUserSubKeyWords() {
        launchOnIO({
            UserApi.getSubscribeKeywords().handleBaseEntityToUI {
                // A null result is ignored, so observers keep the previous keyword entity.
                it?.let { userKeyWordLiveData.value = it }
            }
        })
    }

    fun getAppVersion() {
        launchOnIO({
            BiddingApi.getAppVersion().handleBaseEntityToUI {
                // Unlike the other handlers, null is posted as is, so observers must handle a null
                // version.
                appVersionLiveData.value = it
            }
        })
    }

    fun getBanner() {
        launchOnIO({
            UserApi.getBanners().handleBaseEntityToUI { it?.let { bannerLiveData.value = it } }
        })
    }

    fun getBidOptions() {
        launchOnIO({
            BiddingApi.getBidOptions().handleBaseEntityToUI {
                BiddingCache.bidOptions = it
            }
        })
    }

    fun getConfig() {
        launchOnIO({
            BiddingApi.getInitConfig().handleBaseEntityToUI {
                BiddingCache.apply {
                    this.biddingTypes = it?.messageStatus
                    this.areas = it?.area
                    this.industries = it?.classify
                    setKeywords(it?.keyword)
                }
                // The city id takes precedence, and the province id is used only when the city or
                // its id is missing.
                val address = it?.address?.city?.id ?: it?.address?.province?.id
                BiddingCache.areas?.forEach { area ->
                    (area.findChildren() as MutableList<AreaEntity>?)?.apply {
                        // Only areas whose id passes neither TypeChecker check get an "all" entry,
                        // built from the parent's own id and name.
                        if (!TypeChecker.isValidType(area.id) && !TypeChecker.isSingleType(area.id))
                            add(0, AreaEntity.getAll(area.id, area.name))
                    }

                    Logger.log("aaaa=>$address")
                    // Once selectedArea is set, later areas are skipped, so the first match wins
                    // and a value already set before this call is kept. A top-level match leaves
                    // areaList untouched. A child match also makes that child the only entry of
                    // areaList, so getList filters by it.
                    if (!address.isNullOrEmpty() && BiddingCache.selectedArea == null) {
                        if (address == area.id) {
                            BiddingCache.selectedArea = area
                        } else {
                            for (child in area.children ?: arrayListOf()) {
                                if (child.id == address) {
                                    BiddingCache.selectedArea = child
                                    areaList.clear()
                                    areaList.add(child)
                                    break
                                }
                            }
                        }
                    }
                }

                // When areas is null, selectedAreas keeps its earlier content.
                BiddingCache.areas?.let {
                    BiddingCache.selectedAreas.clear()
                    BiddingCache.selectedAreas.addAll(it)
                }

                // selectedAreas holds the areas without their first entry
                BiddingCache.selectedAreas.removeAt(0)

                // Every industry with a child list gets an "all" entry, with no type check as done
                // for areas.
                BiddingCache.industries?.forEach { area ->
                    (area.findChildren() as MutableList<IndustryEntity>?)?.apply {
                        add(0, IndustryEntity.getAll(area.id, area.name))
                    }
                }

                // Both flags are set after the cache lists are fully prepared, so observers of
                // initializedLiveData see the finished data.
                BiddingCache.loaded = true
                initializedLiveData.value = true
            }
        })
    }

    fun getServicePhone() {
        launchOnIO({
            BiddingApi.getServicePhone().handleBaseEntityToUI {
                BiddingCache.service = it
            }
        })
    }

    fun getList(page: Int? = null, pageSize: Int = 0) {
        launchOnIO({
            // Areas whose typeId is null are dropped before encoding. For example, an areaList of
            // two areas where one typeId is null encodes a one-element list.
            val areas = StringListCodec.encode(arrayListOf<String?>().apply { areaList.forEach { add(it.typeId) } }.filterNotNull())
            HomeApi.getHomeList(
                areas,
                industry?.typeId ?: "",
                biddingType ?: "",
                subscribeKeywords ?: "",
                searchText ?: "",
                (page ?: pi).toString(),
                pageSize
            ).handleBaseEntityToUI {
                listLiveData.value = it
            }
        })
    }

    /**
     * These hold ready-made request strings that are sent as they are, unlike areaList, which is
     * encoded per call.
     */
    var subscriptionAreas: String? = null
    var subscriptionStatuses: String? = null
    var subscriptionSearchText: String? = null
    var subscriptionKeywords: String? = null
    val subscriptionListLiveData = MutableLiveData<HomeListDataEntity>()
    fun getSubscriptionList(page: Int? = null, pageSize: Int = 0) {
        launchOnIO({
            HomeApi.getHomeList(
                subscriptionAreas ?: "",
                industry?.typeId ?: "",
                subscriptionStatuses ?: "",
                subscriptionKeywords ?: "",
                subscriptionSearchText ?: "",
                (page ?: pi).toString(),
                pageSize
            ).handleBaseEntityToUI {
                subscriptionListLiveData.value = it
            }
        })
    }
}
