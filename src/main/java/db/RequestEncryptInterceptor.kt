/*
 * Encrypts the body of POST and PUT requests sent to hosts beginning with wmc and leaves every
 * other request untouched. The body is read with its declared charset, trimmed, URL-decoded if it
 * is a form, passed through MasterHelper.encrypt, and sent as a new body with the original content
 * type. Bodiless and multipart requests go out as they are.
 */
package db

import android.util.Log
import crypto.MasterHelper
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset

/**
 * 加密post，put请求
 */
class RequestEncryptInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var charset: Charset = Charset.forName("UTF-8")
        val method = request.method.lowercase()
        val methodString = method.trim()
        // Only the scheme and host are kept, so wmc appearing later in the path does not match the
        // prefix test.
        val url = request.url.run { "${scheme}://${host}/" }.trim()
        // 加密所有非外链的url
        if (!url.startsWith("http://wmc") && !url.startsWith("https://wmc")) {
            return chain.proceed(request)
        }
        if (methodString == "post" || methodString == "put") {
            val old: RequestBody? = request.body
            if (old == null) {
                return chain.proceed(request)
            }
            old.contentType()?.apply {
                // MediaType.charset returns the declared charset or the given default, so UTF-8 is
                // kept unless the content type names another charset.
                charset = charset(charset) ?: charset
                // Any multipart subtype skips encryption and goes out unchanged.
                if (type.lowercase() == "multipart") {
                    return chain.proceed(request)
                }
            }
            try {
                val cb = Buffer()
                old.writeTo(cb)
                val bodyStr = cb.readString(charset)
                val decodeStr: String = bodyStr.trim()
                // A form body is URL-decoded before encrypting, so form-encoded text is encrypted as
                // plain key=value text; any other body is encrypted as written.
                val plainText = if (old is FormBody) URLDecoder.decode(decodeStr, "utf-8") else decodeStr
                val encodeStr = MasterHelper.encrypt(plainText)
                val encodeRequest: RequestBody =
                    RequestBody.create(old.contentType(), encodeStr)
                val builder = request.newBuilder()
                when {
                    methodString == "post" -> builder.post(encodeRequest)
                    methodString == "put" -> builder.put(encodeRequest)
                }
                request = builder.build()
            } catch (e: Exception) {
                // If encryption fails, the request fails rather than going out unencrypted.
                Log.e("PBPB","加密异常====》$e")
                throw IOException("加密异常", e)
            }
        }
        return chain.proceed(request)
    }
}
