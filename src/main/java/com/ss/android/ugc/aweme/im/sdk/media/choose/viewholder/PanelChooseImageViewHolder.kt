/*
 * Panel variant of the image cell. It reports itself as never expanded. When a preview is
 * requested, it builds one from the panel view model's full media list, this cell's position and
 * the current selection, then launches the preview page from the hosting activity.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.viewholder

import android.view.View
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel.MediaPanelChooseViewModel
import com.ss.android.ugc.aweme.im.sdk.media.preview.MediaPreviewDataSourceImpl
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.MediaPreviewConfig
import com.ss.android.ugc.aweme.im.sdk.media.preview.playback.MediaPreviewLauncher

/**
 * 面板.图片
 */
internal class PanelChooseImageViewHolder(itemView: View, viewModel: MediaPanelChooseViewModel) :
    ChooseImageViewHolder(itemView, viewModel) {
    override fun isExpanded(): Boolean = false

    override fun openPreview() {
        // With no FragmentActivity host there is nothing to launch from, so the preview is
        // skipped.
        val host = fragmentActivity() ?: return
        val viewModel = this.viewModel as MediaPanelChooseViewModel
        val config = MediaPreviewConfig(1, viewModel.selectionLimit)
        val dataSource = MediaPreviewDataSourceImpl(viewModel.mediaLiveData.value, currentPosition, viewModel.selectedMediaLiveData.value)
        // 2002: 预览页的请求码
        MediaPreviewLauncher.launch(host, config, dataSource, 2002)
    }
}
