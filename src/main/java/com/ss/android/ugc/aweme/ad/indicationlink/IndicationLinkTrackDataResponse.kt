/*
 * Holds a list of BoxData read from a serialized "boxes" field, with equals, hashCode and toString
 * based on that one list. The public no-argument constructor starts with an empty ArrayList, which
 * gives deserializers an instance to fill. The private constructor is the only one that takes a
 * list.
 */
package com.ss.android.ugc.aweme.ad.indicationlink

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.BoxData

public class IndicationLinkTrackDataResponse private constructor(
    @field:SerializedName("boxes")
    @JvmField
    val boxes: List<BoxData>
) {
    public companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public constructor() : this(ArrayList<BoxData>())

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 52463)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Equal when both are the same instance, or when the other is this type and the two lists
        // hold equal elements in the same order.
        if (this !== other) {
            if (other is IndicationLinkTrackDataResponse) {
                if (boxes == other.boxes) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 52462)
        if (result.isSupported) {
            return result.result as Int
        }
        // Gson may leave the field null despite its declared type
        val boxes: List<BoxData>? = this.boxes
        // A null list hashes to 0; otherwise the list's element-wise hash is used, which keeps it
        // consistent with equals.
        return boxes?.hashCode() ?: 0
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 52465)
        if (result.isSupported) {
            return result.result as String
        }
        val builder = StringBuilder("IndicationLinkTrackDataResponse(boxes=")
        builder.append(boxes)
        builder.append(")")
        return builder.toString()
    }
}
