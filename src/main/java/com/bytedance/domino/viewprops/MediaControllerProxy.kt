/*
 * Proxy for MediaController views laid out with FrameParams. Instances come from create, which
 * fixes the type to MediaController.
 */
package com.bytedance.domino.viewprops

import android.widget.MediaController
import com.bytedance.domino.layout.FrameParams

class MediaControllerProxy<T : MediaController> protected constructor(key: String) :
    FrameLayoutNode<T, FrameParams>(key) {

    companion object {
        fun create(key: String): MediaControllerProxy<MediaController> {
            return MediaControllerProxy<MediaController>(key)
        }
    }
}
