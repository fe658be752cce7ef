/*
 * Reacts to an observed item index by scrolling the page's RecyclerView to that index, or by
 * showing a toast through ItemPageToast when the index is -1.
 */
package com.ss.android.ugc.aweme.property

import android.widget.Toast
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ItemPageRecyclerObserver<T>(val page: ItemPage) : Observer<Int> {

    override fun onChanged(it: Int) {
        var PatchRedrect = changeQuickRedirect

        if (PatchProxy.proxy(arrayOf<Any?>(it), this, PatchRedrect, false, 161483).isSupported) {
            return
        }

        // -1 means no matching item was found
        if (it != -1) {
            // Every value other than -1 goes to scrollToPosition as an adapter position. For
            // example, 5 scrolls to the sixth item.
            page.recyclerView.scrollToPosition(it!!)
        } else {
            ItemPageToast.showToast(Toast.makeText(page.activity, "No correspondence~", Toast.LENGTH_SHORT))
        }
    }

    companion object {
        /**
         * All instances share this patch hook, because it lives in the companion object.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
