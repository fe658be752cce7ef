/*
 * RecyclerView holder that memoizes findViewById results per view id in a SparseArray, so repeated
 * lookups while binding skip the view-tree search. It also stores itself as the item view's tag
 * and carries a string-keyed map for per-holder data.
 */
package com.ss.android.ugc.aweme.property.vesdkpanel

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewCache = SparseArray<View>()

    init {
        // Lets code that holds only the item view get back to this holder through the tag,
        // replacing any tag set earlier on that view.
        itemView.tag = this
    }

    fun <V : View> findView(id: Int): V {
        val redirect = holderRedirect
        // Robust hot-patch dispatch
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(id),
            this,
            redirect,
            false,
            161783
        )
        if (result.isSupported) {
            return result.result as V
        }
        // On a miss, the tree is searched once and the result is cached, and an id absent from the
        // layout ends in the exception below.
        var v: View? = viewCache.get(id)
        if (v == null) {
            v = itemView.findViewById(id)
            viewCache.put(id, v)
        }
        if (v == null) {
            throw TypeCastException("null cannot be cast to non-null type V")
        }
        // This cast is unchecked because V is erased, so a wrong view type shows up as a
        // ClassCastException where the caller uses the result, not here.
        return v as V
    }

    val tags: MutableMap<String, Any> = HashMap()

    companion object {
        // The redirect is shared by all holder instances, while the proxy call passes the specific
        // holder as its receiver.
        @JvmField
        var holderRedirect: ChangeQuickRedirect? = null
    }
}
