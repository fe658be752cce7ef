/*
 * Open ProgressBar tile on ViewProperty; create builds one typed to ProgressBar, while subclasses
 * use the protected constructor with their own type.
 */
package com.bytedance.domino.viewprops

import android.widget.ProgressBar

open class ProgressBarTile<T : ProgressBar> protected constructor(key: String) :
    ViewProperty<T>(key) {



    companion object {
        fun create(key: String) = ProgressBarTile<ProgressBar>(key)
    }
}
