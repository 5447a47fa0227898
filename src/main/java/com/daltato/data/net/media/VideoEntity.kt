/*
 * Describes an uploaded video: its ids, URL, cover, duration, upload source and watermark URL. The
 * URL, cover and duration can each be read from JSON under either of two key names, and the object
 * passes between Android components as a Parcelable through VideoCreator.
 */
package com.daltato.data.net.media

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VideoEntity(
    val uuid: String? = null,
    val video_id: String? = null,
    @SerializedName(value = "video_url", alternate = ["video"])
    val video_url: String? = null,
    @SerializedName(value = "video_cover_url", alternate = ["cover"])
    val video_cover_url: String? = null,
    @SerializedName(value = "video_duration", alternate = ["duration"])
    val video_duration: String? = null,
    val uploadSource: String? = null,
    val watermarkUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoEntity> = VideoCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes all seven fields as nullable strings in constructor order. createFromParcel reads
     * them back by position, so adding a field means changing both in the same slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(video_id)
        out.writeString(video_url)
        out.writeString(video_cover_url)
        out.writeString(video_duration)
        out.writeString(uploadSource)
        out.writeString(watermarkUrl)

    }

    class VideoCreator : Parcelable.Creator<VideoEntity> {
        override fun createFromParcel(parcel: Parcel): VideoEntity = VideoEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<VideoEntity?> {
            return arrayOfNulls(size)
        }

    }
}
