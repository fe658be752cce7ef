/*
 * Shared state for the news screen, held in a ViewModel scoped to the host activity so that its
 * fragments reach one instance through getInstance. It carries whether the notice guide is
 * visible, a notice count, and the guide's offset, with a flag that tells observers when the
 * offset is set.
 */
package com.ss.android.ugc.aweme.notification

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class NewsFragmentViewModel : ViewModel() {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun getInstance(activity: FragmentActivity): NewsFragmentViewModel {
            val result = PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 145278)
            if (result.isSupported) {
                return result.result as NewsFragmentViewModel
            }
            // ViewModelProviders keys the instance by activity, so repeated calls with the same
            // activity return the same object.
            return ViewModelProviders.of(activity).get(NewsFragmentViewModel::class.java)
        }
    }

    @JvmField
    val noticeGuideVisibleLiveData = MutableLiveData<Boolean>()

    fun isNoticeGuideVisible(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 145279)
        if (result.isSupported) return result.result as Boolean
        // Reads false when no value has been set yet.
        return noticeGuideVisibleLiveData.value ?: false
    }

    @JvmField
    var noticeCount = 0

    /** Where the guide shows: the header's height and a margin below it. */
    @JvmField
    var guideOffset = 0

    /** Set once [guideOffset] is known. */
    @JvmField
    val guideOffsetReady = MutableLiveData<Boolean>()
}
