/*
 * Holds one title row and writes a string into its tv_stat_title text view.
 */
package com.ss.android.ugc.aweme.discover.mixfeed.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

internal class StatTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var titleView: TextView? = itemView.findViewById(R.id.tv_stat_title)

    fun bindData(title: String) {
        val proxy = PatchProxy.proxy(arrayOf(title), this, patchRedirect, false, 87715)
        if (proxy.isSupported) {
            return
        }

        titleView?.let {
            it.text = title
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
