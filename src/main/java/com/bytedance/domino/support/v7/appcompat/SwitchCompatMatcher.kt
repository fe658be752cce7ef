/*
 * Matches a view only when its runtime class is exactly SwitchCompat, not a subclass.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.SwitchCompat

internal object SwitchCompatMatcher : (View) -> Boolean {

    override fun invoke(v: View): Boolean {
        return v.javaClass == SwitchCompat::class.java
    }

}
