/*
 * Keeps one pager's events in LiveData so that other components of the same FragmentActivity can
 * observe them. obtain asks the activity's ViewModelProvider with the nested factory, so every
 * caller passing the same activity gets one shared instance and the same LiveData. The pager
 * callbacks write selectedPage and scrollState with setValue. Page actions go out either
 * synchronously through dispatchEvent or from any thread through postPageAction. In obtain and
 * create, a patch hook is checked first and can return its own result instead.
 */
package com.ss.android.ugc.aweme.homepage.api.interaction

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ScrollSwitchStateManager : ViewModel() {
    /** Page actions asked for by the pages. */
    @JvmField
    val pageAction = MutableLiveData<PageActionEvent>()

    /** The pager's selected page. */
    @JvmField
    val selectedPage = MutableLiveData<Int>()

    /** The pager's scroll state (ViewPager.SCROLL_STATE_*). */
    @JvmField
    val scrollState = MutableLiveData<Int>()

    /** Clean mode: only the page shows, without the bottom tabs. */
    @JvmField
    val cleanMode = MutableLiveData<Boolean>()

    fun onPageScrollStateChanged(state: Int) {
        // setValue must run on the main thread, and it notifies observers on every call, even when
        // the state has not changed.
        scrollState.value = state
    }

    /** Offsets are not kept: observers read the selected page and the scroll state. */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    fun onPageSelected(position: Int) {
        selectedPage.value = position
    }

    /**
     * Synchronous and main thread only, so observers see each dispatched event in order.
     */
    fun dispatchEvent(event: PageActionEvent) {
        pageAction.value = event
    }

    /**
     * postValue may be called from any thread. If several events are posted before the main thread
     * runs, observers receive only the last one.
     */
    fun postPageAction(event: PageActionEvent) {
        pageAction.postValue(event)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun obtain(activity: FragmentActivity): ScrollSwitchStateManager {
            // When a patch handles this call, isSupported is true and its result replaces the
            // provider lookup.
            val result = PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 114724)
            if (result.isSupported) {
                return result.result as ScrollSwitchStateManager
            }
            // The factory runs only on the first request for this activity. Later calls return the
            // stored instance until the activity's ViewModelStore is cleared.
            return ViewModelProviders.of(activity, ScrollSwitchStateViewModelFactory()).get(ScrollSwitchStateManager::class.java)
        }

        class ScrollSwitchStateViewModelFactory : ViewModelProvider.Factory {
            /**
             * Ignores modelClass and, unless patched, returns a new ScrollSwitchStateManager
             * through an unchecked cast to T.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val result = PatchProxy.proxy(arrayOf(modelClass), this, changeQuickRedirect, false, 114723)
                if (result.isSupported) {
                    return result.result as T
                }
                return ScrollSwitchStateManager() as T
            }

            companion object {
                @JvmField
                var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
            }
        }
    }
}
