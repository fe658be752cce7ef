/*
 * Binds one image cover URL into the shared cover-item layout, showing the selected badge only
 * when it equals the current user's first cover URL. Each bind loads the image, recomputes the
 * badge from the account's current user, and installs a fresh select listener holding the bound
 * model, so a recycled holder never acts on a stale item. The list view model is resolved through
 * the resolver only when a listener first reads it.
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
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileImageCoverListViewModel

class ProfileImageCoverViewHolder(parent: ViewGroup) :
        JediSimpleViewHolder<UrlModel>(LayoutInflater.from(parent.context).inflate(R.layout.mz_, parent, false)) {

    private val coverImage: RemoteImageView = itemView.findViewById(R.id.ans)
    private val selectArea: View = itemView.findViewById(R.id.a6h)
    private val unselectedText: TextView = itemView.findViewById(R.id.dop)
    private val selectedImage: ImageView = itemView.findViewById(R.id.br9)
    private val playIcon: ImageView = itemView.findViewById(R.id.cpw)

    init {
        selectArea.setOnTouchListener(TouchFeedback.create())
    }

    /**
     * The resolver is the lazy initializer, so the host and view-model lookup is deferred until a
     * click and then cached. Because the key is the class name, holders under one owner share a
     * single instance.
     */
    internal val viewModel: Lazy<JediViewModel<*>> = lazy(
            ProfileImageCoverViewModelResolver(
                    this,
                    ProfileImageCoverListViewModel::class))


    override fun bind(data: UrlModel) {
        val coverUrl = data as UrlModel
        RemoteImageLoader.bindImage(coverImage, coverUrl)
        val user = AccountProxyService.userService().curUser
        val covers = user?.getCoverUrls()
        // Selected when this image is the user's current first cover
        val isSelected = user != null
                && covers != null
                && covers.isNotEmpty()
                && covers[0] == coverUrl
        selectedImage.visibility = if (isSelected) View.VISIBLE else View.GONE
        unselectedText.visibility = if (isSelected) View.GONE else View.VISIBLE
        selectArea.setOnClickListener(ImageCoverSelectClickListener(this, coverUrl))
        // Video covers use the same layout, so images must hide the play icon.
        playIcon.visibility = View.GONE
    }

}
