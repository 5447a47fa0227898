/*
 * Rebuilds a DialogDataEntity from a parcel by reading the identifier string, then a presence
 * flag, then a count followed by that many key/value string pairs.
 */
package com.daltato.model.net_business

import android.os.Parcel
import android.os.Parcelable

class DialogDataCreator : Parcelable.Creator<DialogDataEntity> {
    override fun createFromParcel(parcel: Parcel): DialogDataEntity {
        val dialogIdentify = parcel.readString()
        val hashMap = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // LinkedHashMap keeps the pairs in the order they were written, and a repeated key
            // keeps only its last value.
            LinkedHashMap<String?, String?>(size).apply {
                repeat(size) {
                    put(parcel.readString(), parcel.readString())
                }
            }
        }
        return DialogDataEntity(
            dialogIdentify = dialogIdentify,
            template = hashMap as Map<String, String>?,
        )
    }

    override fun newArray(size: Int): Array<DialogDataEntity?> {
        return arrayOfNulls(size)
    }
}
