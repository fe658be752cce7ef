/*
 * Stateless singleton that MvViewModel hands to lazy; every invoke returns a fresh, empty holder
 * for the category list.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.tools.cutsamemv.data.Category

internal object CategoriesFactory : () -> MutableLiveData<List<Category>> {
    override fun invoke(): MutableLiveData<List<Category>> =
        MutableLiveData<List<Category>>()
}
