/*
 * Holds a dialog identifier and an optional map of template strings. writeToParcel serializes it,
 * and DialogDataCreator rebuilds it through CREATOR.
 */
package com.daltato.model.net_business

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DialogDataEntity(
    val dialogIdentify: String? = null,
    val template: Map<String, String>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dialogIdentify)
        // A null template writes only the flag 0; otherwise the flag 1, the entry count, then each
        // key and value. For example, {a=b} writes 1, 1, "a", "b".
        if (template == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            template.let {
                parcel.writeInt(it.size)
                it.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogDataEntity> = DialogDataCreator()
    }
}
