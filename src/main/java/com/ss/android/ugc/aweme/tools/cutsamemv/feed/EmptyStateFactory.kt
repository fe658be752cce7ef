/*
 * Builds the new, unset Boolean holder behind MvViewModel's empty-state flag.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import androidx.lifecycle.MutableLiveData

internal object EmptyStateFactory : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData<Boolean>()
}
