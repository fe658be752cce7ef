/*
 * Open Spinner tile on AbsSpinnerProperty with no members of its own; it is built through its
 * public constructor.
 */
package com.bytedance.domino.viewprops

import android.widget.Spinner

open class SpinnerTile<T : Spinner>(key: String) : AbsSpinnerProperty<T>(key) {

    companion object
}
