package com.bytedance.domino.i

import com.bytedance.domino.proxy.XmlTileProxy

/** [XmlTileProxy] under the short name the app's view DSL functions extend (its resolveProxy read as `a`). */
typealias h = XmlTileProxy
