package com.ss.android.ugc.aweme.base.arch

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.jedi.arch.f
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.multitype.c

/**
 * The jedi adapter is built against the parent lifecycle owner and registered with this adapter
 * when the field is initialized, before any subclass constructor body runs.
 */
abstract class JediBaseRawAdapter<VH : JediViewHolder<out f, *>>(private val parent: LifecycleOwner) : MultiTypeAdapter() {
    @JvmField
    val jediAdapter = com.bytedance.jedi.ext.adapter.f<VH>(parent).apply {
        register(this)
    }

    /**
     * Final so all item handling goes through the registered jedi adapter.
     */
    final override fun getAdapterDelegate(): c = jediAdapter

    /** A row made here knows the list's owner, where its view models are found before it is attached. */
    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            super.onCreateBasicViewHolder(parent, viewType).also { (it as? JediBaseViewHolder<*, *>)?.listOwner = this.parent }
}
