/*
 * Abstract ImageViewNode base, keyed by a string, for proxies of RemoteImageView types.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.viewprops.ImageViewNode
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

abstract class RemoteImageViewProxy<T : RemoteImageView>(
        key: String
) : ImageViewNode<T>(key)
