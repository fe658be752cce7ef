/*
 * Keeps one IMMessage LiveData per view model instance, so callers that reach the same instance
 * through create post to and observe the same object. Both methods first offer the call to the
 * Robust PatchProxy hook, and the normal path runs only when that hook declines it.
 */
package com.ss.android.ugc.aweme.im.sdk.verify

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.im.core.model.IMMessage
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.ViewModelHelper

class ResendMessageViewModel : ViewModel() {
    /**
     * Built on first access and then reused, so every unpatched getLiveData call on this instance
     * hands back the same object.
     */
    private val resendLiveData: MutableLiveData<IMMessage> by lazy { MutableLiveData<IMMessage>() }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun create(context: Context): ResendMessageViewModel? {
            val result = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 126055)
            if (result.isSupported) {
                return result.result as ResendMessageViewModel?
            }
            return ViewModelHelper.getViewModel(context, ResendMessageViewModel::class.java)
        }
    }

    fun getLiveData(): MutableLiveData<IMMessage> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 126057)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as MutableLiveData<IMMessage>
        }
        return resendLiveData
    }
}
