package com.bytedance.domino.e

import com.bytedance.domino.layout.LayoutSpec

/** [LayoutSpec] under the short name the app's proxies use for children with plain layout params. */
typealias b = LayoutSpec
