/*
 * Implements OffsetChangedListener with an empty body that ignores every offset change.
 */
package com.ss.android.ugc.aweme.profile.widgets

import com.ss.android.ugc.aweme.familiar.ui.OffsetChangedListener

class EmptyOffsetListener internal constructor() : OffsetChangedListener {
    override fun onOffsetChanged(fraction: Float, from: Int, to: Int, value: Int) {
    }
}
