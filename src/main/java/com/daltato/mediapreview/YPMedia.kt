/*
 * Describes one previewable item by path, media type and optional cover image, and passes it
 * between components as a Parcelable. Identity depends only on path and media type, and duration
 * is a mutable field that only this module can set, for the player to fill in. The parcel holds
 * the three constructor values, so duration is not carried across.
 */
package com.daltato.mediapreview

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import previewsupport.MediaType
import previewsupport.MediaUtils
import java.io.File

@Keep
data class YPMedia(
    val path: String,
    val mediaType: MediaType,
    val coverImg: String? = null,
) : Parcelable {

    /**
     * Null for remote addresses and Uri strings; for a local path, only the last path segment.
     */
    val fileName: String?
        get() {
            return if (MediaUtils.isRemote(path) || MediaUtils.isUri(path)) {
                null
            } else {
                File(path).name
            }
        }

    /**
     * Not part of equals, hashCode, toString or the parcel, so a copy rebuilt from a parcel starts
     * again at 0.
     */
    var duration: Int = 0
        internal set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as YPMedia
        if (path != that.path) {
            return false
        }

        return mediaType == that.mediaType
    }

    override fun hashCode(): Int {
        // Uses only path, which stays consistent with equals, since equal items always share a
        // path.
        return path.hashCode()
    }

    override fun toString(): String {
        return "YPMedia(path=$path, mediaType=$mediaType, coverImg=$coverImg)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, parcelableFlags: Int) {
        out.run {
            // The write order path, mediaType name, coverImg must match the reads in
            // createFromParcel.
            writeString(path)
            writeString(mediaType.name)
            writeString(coverImg)
        }
    }

    companion object CREATOR : Parcelable.Creator<YPMedia> {
        override fun createFromParcel(parcel: Parcel): YPMedia {
            val path = parcel.readString()
            // The type is rebuilt from its enum name; coverImg may come back null.
            return YPMedia(path!!, MediaType.valueOf(parcel.readString()!!), parcel.readString())
        }

        override fun newArray(size: Int): Array<YPMedia?> {
            return arrayOfNulls(size)
        }
    }
}
