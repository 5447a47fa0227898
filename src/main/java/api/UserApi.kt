/*
 * Gathers the account, profile, feedback, subscription and lookup calls as stateless suspend
 * functions. Each one builds a map of string values and sends it through RequestUtils.doGet,
 * doPostForm or doPutForm, then parses the reply with a Gson TypeToken into a BaseEntity. Calls
 * that only return success use BaseEntity<List<String>>. The two upload calls hand the work to
 * UploadApi.uploadFile with a fixed endpoint.
 */
package api

import com.google.gson.reflect.TypeToken
import com.daltato.bidding.base.BaseEntity
import com.daltato.bidding.model.entity.BannerEntity
import com.daltato.bidding.model.entity.BidOptions
import com.daltato.bidding.model.entity.FileUploadEntity
import com.daltato.bidding.model.entity.HomeListDataEntity
import com.daltato.bidding.model.entity.Industry
import com.daltato.bidding.model.entity.LoginDataEntity
import com.daltato.bidding.model.entity.ReceiveEntity
import com.daltato.bidding.model.entity.UserKeyWordEntity
import net.beldelix.RequestUtils
import java.io.File

object UserApi {
    suspend fun register(
        phone: String,
        pwd: String,
        deviceId: String,
        code: String
    ): BaseEntity<LoginDataEntity> {
        // register_source is hard-coded to "1" here and in login, so callers cannot change it.
        val body = mapOf(
            "phone" to phone,
            "password" to pwd,
            "device_id" to deviceId,
            "register_source" to "1",
            "code" to code,
        )
        return RequestUtils.doPostForm(
            url = "/api/v1/auth/register",
            params = body,
            type = object : TypeToken<BaseEntity<LoginDataEntity>>() {}.type
        )
    }

    suspend fun login(
        phone: String,
        pwd: String,
        code: String,
        deviceId: String
    ): BaseEntity<LoginDataEntity> {
        // Uses the same five keys as register, and register_source is again fixed at "1".
        val body = mapOf(
            "phone" to phone,
            "password" to pwd,
            "code" to code,
            "device_id" to deviceId,
            "register_source" to "1",
        )
        return RequestUtils.doPostForm(
            url = "/api/v1/auth/login",
            params = body,
            type = object : TypeToken<BaseEntity<LoginDataEntity>>() {}.type
        )
    }

    suspend fun getCurrentUser(): BaseEntity<LoginDataEntity.User> {
        // An empty map is still passed, so no query values are added.
        val params = mutableMapOf<String, String>()
        return RequestUtils.doGet(
            url = "/api/v1/user/me",
            params = params,
            type = object : TypeToken<BaseEntity<LoginDataEntity.User>>() {}.type
        )
    }

    suspend fun getSubscribeKeywords(): BaseEntity<UserKeyWordEntity> {
        val params = mutableMapOf<String, String>()
        return RequestUtils.doGet(
            url = "/api/v1/subscribe/get",
            params = params,
            type = object : TypeToken<BaseEntity<UserKeyWordEntity>>() {}.type
        )
    }

    suspend fun getMyFavorites(
        page: Int,
        type: Int
    ): BaseEntity<HomeListDataEntity> {
        // page and type become decimal strings, so page 2 and type 1 are sent as "2" and "1".
        val params = mapOf(
            "page" to page.toString(),
            "type" to type.toString()
        )
        return RequestUtils.doGet(
            url = "/api/v1/user/my-favorites",
            params = params,
            type = object : TypeToken<BaseEntity<HomeListDataEntity>>() {}.type
        )
    }

    suspend fun getBanners(): BaseEntity<List<BannerEntity>> {
        // The banner type is fixed at "1", and the method takes no arguments to change it.
        val params = mutableMapOf(
            "type" to "1"
        )
        return RequestUtils.doGet(
            url = "/api/v1/common/banners",
            params = params,
            type = object : TypeToken<BaseEntity<List<BannerEntity>>>() {}.type
        )
    }

    // 查询浏览记录

    suspend fun getBrowses(
        page: Int,
        type: Int
    ): BaseEntity<HomeListDataEntity> {
        // Same parameters and reply type as getMyFavorites; only the path differs.
        val params = mapOf(
            "page" to page.toString(),
            "type" to type.toString()
        )
        return RequestUtils.doGet(
            url = "/api/v1/user/browses",
            params = params,
            type = object : TypeToken<BaseEntity<HomeListDataEntity>>() {}.type
        )
    }

    // 提交反馈意见
//    POST /api/v1/user/feedback

    suspend fun submitFeedback(
        content: String,
        picture: String
    ): BaseEntity<List<String>> {
        // Both keys are always sent, even when picture is an empty string.
        val body = mapOf(
            "content" to content,
            "picture" to picture,
        )
        return RequestUtils.doPostForm(
            url = "/api/v1/user/feedback",
            params = body,
            type = object : TypeToken<BaseEntity<List<String>>>() {}.type
        )
    }
    // 上传反馈图片
//    POST /api/v1/common/uploads/feedback
    suspend fun uploadFeedbackImage(
        file: File
    ): BaseEntity<FileUploadEntity> {
        // Delegates to UploadApi, so the reply is parsed the same way as every other upload.
        return UploadApi.uploadFile(
            url = "/api/v1/common/uploads/feedback",
            file = file
        )
    }
//    退出登录
//    GET /api/v1/auth/logout
    suspend fun logout(): BaseEntity<List<String>> {
        val params = mutableMapOf<String, String>()
        return RequestUtils.doGet(
            url = "/api/v1/auth/logout",
            params = params,
            type = object : TypeToken<BaseEntity<List<String>>>() {}.type
        )
    }
//    重置密码
//    PUT /api/v1/user/reset-password
    suspend fun resetPassword(
        code : String,
        pwd: String
    ): BaseEntity<List<String>> {
        val body = mapOf(
            "code" to code,
            "password" to pwd
        )
        // Sent with doPutForm, not a POST; unlike forgetPassword, it sends no phone number.
        return RequestUtils.doPutForm(
            url = "/api/v1/user/reset-password",
            params = body,
            type = object : TypeToken<BaseEntity<List<String>>>() {}.type
        )
    }
//    修改手机号
//    POST /api/v1/user/change-phone
    suspend fun changePhone(
        phone: String,
        code: String
    ): BaseEntity<List<String>> {
        // Only phone and code are sent; the reply carries no data beyond the BaseEntity wrapper.
        val body = mapOf(
            "phone" to phone,
            "code" to code
        )
        return RequestUtils.doPostForm(
            url = "/api/v1/user/change-phone",
            params = body,
            type = object : TypeToken<BaseEntity<List<String>>>() {}.type
        )

    }

//    忘记密码
//    PUT /api/v1/user/forget-password

