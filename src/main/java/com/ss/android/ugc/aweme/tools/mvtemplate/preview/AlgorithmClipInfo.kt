/*
 * Carries two lists between components through a Parcel: API items and mask file paths. Equality,
 * hashing and text form are written out over both lists. writeToParcel writes the api item count
 * and each item, then the path count and each string. AlgorithmClipInfoCreator, exposed as
 * CREATOR, must read them back in exactly that order.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class AlgorithmClipInfo(
        @JvmField val apiItems: ArrayList<ApiItem>,
        @JvmField val maskFilesPath: ArrayList<String>
) : Parcelable {
    /**
     * Returning 0 declares that no file descriptors are contained in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 196305)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true

        if (other !is AlgorithmClipInfo) return false

        // ArrayList equality compares elements in order, so the same items in a different order
        // are unequal.
        if (apiItems != other.apiItems) return false
        if (maskFilesPath != other.maskFilesPath) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 196304)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        var result = apiItems.hashCode()
        result = 31 * result + maskFilesPath.hashCode()
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 196306)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "AlgorithmClipInfo(apiItems=$apiItems, maskFilesPath=$maskFilesPath)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 196307).isSupported) {
            return
        }
        // The size is written first so the reader knows how many items follow; an empty list
        // writes only 0.
        parcel.writeInt(apiItems.size)
        apiItems.forEach {
            // Each item writes itself with flags 0, whatever flags this call received.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(maskFilesPath.size)
        maskFilesPath.forEach {
            parcel.writeString(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlgorithmClipInfo> = AlgorithmClipInfoCreator()
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
