package com.bytedance.domino.h

import com.bytedance.domino.viewprops.ViewGroupProperty

/** [ViewGroupProperty] under the short name the app's view-group proxies extend. */
typealias q<T, P> = ViewGroupProperty<T, P>
