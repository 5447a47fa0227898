/*
 * Base response model parsed by Gson; isDialogManager is true only when errcode is "10000" and
 * dialogData carries a non-blank dialogIdentify.
 */
package com.daltato.data.net.daltato

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BaseData(
    @SerializedName("errcode")
    val errcode: String? = null,
    @SerializedName("modal_identify")
    val modalIdentify: String? = null,
    @SerializedName("dialogData")
    val dialogData: DialogData? = null
) {
    fun isDialogManager(): Boolean {
        return "10000" == errcode && !dialogData?.dialogIdentify.isNullOrBlank()
    }
}
