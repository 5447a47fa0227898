/*
 * Holds an industry plus a list of occIds strings and can travel in an Android Parcel or through
 * Java serialization. equals compares industry first, then the ids position by position. hashCode
 * combines the same two parts, so equal objects hash alike. writeToParcel and ParcelCreator must
 * keep the same field order.
 */
package com.daltato.data.net.daltato

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OccUpdateV2(val industry: String?, val occIds: MutableList<String>) : Parcelable,
    Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OccUpdateV2> = ParcelCreator()
    }

    /**
     * Loops over the first list's size and expects list1 to be at least that long; equals checks
     * the sizes before calling this. For example, [a,b] against [a,c] returns false at index 1.
     */
    private fun occIdsEquals(list: MutableList<String>, list1: MutableList<String>): Boolean {
        repeat(list.size) {
            val s = list[it]
            val s1 = list1[it]
            if (s != s1) {
                return false
            }
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else if (this === other) {
            return true
        } else if (other !is OccUpdateV2) {
            return false
        } else if (other.industry != industry) {
            return false
        } else if (occIds.isEmpty() && other.occIds.isEmpty()) {
            return true
        } else if (occIds.size != other.occIds.size) {
            return false
        }
        return occIdsEquals(occIds, other.occIds)
    }

    override fun hashCode(): Int {
        // A null or empty industry adds nothing, so objects with null and "" industry and the same
        // ids share a hash.
        return if (industry.isNullOrEmpty()) {
            occIds.hashCode()
        } else if (occIds.isEmpty()) {
            industry.hashCode()
        } else industry.hashCode() + occIds.hashCode()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(industry)
        out.writeStringList(occIds)
    }

    class ParcelCreator : Parcelable.Creator<OccUpdateV2> {
        override fun createFromParcel(parcel: Parcel): OccUpdateV2 {
            // Reads the fields in the order they were written: the industry string first, then the
            // string list.
            return OccUpdateV2(parcel.readString(), parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<OccUpdateV2?> {
            return arrayOfNulls(size)
        }
    }

}
