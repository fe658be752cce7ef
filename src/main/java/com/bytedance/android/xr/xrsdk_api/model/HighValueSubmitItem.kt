/*
 * Holds one submitted item as a Gson-mapped record that can also be passed through an Android
 * Parcel. The Parcel constructor reads the five fields back in the same order that writeToParcel
 * writes them, so any field added or moved must change in both places.
 */
package com.bytedance.android.xr.xrsdk_api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HighValueSubmitItem(
    @SerializedName(value = "id")
    var id: String = "",
    @SerializedName(value = "type")
    var type: String = "special",
    @SerializedName(value = "typeblank")
    var typeBlank: Int = 0,
    @SerializedName(value = "duration")
    var duration: Long = 0,
    @SerializedName(value = "timestamp")
    var timestamp: Long = 0
) : Parcelable {

    /**
     * The non-null assertions throw if either string slot in the parcel holds null; writeToParcel
     * itself only writes non-null strings there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeInt(typeBlank)
        parcel.writeLong(duration)
        parcel.writeLong(timestamp)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HighValueSubmitItem> {
        override fun createFromParcel(parcel: Parcel): HighValueSubmitItem {
            return HighValueSubmitItem(parcel)
        }

        override fun newArray(size: Int): Array<HighValueSubmitItem?> {
            return arrayOfNulls(size)
        }
    }
}
