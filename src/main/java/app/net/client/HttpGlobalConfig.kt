package app.net.client

import debug.DebugConfig
import app.network.ApiFactory
import app.network.NetHeaderFilter

object HttpGlobalConfig {

    private var baseUrl: String? = null
    private val globalHeaders = LinkedHashMap<String, String>()
    private var downloadProgressListener: ((progress: String, isFinished: Boolean) -> Unit)? = null
    private var uploadProgressListener: ((progress: String, isFinished: Boolean) -> Unit)? = null
    private var headerProvider: ((NetHeaderFilter) -> Map<String, String>?)? = null
    private var errorHandler: ((String) -> Unit)? = null
    /**
     * 把错误信息交给全局异常处理器
     */
    fun reportError(errorMsg: String?) {
        // A null message is dropped before the handler is called.
        errorHandler?.invoke(errorMsg ?: return)
    }

    /**
     * 添加全局请求头
     */
    fun addHeader(key: String?, value: String?) {
        // Null or empty keys and values are ignored, but addHeaders does not check its entries.
        if (key.isNullOrEmpty() || value.isNullOrEmpty()) return
        globalHeaders[key] = value
    }

    /**
     * 移除全局请求头
     */
    fun removeHeader(key: String) {
        globalHeaders.remove(key)
    }

    /**
     * 批量添加全局请求头
     */
    fun addHeaders(headers: Map<String, String>?) {
        if (headers.isNullOrEmpty()) return
        globalHeaders.putAll(headers)
    }

    /**
     * 设置基础URL
     */
    fun setBaseUrl(baseUrl: String) {
        // The first non-empty URL wins. Later calls are ignored, and changeBaseUrl is the only way
        // to replace it.
        if (hasBaseUrl()) return
        this.baseUrl = baseUrl
    }

    fun changeBaseUrl(url: String) {
        // Only works when debugging is enabled. The API is then invalidated so later requests use
        // the new URL.
        if (!DebugConfig.isDebug()) return
        baseUrl = url
        // 强制刷新
        ApiFactory.getInstance().invalidateApi()
    }

    fun getBaseUrl(): String? = baseUrl

    fun provideHeaders(filter: NetHeaderFilter): Map<String, String>? =
        headerProvider?.invoke(filter)

    /**
     * 获取全局请求头
     */
    fun getCommonHeaders(): Map<String, String> = globalHeaders

    /**
     * 判断是否已设置 baseUrl
     */
    fun hasBaseUrl(): Boolean = !baseUrl.isNullOrEmpty()


    fun notifyUploadProgress(name: String?, isFinished: Boolean) {
        uploadProgressListener?.invoke(name ?: return, isFinished)
    }

    fun notifyDownloadProgress(name: String?, isFinished: Boolean) {
        downloadProgressListener?.invoke(name ?: return, isFinished)
    }
}
