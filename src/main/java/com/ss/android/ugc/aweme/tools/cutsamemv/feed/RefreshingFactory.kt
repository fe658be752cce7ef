/*
 * Builds the new, unset Boolean holder behind MvViewModel's refreshing flag.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import androidx.lifecycle.MutableLiveData

internal object RefreshingFactory : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData<Boolean>()
}
