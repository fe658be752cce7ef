/*
 * Builds the multi-type input panel in its constructor. It gets channels from ChannelListBuilder
 * for the given params and records where the last ShareChannel sits. It then hands the list to a
 * MultiTypeInputAdapter and lays the items out in a four-column grid. An item decoration sets
 * per-column horizontal gaps from the screen width and gives the first row a larger top gap. All
 * of this setup is skipped when PatchProxy reports support, and in that case the lateinit fields
 * stay unset.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.panel

import com.ss.android.ugc.aweme.R
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.emoji.base.EmojiInputView
import com.ss.android.ugc.aweme.emoji.base.EmojiPanelView
import com.ss.android.ugc.aweme.im.sdk.chat.input.BaseInputPanel
import com.ss.android.ugc.aweme.im.sdk.chat.input.IInputView
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.params.ChatPanelParams
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.ShareChannel
import com.ss.android.ugc.aweme.im.sdk.widget.WrapGridLayoutManager

class MultiTypeInputPanel(inputView: IInputView, container: ViewGroup, private val params: ChatPanelParams) :
    BaseInputPanel<IInputView, EmojiPanelView>(inputView as EmojiInputView, null, container) {

    companion object {
        @JvmField
        var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: MultiTypeInputAdapter

    /**
     * Stays 0 when no ShareChannel exists, which is also the index of the first item.
     */
    var channelIndex: Int = 0

    init {
        val proxy = PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 118016)
        if (!proxy.isSupported) {
            recyclerView = panelLayout.findViewById(R.id.recycle_view)
            adapter = MultiTypeInputAdapter()
            val channels = ChannelListBuilder.build(params)
            // Remember the position of the last share channel
            for (index in channels.indices) {
                if (channels[index] is ShareChannel) {
                    channelIndex = index
                }
            }
            adapter.setChannels(channels)
            recyclerView.adapter = adapter
            // The span count of 4 must match maxItemPerRow in the decoration, because column
            // offsets are chosen by position modulo four.
            recyclerView.layoutManager = WrapGridLayoutManager(panelLayout.context, 4)

            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

                @JvmField
                var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(outRect, view, parent, state),
                            this,
                            quickRedirect,
                            false,
                            118015
                        ).isSupported
                    ) {
                        return
                    }

                    super.getItemOffsets(outRect, view, parent, state)

                    val position = parent.getChildAdapterPosition(view)

                    val panelPaddingDp = 26.0
                    val expectItemSpaceDp = 56.0
                    val itemCountHasSpace = 3
                    val singleItemWidthDp = 82.0
                    val maxItemPerRow = 4

                    // Spreads the items of a row across the screen width
                    val fullWidth = UIUtils.getScreenWidth(recyclerView.context)
                    // Take a 1080px screen at 3px per dp. horizontalSpace = (1080 - 828) / 3 = 84,
                    // actualItemSpace = 270 - 246 = 24, edgeMargin = 60 and middleMargin = 270 -
                    // 168 - 60 = 42. The columns then get left/right offsets of 78/24, 60/42,
                    // 42/60 and 24/78. All of this arithmetic is integer division on pixels.
                    val horizontalSpace =
                        (fullWidth - UnitUtils.dp2px(276.0)) / itemCountHasSpace
                    val actualItemSpace =
                        fullWidth / maxItemPerRow - UnitUtils.dp2px(singleItemWidthDp)
                    val edgeMargin = horizontalSpace - actualItemSpace
                    val middleMargin =
                        fullWidth / maxItemPerRow - UnitUtils.dp2px(expectItemSpaceDp) - edgeMargin

                    // Columns 0 and 3 mirror each other, as do columns 1 and 2. For NO_POSITION
                    // (-1) this expression is -1 in Kotlin, so no branch runs and the horizontal
                    // offsets stay at the zeros the superclass set.
                    when (position % maxItemPerRow) {
                        0 -> {
                            outRect.left = UnitUtils.dp2px(panelPaddingDp)
                            outRect.right = actualItemSpace
                        }
                        1 -> {
                            outRect.left = edgeMargin
                            outRect.right = middleMargin
                        }
                        2 -> {
                            outRect.left = middleMargin
                            outRect.right = edgeMargin
                        }
                        3 -> {
                            outRect.left = actualItemSpace
                            outRect.right = UnitUtils.dp2px(panelPaddingDp)
                        }
                    }

                    // Rows after the first get 16dp above them. The first row gets 26dp, the same
                    // as the outer side padding.
                    if ((position / maxItemPerRow) != 0) {
                        outRect.top = UnitUtils.dp2px(16.0)
                    } else {
                        outRect.top = UnitUtils.dp2px(26.0)
                    }
                }
            })
        }
    }

    override fun getLayoutId() = R.layout.input_multi_type_panel
}
