/*
 * Carries a status code and optional dialog data across Android parcels. writeToParcel and the
 * companion CREATOR must read and write fields in the same order.
 */
package com.daltato.model.net_business

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BusinessStatusEntity(val code: String?, val dialogData: DialogDataEntity?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // A 0/1 presence flag comes before the nested object, so the creator knows whether to read
        // it.
        if (dialogData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dialogData.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessStatusEntity> = BusinessStatusCreator()
    }
}
