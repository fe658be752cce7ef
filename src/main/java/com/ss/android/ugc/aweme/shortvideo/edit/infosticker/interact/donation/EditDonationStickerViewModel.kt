/*
 * View model for the donation sticker editor. It holds an EditDonationStickerState through the
 * Jedi base class and keeps a separate progress float in LiveData. createInitialState supplies a
 * fresh default state, setProgress pushes a value into the lazily created LiveData, and resetState
 * replaces the current state with a copy built from n().
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.donation

import androidx.lifecycle.MutableLiveData
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.jedi.arch.n
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EditDonationStickerViewModel : BaseJediViewModel<EditDonationStickerState>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Created on first access through obtainProgressLiveData, so no LiveData exists until the
     * first setProgress call.
     */
    private val progressLiveData by lazy {
        MutableLiveData<Float>()
    }

    override fun createInitialState(): EditDonationStickerState {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 175869)
        if (result.isSupported) {
            return result.result as EditDonationStickerState
        }
        return EditDonationStickerState()
    }

    fun setProgress(progress: Float) {
        if (!PatchProxy.proxy(arrayOf<Any>(progress), this, changeQuickRedirect, false, 175866).isSupported) {
            // MutableLiveData.setValue must run on the main thread, so setProgress must be called
            // there too; each call replaces the previous value for observers.
            obtainProgressLiveData().value = progress
        }
    }

    private fun obtainProgressLiveData(): MutableLiveData<Float> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 175865)
        if (result.isSupported) {
            return result.result as MutableLiveData<Float>
        }
        return progressLiveData
    }

    fun resetState() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 175868).isSupported) {
            reduceState { copy(n()) }
        }
    }
}
