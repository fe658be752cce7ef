package com.ss.android.ugc.aweme.notification.general

import android.view.View

/**
 * Click listener that does nothing.
 */
internal object EmptyClickListener: View.OnClickListener{
    override fun onClick(v: View?) {}
}
