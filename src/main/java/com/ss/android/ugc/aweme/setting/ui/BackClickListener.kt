/*
 * Forwards title-bar back clicks to the host activity's back press, if attached.
 */
package com.ss.android.ugc.aweme.setting.ui

import android.view.View

class BackClickListener(
    private val fragment: AuthAppListFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
