/*
 * Panel variant of the video cell. The duration layout is hidden once when views are set up and
 * shown again on every bind. Opening a preview works like the panel image cell: the full media
 * list, this cell's position and the current selection go to the preview launcher.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.viewholder

import com.ss.android.ugc.aweme.R
import android.view.View
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel.MediaPanelChooseViewModel
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import com.ss.android.ugc.aweme.im.sdk.media.preview.MediaPreviewDataSourceImpl
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.MediaPreviewConfig
import com.ss.android.ugc.aweme.im.sdk.media.preview.playback.MediaPreviewLauncher

/**
 * 面板.视频
 */
internal class PanelChooseVideoViewHolder(itemView: View, viewModel: MediaPanelChooseViewModel) : ChooseVideoViewHolder(itemView, viewModel) {
    override fun isExpanded(): Boolean = false

    private lateinit var layoutDuration: View

    override fun bindData(data: MediaItem, position: Int, count: Int) {
        // This is set before the superclass bind, so any visibility change the parent makes while
        // binding wins.
        layoutDuration.setVisibility(View.VISIBLE)
        super.bindData(data, position, count)
    }

    override fun initViews() {
        super.initViews()
        // bindData dereferences this lateinit field, so it must be assigned before any bind.
        layoutDuration = findViewById(R.id.layout_duration)
        layoutDuration.setVisibility(View.GONE)
    }

    override fun openPreview() {
        val host = fragmentActivity() ?: return
        val viewModel = this.viewModel as MediaPanelChooseViewModel
        val config = MediaPreviewConfig(1, viewModel.selectionLimit)
        val dataSource = MediaPreviewDataSourceImpl(viewModel.mediaLiveData.value, currentPosition, viewModel.selectedMediaLiveData.value)
        // 2002: 预览页的请求码
        MediaPreviewLauncher.launch(host, config, dataSource, 2002)
    }
}
