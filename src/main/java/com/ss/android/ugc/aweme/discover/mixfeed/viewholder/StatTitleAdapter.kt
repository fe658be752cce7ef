/*
 * Shows a list of strings as title rows. setTexts replaces the whole list and triggers a full
 * rebind. Each row is inflated from item_mix_feed_stat_title and bound by StatTitleViewHolder with
 * the string at its position.
 */
package com.ss.android.ugc.aweme.discover.mixfeed.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

internal class StatTitleAdapter : RecyclerView.Adapter<StatTitleViewHolder>() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /*
     * 用于展示的字段集合
     */
    private val titles: MutableList<String> = ArrayList()
    fun setTexts(texts: List<String>) {
        val proxy = PatchProxy.proxy(arrayOf(texts), this, patchRedirect, false, 87712)
        if (proxy.isSupported) {
            return
        }
        // The elements are copied into this adapter's own list, so later changes to the caller's
        // list are not seen until setTexts is called again. An empty list clears all rows.
        titles.clear()
        titles.addAll(texts)
        // Rebinds every row, since no finer change information is kept.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 87713)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        return titles.size
    }

    override fun onBindViewHolder(holder: StatTitleViewHolder, position: Int) {
        val proxy = PatchProxy.proxy(arrayOf(holder, position), this, patchRedirect, false, 87711)
        if (proxy.isSupported) {
            return
        }
        val label = titles[position]
        holder.bindData(label)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatTitleViewHolder {
        val proxy = PatchProxy.proxy(arrayOf(parent, viewType), this, patchRedirect, false, 87714)
        return if (proxy.isSupported) {
            proxy.result as StatTitleViewHolder
        } else StatTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mix_feed_stat_title, parent, false))
    }
}
