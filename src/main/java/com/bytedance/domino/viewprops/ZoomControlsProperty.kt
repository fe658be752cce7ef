/*
 * Property type for ZoomControls, whose children are laid out with LinearParams through
 * LinearLayoutNode.
 */
package com.bytedance.domino.viewprops

import android.widget.ZoomControls
import com.bytedance.domino.layout.LinearParams

class ZoomControlsProperty<T : ZoomControls> protected constructor(key: String) : LinearLayoutNode<T,
    LinearParams>(key) {
    public companion object ZoomControlsPropertyFactory {
        /**
         * This companion function builds the instance with the type argument always fixed to
         * ZoomControls and the key passed through unchanged, so callers get a ZoomControls-typed
         * property.
         */
        public fun create(key: String): ZoomControlsProperty<ZoomControls> {
            return ZoomControlsProperty<ZoomControls>(key)
        }
    }
}
