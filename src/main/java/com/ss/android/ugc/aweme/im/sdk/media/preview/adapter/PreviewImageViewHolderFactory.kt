package com.ss.android.ugc.aweme.im.sdk.media.preview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewholder.PreviewImageViewHolder
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel.MediaPreviewViewModel

/** Makes a picture row of the preview. */
fun PreviewImageViewHolder.Companion.create(parent: ViewGroup, viewModel: MediaPreviewViewModel): PreviewImageViewHolder =
    PreviewImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.im_item_media_preview_image, parent, false), viewModel)
