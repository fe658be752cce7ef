/*
 * Property type for Chronometer views, built on TextViewTile.
 */
package com.bytedance.domino.viewprops

import android.widget.Chronometer

class ChronometerProperty<T : Chronometer> protected constructor(key: String) : TextViewTile<T>(key) {
    public companion object ChronometerPropertyFactory {
        /**
         * The companion function builds the instance with the type argument fixed to Chronometer
         * and passes the key through unchanged.
         */
        public fun create(key: String): ChronometerProperty<Chronometer> {
            return ChronometerProperty<Chronometer>(key)
        }
    }
}
