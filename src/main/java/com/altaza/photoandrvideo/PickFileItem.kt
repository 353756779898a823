/*
 * Carries one picked file's id, MIME type, size, duration and path, and writes them to and reads
 * them from a Parcel.
 */
package com.altaza.photoandrvideo

import android.os.Parcel
import android.os.Parcelable

/**
 * A picked photo or video file.
 */
class PickFileItem(
    val id: Long,
    val mimeType: String,
    val size: Long,
    val duration: Long,
    val filePath: String
) : Parcelable {
    /**
     * The write order long, string, long, long, string must match the reads in createFromParcel,
     * or the fields come back shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(mimeType)
        dest.writeLong(size)
        dest.writeLong(duration)
        dest.writeString(filePath)
    }

    override fun describeContents(): Int = 0

    companion object {
        fun createItem(id: Long, mimeType: String, size: Long, duration: Long, filePath: String) =
            PickFileItem(id, mimeType, size, duration, filePath)

        /**
         * JvmField makes CREATOR a static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickFileItem> {
            override fun createFromParcel(source: Parcel) = PickFileItem(
                source.readLong(), source.readString()!!, source.readLong(), source.readLong(), source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PickFileItem>(size)
        }
    }
}
