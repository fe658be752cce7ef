package com.ss.android.ugc.aweme.commerce_challenge_impl.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class GiftRewardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    var position = 0
    private var giftReward: String = ""

    fun bind(position: Int, giftReward: String) {
        if (PatchProxy.proxy(
                arrayOf(position, giftReward),
                this,
                patchRedirect,
                false,
                71056
            ).isSupported
        ) {
            return
        }
        // The index and text are kept on the holder after each bind, so they reflect the last row
        // bound.
        this.position = position
        this.giftReward = giftReward
        // the first three items each get their own icon, the rest share one
        val gift: Int = when (position) {
            0 -> 2130838854
            1 -> 2130838857
            2 -> 2130838858
            else -> 2130838856
        }
        // Both views are looked up on every bind rather than cached.
        itemView.findViewById<ImageView>(2131177221).setImageResource(gift)
        itemView.findViewById<DmtTextView>(2131175902).text = giftReward
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
