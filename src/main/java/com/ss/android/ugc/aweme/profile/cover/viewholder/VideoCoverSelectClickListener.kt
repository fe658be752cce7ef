/*
 * Tapping a video cover's select area makes the holder's lazily resolved video list view model
 * select the cover this listener was built with.
 */
package com.ss.android.ugc.aweme.profile.cover.viewholder

import android.view.View
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileVideoCoverListViewModel
import com.ss.android.ugc.aweme.profile.model.VideoCover

class VideoCoverSelectClickListener(
        private val holder: ProfileVideoCoverViewHolder,
        private val cover: VideoCover) : View.OnClickListener {
    override fun onClick(v: View?) {
        (holder.viewModel.value as ProfileVideoCoverListViewModel).selectCover(cover)
    }

}
