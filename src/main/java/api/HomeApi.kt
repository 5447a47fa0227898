/*
 * Wraps the home-feed endpoints as stateless suspend calls: each builds a URL path and, where
 * needed, a parameter map, passes them to RequestUtils.doGet, and supplies a Gson TypeToken so the
 * reply is parsed into the matching BaseEntity type. No call order or shared state is involved.
 */
package api

import com.google.gson.reflect.TypeToken
import com.daltato.bidding.base.BaseEntity
import com.daltato.bidding.model.entity.BiddingDetailsEntity
import com.daltato.bidding.model.entity.HomeListDataEntity
import net.beldelix.RequestUtils

object HomeApi {
    suspend fun getHomeList(
        area: String,
        classifyId: String,
        type: String,
        subscribeKeywords: String,
        searchKeywords: String,
        page: String,
        pageSize: Int?,
        searchType : Int? = null
    ): BaseEntity<HomeListDataEntity> {
        // The map is mutable so the optional keys can be added after it is built, with pageSize=20
        // and searchType=null, seven keys are sent. Key spelling is mixed on purpose or not
        // ("classifyId" and "pageSize" next to "subscribe_keywords"), so it must match the server
        // exactly.
        val params = mutableMapOf(
            "area" to area,
            "classifyId" to classifyId,
            "type" to type,
            "subscribe_keywords" to subscribeKeywords,
            "search_keywords" to searchKeywords,
            "page" to page
        )
        // pageSize and searchType are the optional keys dropped when null; the other keys are
        // always sent, including empty strings.
        pageSize?.let { params["pageSize"] = it.toString() }
        searchType?.let { params["search_type"] = it.toString() }
        // The anonymous TypeToken subclass keeps the generic arguments at runtime, which type
        // erasure would otherwise lose.
        return RequestUtils.doGet(
            url = "/api/v1/home/list",
            params = params,
            type = object : TypeToken<BaseEntity<HomeListDataEntity>>() {}.type
        )
    }

    /**
     * Both arguments go into the path unchanged, and no parameter map is passed.
     */
    suspend fun getFavorites(memberId: String, favoriteType: String): BaseEntity<List<String>> {
        return RequestUtils.doGet(
            url = "/api/v1/user/$memberId/favorites/$favoriteType",
            type = object : TypeToken<BaseEntity<List<String>>>() {}.type
        )
    }
    suspend fun getBiddingDetails(
        id: String
    ): BaseEntity<BiddingDetailsEntity> {
        return RequestUtils.doGet(
            url = "/api/v1/home/detail/$id",
            type = object : TypeToken<BaseEntity<BiddingDetailsEntity>>() {}.type
        )
    }


}
