/*
 * Carries notification fields: title, content, alert type, priority, message id, ROM type and
 * nested ExExtras. Each field defaults to an empty string, zero or null, and toString lists them
 * all.
 */
package com.daltato.push.jpush

import androidx.annotation.Keep

@Keep
data class JMessageExtra(
    val n_extras: ExExtras? = null,
    val n_title: String = "",
    val n_alert_type: Int = 0,
    val n_priority: Int = 0,
    val n_content: String = "",
    val msg_id: String = "",
    val rom_type: Int = 0
) {
    override fun toString(): String {
        return "JMessageExtra(n_extras=$n_extras, n_title='$n_title', n_alert_type=$n_alert_type, n_priority=$n_priority, n_content='$n_content', msg_id='$msg_id', rom_type=$rom_type)"
    }
}
