/*
 * Holds an image's uuid, URL and original path. It reads from JSON where the URL key may be
 * "httpurl" or "image_url", and it passes between Android components as a Parcelable.
 */
package com.daltato.data.net.media

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageEntity(
    val uuid: String? = null,
    @SerializedName(value = "httpurl", alternate = ["image_url"])
    val image_url: String? = null,
    val originalPath: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageEntity> = ImageCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(image_url)
        out.writeString(originalPath)
    }

    class ImageCreator : Parcelable.Creator<ImageEntity>{
        /**
         * Reads the three strings in the same order that writeToParcel writes them, so reordering
         * either one swaps the fields.
         */
        override fun createFromParcel(parcel: Parcel): ImageEntity = ImageEntity(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ImageEntity?> = arrayOfNulls(size)

    }
}
