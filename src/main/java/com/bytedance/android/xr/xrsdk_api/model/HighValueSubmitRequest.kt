/*
 * Wraps a list of HighValueSubmitItem under the Gson key "items" and makes the whole list
 * parcelable. writeToParcel writes the item count and then each item's fields. The Parcel
 * constructor reads that count and rebuilds exactly that many items.
 */
package com.bytedance.android.xr.xrsdk_api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HighValueSubmitRequest(
    @SerializedName(value = "items")
    var items: List<HighValueSubmitItem> = listOf()
) : Parcelable {
    // Items are read back in the same unmarked form that writeToParcel writes them
    constructor(parcel: Parcel) : this(MutableList(parcel.readInt()) { HighValueSubmitItem.CREATOR.createFromParcel(parcel) })

    /**
     * For two items, the parcel holds the int 2 followed by each item's five fields in turn.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val size = items.size
        parcel.writeInt(size)
        items.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HighValueSubmitRequest> {
        override fun createFromParcel(parcel: Parcel): HighValueSubmitRequest {
            return HighValueSubmitRequest(parcel)
        }

        override fun newArray(size: Int): Array<HighValueSubmitRequest?> {
            return arrayOfNulls(size)
        }
    }
}
