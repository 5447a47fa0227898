/*
 * Saves, reads and deletes one string per caller-given key in a key-value store, whose
 * implementation KvServiceFactory builds from this annotated interface. Each companion function
 * builds a fresh service, then appends a fixed suffix to the key, so all three functions address
 * the same stored entry.
 */
package com.daltato.push.jmlink.key

import androidx.annotation.Keep

import kvstore.KvServiceFactory

import kvannotation.RemoveValue
import kvannotation.GetValue
import kvannotation.Key
import kvannotation.DefaultValue
import kvannotation.Value
import kvannotation.SaveValue

@Keep
interface JmLinkKey {

    @GetValue
    fun get(@Key key: String, @DefaultValue string: String = ""): String

    @SaveValue
    fun save(@Key key: String, @Value param: String)

    @RemoveValue
    fun delete(@Key key: String)

    companion object {
        private const val JM_LINK_PARAM = "jm_link_param"

        private fun create(): JmLinkKey {
            return KvServiceFactory.create(JmLinkKey::class.java)
        }

        // A key of "order" reads the entry stored under "order_jm_link_param".
        fun getJmLinkParam(key: String): String {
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
