/*
 * Holds process-wide lists and selections that several screens read and write, as plain mutable
 * properties with no synchronization. The selection lists have private setters, so their
 * references stay fixed while applyUserKeywords refills their contents. loading, location and
 * registrationId are LiveData that observers can watch for changes.
 */
package api

import androidx.lifecycle.MutableLiveData
import com.daltato.bidding.model.entity.AreaEntity
import com.daltato.bidding.model.entity.BidOptions
import com.daltato.bidding.model.entity.BiddingTypeInfo
import com.daltato.bidding.model.entity.IndustryEntity
import com.daltato.bidding.model.entity.KeywordEntity
import com.daltato.bidding.model.entity.LocationEntity
import com.daltato.bidding.model.entity.ServiceEntity
import com.daltato.bidding.model.entity.UserKeyWordEntity

/**
 * 维护页面间共享的缓存数据。
 */
object BiddingCache {
    var loaded: Boolean = false
    var areas: List<AreaEntity>? = emptyList()
    var selectedAreas: MutableList<AreaEntity> = mutableListOf()
        private set
    var selectedArea: AreaEntity? = null

    var industries: List<IndustryEntity>? = emptyList()
    private var keywords: List<KeywordEntity>? = emptyList()
    var biddingTypes: List<BiddingTypeInfo>? = emptyList()
    var bidOptions: List<BidOptions>? = emptyList()
    var service: ServiceEntity? = null
    var versionMissing: Boolean = false
    /**
     * The reference never changes, so any holder of this list sees each refill made by
     * applyUserKeywords.
     */
    var selectedKeywords: MutableList<String> = mutableListOf()
        private set
    var statusIds: MutableList<String> = mutableListOf()
        private set
    var areaIds: MutableList<String> = mutableListOf()
        private set
    var loading = MutableLiveData<Boolean>()
        private set
    val location = MutableLiveData<LocationEntity>()
    val registrationId = MutableLiveData<String>()

    fun setKeywords(keywords: List<KeywordEntity>?) {
        this.keywords = keywords
    }

    /**
     * Replaces the previous selections rather than merging with them. Each list is cleared before
     * it is refilled, and area and status IDs are stored as strings. versionMissing is true only
     * when the entity's version is null.
     */
    fun applyUserKeywords(userKeywords: UserKeyWordEntity) {
        versionMissing = userKeywords.version == null
        selectedKeywords.clear()
        selectedKeywords.addAll(userKeywords.keywords_arr)

        areaIds.clear()
        userKeywords.area_ids_arr.forEach { areaId ->
            areaIds.add(areaId.toString())
        }

        statusIds.clear()
        userKeywords.status_ids_arr.forEach { statusId ->
            statusIds.add(statusId.toString())
        }
    }
}
