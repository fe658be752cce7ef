/*
 * Narrows RemoteImageViewProxy to CheckableImageView types, and obtain is a factory fixed to
 * CheckableImageView.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.ss.android.ugc.aweme.music.ui.CheckableImageView

class RemoteCheckableImageProxy<T : CheckableImageView>
    constructor(
            key: String
    ) : RemoteImageViewProxy<T>(key) {
    companion object {

        /**
         * Constructs a new proxy on every call, so nothing is cached per key.
         */
        fun obtain(key: String): RemoteCheckableImageProxy<CheckableImageView> =
                RemoteCheckableImageProxy(key)
    }
}
