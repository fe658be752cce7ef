/*
 * Holds the title view and a one-dp divider width for a list item, and parses color strings with a
 * zero fallback.
 */
package com.ss.android.ugc.aweme.discover.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SearchMusicTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var titleView: TextView =
        this.itemView.findViewById<TextView>(2131171801)
    /**
     * Converted once per holder from 1 dp to pixels, then truncated to Int.
     */
    @JvmField
    var dividerWidth: Int =
        UIUtils.dip2Px(this.itemView.context, 1.0f).toInt()

    // Falls back to 0 when the string is not a valid color.
    fun parseColor(str: String?): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(str), this, changeQuickRedirect, false, 83398)
        if (result.isSupported) {
            return result.result as Int
        }
        // Color.parseColor throws on null or unknown strings, and the 0 returned then is fully
        // transparent black, so callers cannot tell it from a real 0x00000000 color.
        return try {
            Color.parseColor(str)
        } catch (e: Exception) {
            0
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
