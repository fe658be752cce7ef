/*
 * A callback for when the user confirms a media selection.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.listener

import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaSelection

interface MediaChooseListener {

    fun onMediaSelected(mediaSelection: MediaSelection)
}
