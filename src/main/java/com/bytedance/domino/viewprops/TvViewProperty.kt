/*
 * Proxy for TvView as a ViewGroupProperty with the general LayoutSpec; create() builds one typed
 * to TvView under a key.
 */
package com.bytedance.domino.viewprops

import android.media.tv.TvView
import com.bytedance.domino.layout.LayoutSpec

class TvViewProperty<T : TvView> protected constructor(key: String) :
    ViewGroupProperty<T, LayoutSpec>(key) {
    companion object {
        fun create(key: String) = TvViewProperty<TvView>(key)
    }
}
