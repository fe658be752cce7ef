/*
 * Lazy initializer for MvViewModel's default-category holder; each call returns a new
 * MutableLiveData whose value stays null until set.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.tools.cutsamemv.data.Category

internal object DefaultCategoryFactory : () -> MutableLiveData<Category> {
    override fun invoke(): MutableLiveData<Category> = MutableLiveData()
}
