/*
 * Builds the new, unset Unit holder that MvViewModel exposes as its refresh trigger.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import androidx.lifecycle.MutableLiveData

internal object RefreshTriggerFactory : () -> MutableLiveData<Unit> {
    override fun invoke() = MutableLiveData<Unit>()
}
