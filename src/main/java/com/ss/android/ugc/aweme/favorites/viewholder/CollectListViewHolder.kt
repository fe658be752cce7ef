package com.ss.android.ugc.aweme.favorites.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.MixStruct

/**
 * A collected mix's row: its name, and a strip of the covers of its first videos ([items], at most
 * [MAX_SHOWN] shown, spaced by [CollectListItemDecoration]). A cover opens the mix's videos at that
 * video on the detail page ("//detail" with "mix_id"); the row, at its first video.
 */
class CollectListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.collect_list_title)
    private val videos: RecyclerView = itemView.findViewById(R.id.collect_list_videos)

    /** The mix's videos that came with it. */
    var items: List<Aweme>? = null
        private set

    private var mix: MixStruct? = null

    init {
        videos.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        videos.addItemDecoration(CollectListItemDecoration(this))
        videos.adapter = CoverAdapter()
        itemView.setOnClickListener { open(items?.firstOrNull()) }
    }

    fun bind(mix: MixStruct) {
        this.mix = mix
        items = mix.awemeList
        title.text = mix.mixName
        videos.adapter?.notifyDataSetChanged()
    }

    private fun open(aweme: Aweme?) {
        val mixId = mix?.mixId ?: return
        SmartRouter.buildRoute(itemView.context, "//detail").withParam("mix_id", mixId)
                .withParam("id", aweme?.aid).withParam("refer", "collection").open()
    }

    private inner class CoverAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = minOf(items?.size ?: 0, MAX_SHOWN)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.collect_list_cover, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val aweme = items?.getOrNull(position)
            RemoteImageLoader.bindImage(holder.itemView as RemoteImageView, aweme?.video?.cover)
            holder.itemView.setOnClickListener { open(aweme) }
        }
    }

    companion object {
        const val MAX_SHOWN = 6
    }
}
