/*
 * Retry button handler: asks the view model's list middleware to refresh, reloading the list.
 */
package com.ss.android.ugc.aweme.setting.ui

import android.view.View

class RetryClickListener(
    private val fragment: AuthAppListFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.getViewModel().listMiddleware.refresh()
    }
}
