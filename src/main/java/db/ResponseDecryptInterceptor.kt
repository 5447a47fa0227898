/*
 * Rewrites successful responses from hosts beginning with wmc so that an encrypted string in the
 * data field is replaced by the decrypted JSON object or array. The body is buffered, parsed as
 * EncryptBaseEntity, decrypted, re-serialized and installed as a new body with the same content
 * type. Any failure returns the response as it was received.
 */
package db

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.daltato.net.EncryptBaseEntity
import crypto.MasterHelper
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.nio.charset.Charset

/**
 * 解密所有返回的json数据
 */
class ResponseDecryptInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        // Error statuses are returned unchanged, so their bodies are never decrypted.
        if (response.isSuccessful) {
            val body = response.body
            if (body != null) {
                val url = request.url.run { "${scheme}://${host}/" }.trim()
                // 解密所有非外链的url
                if (!url.startsWith("http://wmc") && !url.startsWith("https://wmc")) {
                    return response
                }
                try {
                    val source = body.source()
                    // The clone below reads a copy, so on failure the original response can still
                    // read its whole body.
                    source.request(Long.MAX_VALUE) // Buffer the entire body.
                    val buffer = source.buffer
                    var charset = Charset.forName("UTF-8")
                    val contentType = body.contentType()
                    if (contentType != null) {
                        // The charset declared by the content type is used when there is one, and
                        // UTF-8 otherwise.
                        charset = contentType.charset(charset)
                    }

                    buffer.clone().readString(charset).let { result ->
                        val entity = Gson().newBuilder().create()?.fromJson(
                            result,
                            EncryptBaseEntity::class.java
                        )
                        // When data is not a string, the entity is still re-serialized, so the
                        // body is rewritten through Gson either way.
                        if (entity?.data != null && entity.data is String) {
                            (entity.data as String).let {
                                val decrypt = MasterHelper.decrypt(it)
                                try {
                                    entity.setNewData(JsonParser.parseString(decrypt).asJsonObject)
                                } catch (e: Exception) {
                                    // Text that is neither an object nor an array throws here,
                                    // reaches the outer catch and leaves the original response in
                                    // place.
                                    entity.setNewData(JsonParser.parseString(decrypt).asJsonArray)
                                }

                            }
                        }
                        val toJson: String? = Gson().newBuilder().create()?.toJson(entity)?.trim()
                        // If serialization yields null, the new body is empty.
                        val newBody = ResponseBody.create(contentType, toJson.orEmpty())
                        response = response.newBuilder().body(newBody).build()
                    }
                } catch (e: Exception) {
                    Log.e("PBPB","解密异常 直接返回====》$e")
                    return response
                }
            }else{
                Log.e("PBPB","响应体为空不需要解密")
            }
        }
        return response
    }
}
