/*
 * Shows each string in gifts as one list row, built and filled by GiftRewardHolder. Every override
 * first hands its arguments to PatchProxy, and when the proxy reports it supported, the method
 * returns the proxy's result or returns early instead of running its own body. Otherwise, the row
 * count is the list size and each row is bound with its index and string.
 */
package com.ss.android.ugc.aweme.commerce_challenge_impl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class GiftRewardAdapter(list: List<String>) : RecyclerView.Adapter<GiftRewardHolder>() {

    /**
     * Assigning a new list here does not notify the adapter by itself, so the visible rows change
     * only after a data-change notification.
     */
    @JvmField
    var gifts: List<String> = list

    override fun onBindViewHolder(holder: GiftRewardHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, patchRedirect, false, 71053).isSupported) {
            return
        }
        // RecyclerView passes positions below getItemCount, which is gifts.size, so this index
        // stays in range while gifts matches the count last reported.
        val gift = gifts[position]
        holder.bind(position, gift)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftRewardHolder {
        val proxy =
            PatchProxy.proxy(arrayOf(parent, viewType), this, patchRedirect, false, 71051)
        return if (proxy.isSupported) {
            proxy.result as GiftRewardHolder
        } else GiftRewardHolder(
            LayoutInflater.from(parent.context).inflate(2131690033, parent, false)
        )
    }

    override fun getItemCount(): Int {
        val proxy = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 71052)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else gifts.size
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
