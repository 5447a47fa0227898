/*
 * Reads a BusinessStatusEntity back from a parcel in the same order that
 * BusinessStatusEntity.writeToParcel writes it.
 */
package com.daltato.model.net_business

import android.os.Parcel
import android.os.Parcelable

    class BusinessStatusCreator : Parcelable.Creator<BusinessStatusEntity> {
        override fun createFromParcel(parcel: Parcel): BusinessStatusEntity {
            val code = parcel.readString()
            // A zero flag means the writer stored no dialog data, so nothing more is read for that
            // field.
            val dialogData = if (parcel.readInt() == 0) null else DialogDataEntity.CREATOR.createFromParcel(parcel)
            return BusinessStatusEntity(
                code = code,
                dialogData = dialogData,
            )
        }

        override fun newArray(size: Int): Array<BusinessStatusEntity?> {
            return arrayOfNulls(size)
        }
    }
