/*
 * Supplies a diffed list of Aweme items where every row is an AnchorVideoViewHolder, inflated from
 * one layout and built with the same session id and the click and exposure callbacks.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.videos.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.ss.android.ugc.aweme.base.arch.JediBaseSingleTypeAdapter
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.UUID

/**
 * sessionId defaults to a fresh random UUID for each adapter instance, so all rows of one adapter
 * share it unless the caller passes its own.
 */
class AnchorVideosAdapter(
    parentLifecycleOwner: LifecycleOwner,
    val sessionId: String = UUID.randomUUID().toString(),
    private val onVideoClick: (Aweme) -> Unit,
    private val onVideoExposure: (Aweme) -> Unit
) : JediBaseSingleTypeAdapter<Aweme>(parentLifecycleOwner, VideoDiffer()) {
    override fun onCreateViewHolder(group: ViewGroup): JediViewHolder<out f, Aweme> {
        val inflater = LayoutInflater.from(group.context)
        val itemView = inflater?.inflate(2131690062, group, false)
        return AnchorVideoViewHolder(itemView!!, sessionId, onVideoClick, onVideoExposure)
    }

    companion object
}
