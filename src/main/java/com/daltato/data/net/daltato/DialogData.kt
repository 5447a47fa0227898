/*
 * Dialog payload read from JSON, where the identifier is accepted under either dialogIdentify or
 * dialog_identify.
 */
package com.daltato.data.net.daltato

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DialogData(
    @SerializedName(value = "dialogIdentify", alternate = ["dialog_identify"])
    val dialogIdentify: String? = null,
    @SerializedName("template")
    val template: MutableMap<String, String>? = null
)
