/*
 * Shows one chat panel item as an icon and a title, and runs the item's handleClick on a tap. bind
 * stores the item in channel, which the click listener set up in the constructor reads, so a tap
 * before any bind does nothing. For a ShareChannel it also shows a guide image with a brief offset
 * animation while a stored preference allows it, then clears that preference.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.panel

import com.ss.android.ugc.aweme.R
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.ChatPanelItem
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.ShareChannel
import com.ss.android.ugc.aweme.im.sdk.utils.ClickFilter
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils
import com.ss.android.ugc.aweme.im.sdk.utils.TouchAnimHelper.AlphaAnimTouchHandle

class MultiTypeInputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmField
        var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    val guideView: ImageView = itemView.findViewById(R.id.im_red_packet_guide)
    val iconView: ImageView = itemView.findViewById(R.id.iv_item)
    val titleView: DmtTextView = itemView.findViewById(R.id.tv_item)

    var channel: ChatPanelItem? = null

    init {
        AlphaAnimTouchHandle.create().attach(itemView)

        itemView.setOnClickListener(object : View.OnClickListener {
            @JvmField
            var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

            override fun onClick(v: View) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(v),
                        this,
                        quickRedirect,
                        false,
                        118019
                    ).isSupported
                ) {
                    return
                }
                ClickAgent.onClick(v)
                // Taps that ClickFilter judges too quick are dropped after being reported to
                // ClickAgent.
                if (ClickFilter.isFastClick(v)) {
                    return
                }

                channel?.handleClick(itemView.context)
            }
        })
    }

    fun bind(item: ChatPanelItem) {
        if (PatchProxy.proxy(arrayOf<Any>(item), this, quickRedirect, false, 118020).isSupported) {
            return
        }
        this.channel = item
        val translateXAnimator =
            ObjectAnimator.ofFloat(guideView, "translationX", 0f, 30f)
        val translateYAnimator =
            ObjectAnimator.ofFloat(guideView, "translationY", 0f, -24f)
        val spUtils = IMSPUtils.get()
        // The guide is shown once, on the share channel only
        if (spUtils.shouldShowGuide() && item is ShareChannel) {
            guideView.visibility = View.VISIBLE
            val set = AnimatorSet()
            set.playTogether(translateXAnimator, translateYAnimator)
            // The 5ms duration makes the 30px shift right and 24px shift up land almost at once.
            set.duration = 5L
            set.start()
            // Clearing the flag here means only the first ShareChannel bound while it was set
            // shows the guide. Later binds, including rebinds of the same holder, hide it.
            IMSPUtils.get().setShouldShowGuide(false)
        } else {
            // The guide is hidden explicitly because holders are recycled and may still show it
            // from an earlier bind.
            guideView.visibility = View.GONE
        }

        iconView.setImageResource(item.getLabelRes())
        titleView.setText(item.getHintRes())
    }
}
