/*
 * Tapping an image cover's select area makes the holder's lazily resolved image list view model
 * select the URL model this listener was built with.
 */
package com.ss.android.ugc.aweme.profile.cover.viewholder

import android.view.View
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileImageCoverListViewModel

class ImageCoverSelectClickListener(private val holder: ProfileImageCoverViewHolder,
                                    private val model: UrlModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        (holder.viewModel.value as ProfileImageCoverListViewModel).selectCover(model)
    }

}
