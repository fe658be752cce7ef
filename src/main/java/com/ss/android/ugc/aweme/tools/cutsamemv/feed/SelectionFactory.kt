/*
 * Lazy initializer for MvViewModel's selection holder, which pairs a Category with its
 * DetailModel; each invoke returns a new holder with no value.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.tools.cutsamemv.data.Category
import com.ss.android.ugc.aweme.tools.cutsamemv.model.DetailModel

internal object SelectionFactory : () -> MutableLiveData<Pair<Category, DetailModel>> {
    override fun invoke(): MutableLiveData<Pair<Category, DetailModel>> =
        MutableLiveData()
}
