/*
 * Rebuilds AlgorithmClipInfo from a Parcel, mirroring the layout that its writeToParcel produces.
 * newArray supplies typed arrays for bulk reads.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AlgorithmClipInfoCreator : Parcelable.Creator<AlgorithmClipInfo> {
    override fun createFromParcel(parcel: Parcel): AlgorithmClipInfo {
        val proxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 196302)
        if (proxyResult.isSupported) {
            return proxyResult.result as AlgorithmClipInfo
        }
        // The count is read, that many ApiItems are decoded with ApiItem.CREATOR, and then the
        // path count and strings follow; for counts 2 and 1 the result has two items and one path.
        // A count of 0 or less leaves a list empty.
        return AlgorithmClipInfo(arrayListOf<ApiItem>().also { l -> repeat(parcel.readInt()) { l.add(ApiItem.CREATOR.createFromParcel(parcel)) } }, arrayListOf<String>().also { l ->
            repeat(parcel.readInt()) {
                l.add(parcel.readString())
            }
        })
    }

    /**
     * The returned array has size slots, all of them null.
     */
    override fun newArray(size: Int) = arrayOfNulls<AlgorithmClipInfo>(size)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
