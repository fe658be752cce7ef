/*
 * Click handler that posts Unit to the shared view model's clearEvent; it does nothing while that
 * model is null.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.view.View

class ClearClickListener(private val fragment: ExcludeListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.excludeViewModel?.clearEvent?.value = Unit
    }
}
