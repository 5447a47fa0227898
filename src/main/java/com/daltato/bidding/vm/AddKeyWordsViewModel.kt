/*
 * Loads recommended keywords, the current user and the user's subscribed keywords, and saves a
 * subscription, each call on an IO coroutine through launchOnIO. Each API result is passed through
 * a base-entity handler whose callback writes into one of four LiveData fields for the UI to
 * observe. The calls are independent, so any order works, and each updates only its own LiveData.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.BiddingApi
import api.UserApi
import com.daltato.bidding.base.BaseAppViewModel
import com.daltato.bidding.model.entity.LoginDataEntity
import com.daltato.bidding.model.entity.RecommendKeyWordsEntity
import com.daltato.bidding.model.entity.UserKeyWordEntity

class AddKeyWordsViewModel : BaseAppViewModel() {

    //用户
    val userLiveData = MutableLiveData<LoginDataEntity.User>()

    //推荐关键词
    val recommendKeyWords = MutableLiveData<RecommendKeyWordsEntity>()

    val userKeyWords = MutableLiveData<UserKeyWordEntity>()

    val subKeyWords = MutableLiveData<List<String>>()

    fun getRecommendedKeywords() {
        launchOnIO({
            val entity = BiddingApi.getSubscribeKeywords()
            handleBaseEntityToUIWithFinish(entity) {
                recommendKeyWords.value = it
            }
        })
    }

    fun getUserInfo() {
        launchOnIO({
            val entity = UserApi.getCurrentUser()
            handleBaseEntityToUIWithFinish(entity) {
                userLiveData.value = it
            }
        })
    }

    fun getUserSubKeyWords() {
        launchOnIO({
            val entity = UserApi.getSubscribeKeywords()
            handleBaseEntityToUI(entity){
                // A null result is skipped, so userKeyWords keeps its earlier value instead of
                // being cleared.
                it?.let {has->
                    userKeyWords.value = has
                }
            }
        })
    }

    /**
     * Area and status ids are passed as single strings; startTime and endTime are sent exactly as
     * given.
     */
    fun update(
        words:String,
        pushSwitch:Int,
        startTime:String,
        endTime:String,
        areaIds:String,
        statusIds:String
    ){
        launchOnIO({
            // All six settings go in one save call, and the list of strings it returns is
            // published through subKeyWords.
            val entity = UserApi.saveSubscribe(words,pushSwitch,startTime,endTime,areaIds,statusIds)
            handleBaseEntityToUI(entity){
                subKeyWords.value = it
            }
        })
    }

}
