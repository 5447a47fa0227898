/*
 * Declares a Retrofit service in which every method takes the full target URL through @Url, along
 * with header and query maps from the caller, so one interface can reach any endpoint. Each method
 * returns a Call of raw ResponseBody that has not run yet, so the caller must execute or enqueue
 * it and then parse the body itself.
 */
package api2

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface ApiService {

    @GET
    fun get(@HeaderMap headerMap: Map<String, String>, @Url url: String, @QueryMap queryMap: Map<String, String>): Call<ResponseBody>

    @PUT
    fun put(@HeaderMap headerMap: Map<String, String>, @Url url: String, @QueryMap queryMap: Map<String, String>, @Body json: RequestBody): Call<ResponseBody>

    @DELETE
    fun delete(@HeaderMap headerMap: Map<String, String>, @Url url: String, @QueryMap queryMap: Map<String, String>): Call<ResponseBody>

    @POST
    fun post(@HeaderMap headerMap: Map<String, String>, @Url url: String, @QueryMap queryMap: Map<String, String>, @Body params: RequestBody): Call<ResponseBody>

    @Streaming
    @GET
    fun downloadFile(@Url downFileUrl: String, @HeaderMap headerMap: Map<String, String>, @QueryMap queryMap: Map<String, String>): Call<ResponseBody>

}