    suspend fun forgetPassword(
        code: String,
        password: String,
        phone: String
    ): BaseEntity<List<String>> {
        // All three values are always sent; this PUT call sends phone, which resetPassword does
        // not.
        val body = mapOf(
            "code" to code,
            "password" to password,
            "phone" to phone
        )
        return RequestUtils.doPutForm(
            url = "/api/v1/user/forget-password",
            params = body,
            type = object : TypeToken<BaseEntity<List<String>>>() {}.type
        )
    }
//    修改用信息
//    PUT /api/v1/user/edit
//    company_name : 企业名称
//    company_type : 企业类型
//    company_industry : 企业行业
//    province_id : 省份id
//    city_id : 城市id
//    headimgurl: 头像
//    nickname : 昵称
    suspend fun editUserInfo(
        companyName: String?,
        companyType: Int?,
        companyIndustry: Int?,
        provinceId: Int?,
        cityId: Int?,
        headimgurl: String?,
        nickname: String?,
    ): BaseEntity<List<String>> {
        // Null arguments are dropped before the map is built, and the remaining pairs are spread
        // into mapOf. For example, provinceId=11 with every other argument null gives only
        // {"province_id": "11"}. If every argument is null, an empty map is still sent.
        val body = mapOf<String, String>(
            *listOfNotNull(
                companyName?.let { "company_name" to it },
                companyType?.let { "company_type" to it.toString() },
                companyIndustry?.let { "company_industry" to it.toString() },
                provinceId?.let { "province_id" to it.toString() },
                cityId?.let { "city_id" to it.toString() },
                headimgurl?.let { "headimgurl" to it },
                nickname?.let { "nickname" to it }
            ).toTypedArray()
        )
        return RequestUtils.doPutForm(
            url = "/api/v1/user/edit",
            params = body,
            type = object : TypeToken<BaseEntity<List<String>>>() {}.type
        )
    }

//    上传头像
//    POST /api/v1/common/uploads/avatar
    suspend fun uploadAvatar(
        file: File
    ): BaseEntity<FileUploadEntity> {
        // Same delegation as uploadFeedbackImage, but to the avatar upload path.
        return UploadApi.uploadFile(
            url = "/api/v1/common/uploads/avatar",
            file = file
        )
    }
    //get-industry
//    获取选择行业
    suspend fun getBidOptions(): BaseEntity<List<BidOptions>> {
        val params = mutableMapOf<String, String>()
        // Calls get-industry and parses the result as List<BidOptions>, while getIndustries calls
        // allClassify; the method names do not follow the paths.
        return RequestUtils.doGet(
            url = "/api/v1/common/get-industry",
            params = params,
            type = object : TypeToken<BaseEntity<List<BidOptions>>>() {}.type
        )
    }

//allClassify
//    获取所有分类
    suspend fun getIndustries(): BaseEntity<List<Industry>> {
        val params = mutableMapOf<String, String>()
        // An empty parameter map is sent; the reply is parsed as List<Industry>.
        return RequestUtils.doGet(
            url = "/api/v1/common/allClassify",
            params = params,
            type = object : TypeToken<BaseEntity<List<Industry>>>() {}.type
        )
    }

//receive-lists
    suspend fun getReceiveList(
        memberStatus: String?,
        startTime: String?,
        page: String
    ): BaseEntity<ReceiveEntity> {
        // The optional filters are added only when they are non-null, but page is always set. With
        // memberStatus=null and startTime="s", only start_time and page are sent.
        val params = mutableMapOf<String, String>()
        memberStatus?.let { params["member_status"] = it }
        startTime?.let { params["start_time"] = it }
        params["page"] = page
        return RequestUtils.doGet(
            url = "/api/v1/user/receive-lists",
            params = params,
            type = object : TypeToken<BaseEntity<ReceiveEntity>>() {}.type
        )
    }

//    POST /api/v1/subscribe/save
//    关键词 keyword
//    地域 area_ids
//    状态 status_ids
//    开始时间 start_time
//    结束时间 end_time
//    开关 switch
    suspend fun saveSubscribe(
        keyword: String,
        switch: Int,
        startTime: String,
        endTime: String,
        areaIds: String,
        statusIds: String
    ): BaseEntity<List<String>> {
        // All six keys are always sent, and empty strings are not dropped. The switch Int is
        // converted to a string, so 1 is sent as "1".
        val body = mapOf(
            "keyword" to keyword,
            "switch" to switch.toString(),
            "start_time" to startTime,
            "end_time" to endTime,
            "area_ids" to areaIds,
            "status_ids" to statusIds
        )
        return RequestUtils.doPostForm(
            url = "/api/v1/subscribe/save",
            params = body,
            type = object : TypeToken<BaseEntity<List<String>>>() {}.type
        )
    }
}
