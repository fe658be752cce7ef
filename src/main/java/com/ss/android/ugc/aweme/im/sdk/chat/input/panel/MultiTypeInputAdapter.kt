/*
 * Backs a RecyclerView of chat panel items. setChannels replaces the list contents and refreshes
 * the view, while getItemCount and onBindViewHolder read the same list through getChannels. Each
 * holder is inflated from one layout. DefaultChannelList creates the list lazily on first access.
 * Every method first asks PatchProxy and returns its result instead when it reports support.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.panel

import com.ss.android.ugc.aweme.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.ChatPanelItem

class MultiTypeInputAdapter : RecyclerView.Adapter<MultiTypeInputViewHolder>() {

    companion object {
        @JvmField var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    /**
     * Created empty on first read; later changes mutate this one list rather than replacing it.
     */
    private val channels: MutableList<ChatPanelItem> by lazy(DefaultChannelList)

    internal fun getChannels(): MutableList<ChatPanelItem> {
        val proxy =
            PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 118009)
        return if (proxy.isSupported) proxy.result as MutableList<ChatPanelItem> else channels
    }

    fun setChannels(list: List<ChatPanelItem>) {
        if (PatchProxy.proxy(arrayOf<Any>(list), this, quickRedirect, false, 118012).isSupported) {
            return
        }
        // The list is cleared and refilled in place because the lazy property cannot be
        // reassigned. An empty input leaves the adapter with zero items.
        getChannels().clear()
        getChannels().addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val proxy =
            PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 118010)
        return if (proxy.isSupported) proxy.result as Int else getChannels().size
    }

    override fun onBindViewHolder(holder: MultiTypeInputViewHolder, position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(holder, position),
                this,
                quickRedirect,
                false,
                118011
            ).isSupported
        ) {
            return
        }
        // The position must be below getItemCount, which reads the same list.
        val feature = getChannels()[position]
        holder.bind(feature)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTypeInputViewHolder {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(parent, viewType),
            this,
            quickRedirect,
            false,
            118013
        )
        if (proxy.isSupported) {
            return proxy.result as MultiTypeInputViewHolder
        }
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_input_multi_panel, parent, false)
        return MultiTypeInputViewHolder(view)
    }
}
