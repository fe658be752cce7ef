/*
 * Serializable parameters for a cut-same request: a cancel flag, an id and material file paths.
 * The id setter and toString can be taken over by PatchProxy.
 */
package com.ss.android.ugc.aweme.miniapp_api.model.params

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

class CutSameParam : Serializable {

    var wantToCancel = false
    var id: String = ""
        set(value) {
            // If the proxy handles the call, the new value is not stored.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 139841).isSupported) return
            field = value
        }

    /**
     * Starts as an empty mutable list, but callers may still set it to null.
     */
    var materialFilePathList: MutableList<String>? = mutableListOf()

    override fun toString(): String {
        return PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false,
                139840).let {
            if (it.isSupported) {
                it.result as String
            } else {
                "CutSameParam(wantToCancel=${wantToCancel}, id='$id', materialFilePathList=$materialFilePathList)"
            }
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
