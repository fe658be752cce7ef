package com.ss.android.ugc.aweme.friends.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.ss.android.ugc.aweme.awemeservice.AwemeService
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friends.callback.OnAwemeClickListener

/** A recommended user's videos as a strip of covers; a tap on one is handed to the click listener. */
class RecommendAwemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Aweme> = emptyList()
    private var listener: OnAwemeClickListener? = null
    private var position = 0

    fun setItemClickListener(listener: OnAwemeClickListener) {
        this.listener = listener
    }

    /** The videos to show; each is kept by the aweme service, where the detail page a tap opens finds it. */
    fun setData(items: List<Aweme>?) {
        this.items = items.orEmpty().map { AwemeService.getService(false).updateAweme(it) }
        notifyDataSetChanged()
    }

    /** The strip's item last opened (kept by the list's state across rebinds). */
    fun updatePosition(position: Int) {
        this.position = position
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = UIUtils.dip2Px(parent.context, 72f).toInt()
        val cover = RemoteImageView(parent.context)
        cover.layoutParams = RecyclerView.LayoutParams(size, size * 4 / 3)
        return object : RecyclerView.ViewHolder(cover) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val aweme = items[position]
        RemoteImageLoader.bindImage(holder.itemView as RemoteImageView, aweme.video?.cover)
        holder.itemView.setOnClickListener { listener?.onAwemeClick(aweme.aid, holder.adapterPosition) }
    }
}
