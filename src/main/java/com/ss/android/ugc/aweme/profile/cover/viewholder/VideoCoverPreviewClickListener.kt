/*
 * Tapping a video cover's image starts the cover preview activity from the item view's context,
 * passing the possibly null cover and the constant 2.
 */
package com.ss.android.ugc.aweme.profile.cover.viewholder

import android.view.View
import com.ss.android.ugc.aweme.profile.cover.ProfileCoverPreviewActivity
import com.ss.android.ugc.aweme.profile.model.VideoCover

class VideoCoverPreviewClickListener(
        private val holder: ProfileVideoCoverViewHolder,
        private val cover: VideoCover?
) : View.OnClickListener {
    override fun onClick(v: View) {
        ProfileCoverPreviewActivity.start(
                holder.itemView.context,
                cover,
                2
        )
    }

}
