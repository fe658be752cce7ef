/*
 * The companion's two methods share one view model per activity through ViewModelProviders:
 * onAwemeChanged writes its LiveData, and register observes it for an owner.
 */
package com.ss.android.ugc.aweme.main.page

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.feed.model.Aweme

/** The video that a screen shows now, one per activity; listeners hear each change while their owner lives. */
class AwemeChangeCallBack : ViewModel() {
    val aweme = MutableLiveData<Aweme?>()

    interface OnAwemeChangeListener {
        fun onAwemeChanged(aweme: Aweme?)
    }

    companion object {
        private fun of(activity: FragmentActivity) = ViewModelProviders.of(activity).get(AwemeChangeCallBack::class.java)

        @JvmStatic
        fun register(activity: FragmentActivity?, owner: LifecycleOwner, listener: OnAwemeChangeListener) {
            // A null activity registers nothing.
            activity ?: return
            of(activity).aweme.observe(owner, Observer { listener.onAwemeChanged(it) })
        }

        @JvmStatic
        fun onAwemeChanged(activity: FragmentActivity, aweme: Aweme?) {
            // Setting value needs the main thread; a listener registered later still gets this
            // latest value once its owner is active.
            of(activity).aweme.value = aweme
        }
    }
}
