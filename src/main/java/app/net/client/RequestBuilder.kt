package app.net.client

import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

/**
 * 网络请求参数构建器（Builder模式）
 *
 * 支持：
 * - 设置 URL、Tag、请求头
 * - 设置查询参数 / Form 表单参数
 * - 设置 rawBody 原始请求体字符串
 * - 设置文件
 * - 设置 contentType
 */
interface RequestBuilder {
    /**
     * 设置请求地址
     *
     * @param url 请求地址
     */
    fun url(url: String): RequestBuilder

    /** 下载，通过回调返回结果 */
    suspend fun download(action: (total: Long, successPath: String) -> Unit): RequestBuilder

    /**
     * 设置请求的 Content-Type
     */

    fun contentType(contentType: String): RequestBuilder

    /**
     * 设置请求方法
     */

    fun setMethod(method: String): RequestBuilder

    /**
     * 添加请求参数
     *
     * @param data Map形式的key-value键值对
     */

    fun setQueryParams(data: Map<String, String>): RequestBuilder

    /**
     * 添加请求头
     *
     * @param headers Map形式的key-value键值对
     */

    fun setHeaders(headers: Map<String, String>): RequestBuilder

    /**
     * 添加文件
     */

    fun setFile(filePath: File): RequestBuilder

    /**
     * 设置原始请求体字符串
     */

    fun setRawBody(body: String): RequestBuilder

    /**
     * 添加请求参数
     *
     * @param data Map形式的key-value键值对
     */

    fun setFormParams(data: Map<String, String>): RequestBuilder

    /**
     * 执行请求
     */
    suspend fun execute(): Response<ResponseBody>

}
