/*
 * Lazy initializer for MvViewModel's previous-category holder; each invoke returns a new
 * MutableLiveData with no value yet.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.tools.cutsamemv.data.Category

internal object PreviousCategoryFactory : () -> MutableLiveData<Category> {
    override fun invoke(): MutableLiveData<Category> = MutableLiveData()
}
