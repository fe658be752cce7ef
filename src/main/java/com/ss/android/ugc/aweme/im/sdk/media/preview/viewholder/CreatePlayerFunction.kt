/*
 * Supplies the view model's preview presenter as a MediaPreviewPlayer through a no-argument
 * function, reading the property again on every call instead of capturing it when the function is
 * built.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.viewholder

import com.ss.android.ugc.aweme.im.sdk.media.preview.playback.MediaPreviewPlayer
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel.MediaPreviewViewModel

class CreatePlayerFunction(private val viewModel: MediaPreviewViewModel) :
    Function0<MediaPreviewPlayer> {
    override fun invoke(): MediaPreviewPlayer {
        return viewModel.previewPresenter
    }
}
