/*
 * Jedi view model that starts from a CutVideoMultiBottomState with visible null and exposes one
 * pair LiveData.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.MutableLiveData
import com.bytedance.jedi.arch.BaseJediViewModel

class CutVideoMultiBottomViewModel : BaseJediViewModel<CutVideoMultiBottomState>() {
    /**
     * lazy invokes CutVideoMultiBottomPairLiveData once on first read, so each view model keeps a
     * single holder of its own.
     */
    private val lazyPairLiveData by lazy(CutVideoMultiBottomPairLiveData)
    override fun initialState(): CutVideoMultiBottomState = CutVideoMultiBottomState()
    fun getPairLiveData(): MutableLiveData<Pair<Boolean, Float>> = lazyPairLiveData
}
