package com.daltato.push.jmlink.key

import androidx.annotation.Keep

import pc.ServiceCreator

import tc.DELETE
import tc.GET
import tc.Path
import tc.Query
import tc.Body
import tc.POST

@Keep
interface JmLinkKey {

    @GET
    fun get(@Path key: String, @Query string: String = ""): String

    @POST
    fun save(@Path key: String, @Body param: String)

    @DELETE
    fun delete(@Path key: String)

    companion object {
        private const val JM_LINK_PARAM = "jm_link_param"

        // A new service instance is created for every call.
        private fun create(): JmLinkKey {
            return ServiceCreator.create(JmLinkKey::class.java)
        }

        fun getJmLinkParam(key: String): String {
            // Each key is stored under its own name with the "_jm_link_param" suffix, e.g. "abc"
            // becomes "abc_jm_link_param".
            return create().get(key + "_$JM_LINK_PARAM")
        }

        fun saveJmLinkParam(key: String, param: String) {
            create().save(key + "_$JM_LINK_PARAM", param)
        }

        fun clearJmLinkParam(key: String) {
            create().delete(key + "_$JM_LINK_PARAM")
        }
    }
}
