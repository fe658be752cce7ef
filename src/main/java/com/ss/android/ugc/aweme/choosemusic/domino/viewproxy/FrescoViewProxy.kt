package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.viewprops.ImageViewNode
import com.facebook.drawee.view.GenericDraweeView as b

/**
 * View proxy for Fresco drawee views.
 */
abstract class FrescoViewProxy<T : b>(
        key: String
) : ImageViewNode<T>(key)
