package com.ss.android.ugc.aweme.im.sdk.media.choose.viewholder

import android.view.View
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel.MediaChooseViewModel

/** A picture in the chooser's grid. */
open class ChooseImageViewHolder(itemView: View, viewModel: MediaChooseViewModel) :
    MediaChooseViewHolder(itemView, viewModel)
