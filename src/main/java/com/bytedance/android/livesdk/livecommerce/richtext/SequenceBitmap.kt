/*
 * Pairs a loaded bitmap with its position in the request list so zipped results can be sorted back
 * into order; equality, hashing and the text form all use both fields.
 */
package com.bytedance.android.livesdk.livecommerce.richtext

import android.graphics.Bitmap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class SequenceBitmap(val index: Int, val bitmap: Bitmap) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 33325)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }

        // The same instance is equal; otherwise the other value must be a SequenceBitmap with an
        // equal index and an equal bitmap.
        if (this !== other) {
            if (other is SequenceBitmap) {
                if (this.index != other.index || this.bitmap != other.bitmap) {
                    return false
                }
            } else {
                return false
            }
        }

        return true
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33324)
        if (proxy.isSupported) {
            return proxy.result as Int
        }

        // Index 2 with a bitmap hash of 1000 gives 2*31 + 1000 = 1062.
        return this.index * 31 + (if (this.bitmap != null) this.bitmap.hashCode() else 0)
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 33327)
        if (proxy.isSupported) {
            return proxy.result as String
        }

        // Produces the data-class style form, for example SequenceBitmap(index=0, bitmap=...).
        return "SequenceBitmap(index=" + this.index + ", bitmap=" + this.bitmap + ")"
    }
}
