/*
 * Lazy initializer for the focused-category holder in MvViewModel; each invoke returns a separate,
 * empty MutableLiveData.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.tools.cutsamemv.data.Category

internal object FocusedCategoryFactory : () -> MutableLiveData<Category> {
    override fun invoke(): MutableLiveData<Category> = MutableLiveData()
}
