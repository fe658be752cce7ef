/*
 * Holds share-panel state in a ViewModel: one Boolean LiveData for active status, created lazily
 * on the first read. Factory.get looks up the activity-scoped instance through ViewModelHelper.
 * All callers with the same FragmentActivity therefore share one view model and one LiveData.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SharePanelAndroidViewModel : ViewModel() {
    /**
     * lazy in its default mode is synchronized, so concurrent first reads still create only one
     * LiveData.
     */
    private val activeStatus: Lazy<MutableLiveData<Boolean>> = lazy(LiveDataInitializer.INSTANCE)

    class Factory {

        fun get(context: Context?): SharePanelAndroidViewModel? {
            val result = PatchProxy.proxy(arrayOf<Any?>(context), this, Factory.changeQuickRedirect, false, 125079)
            if (result.isSupported) {
                return result.result as SharePanelAndroidViewModel?
            }
            // Yields null when the context is not a FragmentActivity.
            return ViewModelHelper.getViewModel(context, SharePanelAndroidViewModel::class.java)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getActiveStatus(): MutableLiveData<Boolean> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 125081)
        val value: Any? = if (result.isSupported) {
            result.result
        } else {
            this.activeStatus.value
        }
        return value as MutableLiveData<Boolean>
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val FACTORY = Factory()
    }
}
