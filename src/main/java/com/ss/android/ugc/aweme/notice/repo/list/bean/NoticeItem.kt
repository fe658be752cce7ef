package com.ss.android.ugc.aweme.notice.repo.list.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One account that sends a group's system notices: its notices carry [key] as their type, [mAid]
 * names it on the server, and while it is not [enabled] its notices are muted (do not disturb).
 */
class NoticeItem() : Parcelable {
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("key")
    var key: Int = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("aid")
    var mAid: Long = 0
    @SerializedName("enabled")
    var enabled: Boolean = true

    val isDisturbed: Boolean get() = !enabled

    private constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        key = parcel.readInt()
        name = parcel.readString()
        mAid = parcel.readLong()
        enabled = parcel.readInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(key)
        dest.writeString(name)
        dest.writeLong(mAid)
        dest.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NoticeItem> {
        override fun createFromParcel(parcel: Parcel) = NoticeItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<NoticeItem>(size)
    }
}
