/*
 * Turns a TransferRequest into one synchronous call on the shared ApiService. execute reads the
 * method, url and content type from the request's Bundle, falling back to defaults, and filters
 * the three maps. It then picks a private helper by exact string match on the method and then on
 * the content type. Each helper builds the matching OkHttp body and blocks on Retrofit's execute.
 * Unsupported combinations throw a NetException and no request is sent.
 */
package app.network

import android.util.Log
import api2.TransferRequest
import app.net.NetException
import app.net.client.HttpGlobalConfig
import java.io.File
import app.upload.ProgressListener
import app.upload.ProgressRequestBody
import retrofit2.Response
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class ApiRequestDispatcher {

    // drops entries with an empty key, a null value or the base url override key
    private fun filterNonEmpty(map: Map<String, String>): Map<String, String> {
        // execute applies this filter to headers, query params and form params, so none of them
        // carries new_base_url.
        return map.filter { (key, value) -> key.isNotEmpty() && value != null && key != "new_base_url" }
    }

    private fun uploadFile(
        header: Map<String, String>,
        file: File,
        url: String,
        requestParams: Map<String, String>,
        formParams: Map<String, String>,
        progress: (i: Long, url: String) -> Unit
    ): Response<ResponseBody> {
        val param = MultipartBody.Builder().setType(MultipartBody.FORM)
        filterNonEmpty(formParams).forEach { (key, value) ->
            param.addFormDataPart(key, value)
        }
        val filePart = MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody("image/*".toMediaType())
        )
        // Logs, at error level, the file part's content length next to the file's size on disk.
        Log.e("文件总长度", "${filePart.body.contentLength()},${file.length()}")
        val body = param.addPart(filePart)
            .build()

        // The whole multipart body is wrapped, so upload progress reaches the caller's callback
        // through UploadProgressListener, tagged with the file's absolute path.
        val proRequestBody = ProgressRequestBody(body, UploadProgressListener(progress, file))
        return ApiFactory.getInstance().api.post(header, url, requestParams, proRequestBody).execute()
    }

    private fun postForm(
        header: Map<String, String>,
        url: String,
        requestParams: Map<String, String>,
        body: Map<String, String>,
    ): Response<ResponseBody> {
        val formBody = FormBody.Builder()
        filterNonEmpty(body).forEach { (key, value) ->
            formBody.add(key, value)
        }
        return ApiFactory.getInstance().api.post(header, url, requestParams, formBody.build())
            .execute()
    }

    private fun postJson(
        header: Map<String, String>,
        url: String,
        requestParams: Map<String, String>,
        body: String,
    ): Response<ResponseBody> {
        // The media type string must equal the content type matched in execute exactly, or that
        // branch is not taken.
        val jsonString = body.toRequestBody("application/json;charset=utf-8".toMediaType())
        // execute blocks the calling thread until the response arrives. HTTP error statuses come
        // back as a Response rather than as an exception.
        return ApiFactory.getInstance().api.post(header, url, requestParams, jsonString).execute()
    }

    private fun putForm(
        header: Map<String, String>,
        url: String,
        requestParams: Map<String, String>,
        body: Map<String, String>,
    ): Response<ResponseBody> {
        val formBody = FormBody.Builder()
        filterNonEmpty(body).forEach { (key, value) ->
            formBody.add(key, value)
        }
        return ApiFactory.getInstance().api.put(header, url, requestParams, formBody.build()).execute()
    }

    private fun putJson(
        header: Map<String, String>,
        url: String,
        requestParams: Map<String, String>,
        body: String,
    ): Response<ResponseBody> {
        val jsonString = body.toRequestBody("application/json;charset=utf-8".toMediaType())
        return ApiFactory.getInstance().api.put(header, url, requestParams, jsonString).execute()
    }

    private fun delete(header: Map<String, String>, url: String, params: Map<String, String>) =
        ApiFactory.getInstance().api.delete(header, url, params).execute()

    /**
     * downloadFile takes the url first, unlike the other ApiService calls used here.
     */
    private fun download(header: Map<String, String>, url: String, params: Map<String, String>) =
        ApiFactory.getInstance().api.downloadFile(url, header, params).execute()

    private fun get(header: Map<String, String>, url: String, params: Map<String, String>) =
        ApiFactory.getInstance().api.get(header, url, params).execute()

    class UploadProgressListener(private val listener: (i: Long, url: String) -> Unit, private val file: File) :
        ProgressListener {
        // The value is forwarded unchanged, paired with the file's absolute path.
        override fun onProgress(l: Long) {
            listener.invoke(l, file.absolutePath)
        }
    }

    fun execute(builder: TransferRequest): Response<ResponseBody> {
        // Bundle.getString returns the default when the key is absent. So an unset method means
        // GET and an unset url means the configured base url.
        val method = builder.data.getString("method", "GET")
        val url = builder.data.getString("url", HttpGlobalConfig.getBaseUrl())
        // Form-urlencoded is the default, so a POST that uses only form params needs no
        // contentType call.
        val contentType =
            builder.data.getString("content-type", "application/x-www-form-urlencoded;charset=utf-8")
        val requestParams = filterNonEmpty(builder.queryParams)
        val formParams = filterNonEmpty(builder.formParams)
        val headers = filterNonEmpty(builder.headers)
        // A missing JSON becomes an empty string, so a JSON POST or PUT without setRawBody sends
        // an empty body rather than failing.
        val jsonString = builder.data.getString("json_string", "") ?: ""
        // Matching is exact and case-sensitive. For example, post throws CODE_METHOD_ERROR, and
        // application/json without ;charset=utf-8 throws CODE_CONTENT_TYPE_ERROR.
        return when (method) {
            "POST" ->
                when (contentType) {
                    "application/json;charset=utf-8" -> postJson(
                        header = headers, url = url, requestParams = requestParams, body = jsonString
                    )

                    "application/x-www-form-urlencoded;charset=utf-8" -> postForm(
                        header = headers, url = url, requestParams = requestParams, body = formParams
                    )

                    "multipart/form-data;charset=utf-8" -> builder.file?.let {
                        // Multipart requires setFile. Without a file, the null reaches the elvis
                        // and CODE_NORMAL_ERROR is thrown.
                        uploadFile(
                            header = headers, file = it, url = url,
                            requestParams = requestParams, formParams = formParams, progress = builder.progress
                        )
                    } ?: throw NetException.create(NetException.CODE_NORMAL_ERROR, "file can not be null")

                    else -> {
                        // PUT has no multipart branch, so a multipart PUT fails with this same
                        // error in the PUT branch.
                        throw NetException.create(NetException.CODE_CONTENT_TYPE_ERROR, "no such content type: $contentType")
                    }
                }

            "GET" -> get(url = url, header = headers, params = requestParams)

            "DELETE" ->
                delete(url = url, header = headers, params = requestParams)

            "PUT" -> when (contentType) {
                "application/json;charset=utf-8" -> putJson(
                    header = headers, url = url, requestParams = requestParams, body = jsonString
                )

                "application/x-www-form-urlencoded;charset=utf-8" -> putForm(
                    header = headers, url = url, requestParams = requestParams, body = formParams
                )

                else -> throw NetException.create(NetException.CODE_CONTENT_TYPE_ERROR, "no such content type: $contentType")
            }

            "DOWNLOAD" -> {
                // Like GET and DELETE, this sends only headers and query params. Any form params,
                // JSON or file set on the builder are ignored.
                download(url = url, header = headers, params = requestParams)
            }

            else -> {
                // Any method other than POST, GET, DELETE, PUT and DOWNLOAD ends here.
                throw NetException.create(NetException.CODE_METHOD_ERROR, "no such method: $method")
            }
        }
    }
}
