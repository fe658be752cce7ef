/*
 * Records the caller's provider in a shared field and opens the preview activity. When the
 * provider has a selected item, that item's accurateSize runs first and the activity starts only
 * from its callback.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.playback

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.media.preview.MediaPreviewActivity
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.MediaPreviewConfig
import com.ss.android.ugc.aweme.im.sdk.media.preview.provider.PreviewProvider

object MediaPreviewLauncher {

    var provider: PreviewProvider? = null
        private set

    // The preview is started with the given request code, 2002 by default.
    fun launch(
        activity: Activity,
        settings: MediaPreviewConfig,
        provider: PreviewProvider,
        requestCode: Int = 2002
    ) {
        // Storing the provider inside the lambda keeps the field unchanged until the activity is
        // actually started.
        val launch = {
            this.provider = provider
            MediaPreviewActivity.launch(activity, settings, requestCode)
        }

        val selectedMedia = provider.getSelectedMedia()
        if (selectedMedia != null) {
            // Launching waits for this callback, so the preview opens only after the size work
            // finishes.
            selectedMedia.accurateSize(false) {
                launch()
            }
            return
        }
        launch()
    }
}
