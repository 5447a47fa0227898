/*
 * Wraps the bidding server's endpoints as suspend functions, each returning a BaseEntity that
 * RequestUtils parses into the type given by a Gson TypeToken. Most calls are plain GETs with no
 * parameters, and updateDeviceId posts a form instead. Only sendVerifyCode signs its request. It
 * makes a random token with createRequestToken, derives a key from that token with buildSignature,
 * and sends both together with the phone number and code type.
 */
package api

import android.util.Base64
import app.ui.Md5Hasher
import com.google.gson.reflect.TypeToken
import com.daltato.bidding.base.BaseEntity
import com.daltato.bidding.model.entity.AppVersionEntity
import com.daltato.bidding.model.entity.BidOptions
import com.daltato.bidding.model.entity.InitConfigEntity
import com.daltato.bidding.model.entity.RecommendKeyWordsEntity
import com.daltato.bidding.model.entity.ServiceEntity
import com.daltato.bidding.model.entity.ShareInfo
import net.beldelix.RequestUtils
import java.util.Locale
import java.util.UUID

/**
 * 招标信息应用接口入口。
 */
object BiddingApi {

    /**
     * 生成请求串：去掉横线的 UUID 拼接当前毫秒时间后取 MD5。
     */
    private fun createRequestToken(): String {
        // The token hashes the 32 hex characters of a dash-free random UUID followed by the
        // current epoch milliseconds, so two calls in the same millisecond still differ.
        val uuid = UUID.randomUUID()
        return Md5Hasher.md5(uuid.toString().replace("-", "") + System.currentTimeMillis().toString())
    }

    /**
     * 根据请求串构造请求签名。
     */
    private fun buildSignature(token: String): String {
        // Takes the 18 characters at indices 5 through 22. This throws if the token is shorter
        // than 23 characters, so the token must be a hash like the one createRequestToken returns.
        val trimmed = token.subSequence(5, 23)
        // Uppercasing before hashing makes the key independent of the letter case of the hash
        // string.
        val md5 = Md5Hasher.md5(trimmed.toString().uppercase(Locale.getDefault()))
        // The hex digest's bytes are Base64-encoded with NO_WRAP so no line break enters the
        // hashed input. The fixed suffix is appended before the second MD5.
        return Md5Hasher.md5(Base64.encodeToString(md5.toByteArray(), Base64.NO_WRAP) + "SIGNING_SALT_PLACEHOLDER")
    }

    /**
     * 发送验证码。
     */
    suspend fun sendVerifyCode(
        phone: String,
        codeType: String,
    ): BaseEntity<Any> {
        // strTxt and key must come from the same token in this order, because key is derived from
        // strTxt and both are sent in the same request.
        val strTxt = createRequestToken()
        val key = buildSignature(strTxt)
        val params = mutableMapOf<String, String>()
        params["phone"] = phone
        params["type"] = codeType
        params["key"] = key
        params["strTxt"] = strTxt
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so the response
        // body can be parsed into BaseEntity<Any> instead of an erased raw type.
        val type = object : TypeToken<BaseEntity<Any>>() {}.type
        return RequestUtils.doGet(
            "/api/v1/user/send-code",
            params = params,
            type = type,
        )
    }

    /**
     * 获取推荐的订阅关键词。
     */
    suspend fun getSubscribeKeywords(): BaseEntity<RecommendKeyWordsEntity> {
        return RequestUtils.doGet(
            "/api/v1/subscribe/get-subscribe-keywords",
            type = object : TypeToken<BaseEntity<RecommendKeyWordsEntity>>() {}.type,
        )
    }

    /**
     * 获取应用版本信息。
     */
    suspend fun getAppVersion(): BaseEntity<AppVersionEntity> {
        return RequestUtils.doGet(
            "/api/v1/common/app-version/Android",
            type = object : TypeToken<BaseEntity<AppVersionEntity>>() {}.type,
        )
    }

    /**
     * Fetches the app's startup configuration from the common configuration endpoint.
     */
    suspend fun getInitConfig(): BaseEntity<InitConfigEntity> {
        return RequestUtils.doGet(
            "/api/v1/common/configuration",
            type = object : TypeToken<BaseEntity<InitConfigEntity>>() {}.type,
        )
    }


    /**
     * 上传设备 ID。
     */
    suspend fun updateDeviceId(deviceId: String): BaseEntity<Any> {
        val payload = mapOf(
            "device_id" to deviceId,
        )
        // Unlike the other calls, the device ID goes in a form-encoded POST body instead of query
        // parameters.
        return RequestUtils.doPostForm(
            "/api/v1/user/update-deviceid",
            params = payload,
            type = object : TypeToken<BaseEntity<Any>>() {}.type,
        )
    }

    /**
     * The result's data is a list, so the TypeToken nests List<BidOptions> inside BaseEntity.
     */
    suspend fun getBidOptions(): BaseEntity<List<BidOptions>> {
        return RequestUtils.doGet(
            "/api/v1/common/bid-options",
            type = object : TypeToken<BaseEntity<List<BidOptions>>>() {}.type,
        )
    }

    /**
     * 获取分享文案配置。
     */
    suspend fun getInvitation(): BaseEntity<ShareInfo.ContentBean> {
        return RequestUtils.doGet(
            "/api/v1/user/invitation",
            type = object : TypeToken<BaseEntity<ShareInfo.ContentBean>>() {}.type,
        )
    }

    /**
     * 获取客服电话和微信。
     */
    suspend fun getServicePhone(): BaseEntity<ServiceEntity> {
        return RequestUtils.doGet(
            "/api/v1/common/get-service-phone-and-wechat",
            type = object : TypeToken<BaseEntity<ServiceEntity>>() {}.type,
        )
    }
}
