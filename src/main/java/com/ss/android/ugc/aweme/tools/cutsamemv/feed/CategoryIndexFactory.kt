/*
 * Lazy initializer for MvViewModel's category-index holder; each invoke creates a new
 * MutableLiveData with no value set yet.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.tools.cutsamemv.data.Category

internal object CategoryIndexFactory : () -> MutableLiveData<Pair<Category, Int>> {
    override fun invoke(): MutableLiveData<Pair<Category, Int>> = MutableLiveData()
}
