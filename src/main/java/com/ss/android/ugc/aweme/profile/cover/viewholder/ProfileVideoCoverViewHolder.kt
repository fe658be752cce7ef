/*
 * Binds one video cover into the same item layout as image covers, showing the video's origin
 * cover image plus a play icon. Selection is recomputed on every bind by comparing video ids with
 * the current user's video cover. A missing user or cover means unselected. Two listeners are
 * rebuilt each time: tapping the image opens a preview, and tapping the select area asks the
 * lazily resolved video list view model to select this cover.
 */
package com.ss.android.ugc.aweme.profile.cover.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ies.dmt.ui.touch.TouchFeedback
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileVideoCoverListViewModel
import com.ss.android.ugc.aweme.profile.model.VideoCover

class ProfileVideoCoverViewHolder(parent: ViewGroup) :
        JediSimpleViewHolder<VideoCover>(LayoutInflater.from(parent.context).inflate(R.layout.mz_, parent, false)) {
    private val coverImage: RemoteImageView = itemView.findViewById(R.id.ans)

    private val selectArea: View = itemView.findViewById(R.id.a6h)
    private val unselectedText: TextView = itemView.findViewById(R.id.dop)
    private val selectedImage: ImageView = itemView.findViewById(R.id.br9)
    private val playIcon: ImageView = itemView.findViewById(R.id.cpw)
    /**
     * This is resolved only when a select click first reads it, and is kept for this holder. The
     * class-name key makes holders under one owner share the instance.
     */
    internal val viewModel: Lazy<JediViewModel<*>> = lazy(
            ProfileVideoCoverViewModelResolver(
                    this,
                    ProfileVideoCoverListViewModel::class))

    init {
        selectArea.setOnTouchListener(TouchFeedback.create())
    }

    override fun bind(data: VideoCover) {
        val videoCover = data as VideoCover
        val video = videoCover.video
        // This is null when the cover has no video, and the null is still passed on to the image
        // loader.
        val coverUrl = video?.originCover
        RemoteImageLoader.bindImage(coverImage, coverUrl)
        val user = AccountProxyService.userService().curUser
        val selectedCover = user?.getVideoCover()

        val isSelected = selectedCover != null && selectedCover.videoId == videoCover.videoId
        coverImage.setOnClickListener(VideoCoverPreviewClickListener(this, videoCover))
        selectedImage.visibility = if (isSelected) View.VISIBLE else View.GONE
        unselectedText.visibility = if (isSelected) View.GONE else View.VISIBLE
        selectArea.setOnClickListener(VideoCoverSelectClickListener(this, videoCover))
        playIcon.visibility = View.VISIBLE
    }

}
