package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.os.Parcel
import android.os.Parcelable

/** One algorithm call of an MV template's clip, handed on in a parcel with its clip info. */
class ApiItem : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiItem> = object : Parcelable.Creator<ApiItem> {
            override fun createFromParcel(parcel: Parcel): ApiItem = ApiItem()

            override fun newArray(size: Int): Array<ApiItem?> = arrayOfNulls(size)
        }
    }
}
