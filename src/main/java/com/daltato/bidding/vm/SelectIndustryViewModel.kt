/*
 * Loads the data for choosing an industry: the industry list, the current user and the recommended
 * keywords. Each fetch method runs its API call inside launchOnIO and writes the result into its
 * own MutableLiveData. The three fetches share no state, so they can be called in any order.
 * Observers see each value as its own call completes.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.BiddingApi
import api.UserApi
import com.daltato.bidding.base.BaseAppViewModel
import com.daltato.bidding.model.entity.Industry
import com.daltato.bidding.model.entity.LoginDataEntity
import com.daltato.bidding.model.entity.RecommendKeyWordsEntity

class SelectIndustryViewModel : BaseAppViewModel() {

    /**
     * The getters return the MutableLiveData objects themselves, so callers can write to them as
     * well as observe them.
     */
    private val userLiveData = MutableLiveData<LoginDataEntity.User>()
    fun getUserLiveData(): MutableLiveData<LoginDataEntity.User> = userLiveData

    private val recommendKeyWordsLiveData = MutableLiveData<RecommendKeyWordsEntity>()
    fun getRecommendKeyWordsLiveData(): MutableLiveData<RecommendKeyWordsEntity> =
        recommendKeyWordsLiveData

    private val industryListLiveData = MutableLiveData<List<Industry>>()
    fun getIndustryListLiveData(): MutableLiveData<List<Industry>> = industryListLiveData


    fun fetchIndustryType() {
        launchOnIO({
            // Unlike the user and keyword fetches, this call goes through handleBaseEntityToUI
            // instead of the WithFinish variant.
            handleBaseEntityToUI(UserApi.getIndustries()) {
                industryListLiveData.value = it
            }
        })
    }

    fun fetchUserInfo() {
        launchOnIO({
            handleBaseEntityToUIWithFinish(UserApi.getCurrentUser()) {
                userLiveData.value = it
            }
        })
    }


    /**
     * 加载推荐词
     */
    fun fetchRecommendedKeywords() {
        launchOnIO({
            handleBaseEntityToUIWithFinish(BiddingApi.getSubscribeKeywords()) {
                recommendKeyWordsLiveData.value = it
            }
        })
    }
}
