/*
 * Keeps the comment sticker editor's state and a slider value held in a LiveData of Float that is
 * built lazily. Each method first asks PatchProxy whether a Robust patch handles the call, and
 * returns the patch's result if so. Otherwise setSliderValue writes the slider, and resetComment
 * reduces the state through ResetStateAction.
 */
package com.ss.android.ugc.gamora.editor

import androidx.lifecycle.MutableLiveData
import com.bytedance.jedi.arch.BaseJediViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EditCommentStickerViewModel : BaseJediViewModel<EditCommentStickerState>() {
    /**
     * SliderLiveDataFactory builds this on the first read of sliderValue, so the LiveData holds no
     * value until setSliderValue runs.
     */
    private val sliderValueLazy: Lazy<MutableLiveData<Float>> = lazy(SliderLiveDataFactory)

    private val sliderValue: MutableLiveData<Float>
        get() {
            val proxy = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 204625)
            return if (proxy.isSupported) proxy.result as MutableLiveData<Float>
            else sliderValueLazy.value
        }

    override fun createInitialState(): EditCommentStickerState {
        val proxy = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 204630)
        return if (proxy.isSupported) proxy.result as EditCommentStickerState
        else EditCommentStickerState()
    }

    fun setSliderValue(value: Float) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 204626).isSupported)
            return
        // LiveData's value setter must run on the main thread.
        sliderValue.value = value
    }

    fun resetComment() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 204628).isSupported)
            return
        reduceState { ResetStateAction(this) }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
