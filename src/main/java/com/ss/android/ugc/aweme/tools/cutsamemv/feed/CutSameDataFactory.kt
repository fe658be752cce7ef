/*
 * Singleton initializer that gives MvViewModel a new, value-less holder for the CutSameData on
 * each call.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameData

internal object CutSameDataFactory : () -> MutableLiveData<CutSameData> {
    override fun invoke() = MutableLiveData<CutSameData>()
}
