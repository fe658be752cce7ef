/*
 * Activity-scoped view model that holds the current hot-spot word and its parent word as live
 * data, plus a replaceable callback. The companion helpers look the instance up by activity
 * through the default provider, so all callers on one activity read and write the same values.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.feed.model.Aweme

class SpotCurWordChangeCallBack: ViewModel() {

    var wordLiveData = NextLiveData<String>()
    var parentWordLiveData = NextLiveData<String>()

    /**
     * Starts as NoOpAwemeHandler, so invoking it is harmless until a real handler is assigned.
     */
    var callback: (Aweme?, String?, String?, HasMoreProperty) -> Unit = NoOpAwemeHandler

    fun getParentWord(): String? {
        return parentWordLiveData.value
    }

    companion object {

        fun getWordLiveData(activity: FragmentActivity): NextLiveData<String> {
            return getCallBack(activity).wordLiveData
        }

        fun observeWord(context: FragmentActivity, owner: LifecycleOwner, listener: (String) -> Unit) {
            // Wraps the plain Kotlin listener in an Observer so it can be passed to
            // NextLiveData.observe.
            val observer = Observer<String> {
                listener(it)
            }
            getWordLiveData(context).observe(owner, observer, true)
        }

        fun getCallBack(context: FragmentActivity): SpotCurWordChangeCallBack {
            // Uses the provider without a custom factory, which relies on the no-argument
            // constructor this class has.
            return ViewModelProviders.of(context).get(SpotCurWordChangeCallBack::class.java)
        }

        fun getWord(activity: FragmentActivity): String? {
            return getWordLiveData(activity).value
        }

        fun getParentWord(context: FragmentActivity): String? {
            return getCallBack(context).parentWordLiveData.value
        }
    }
}
