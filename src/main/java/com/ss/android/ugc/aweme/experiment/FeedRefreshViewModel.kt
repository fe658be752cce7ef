/*
 * Shares Int, String and Boolean MutableLiveData between components of one FragmentActivity
 * through a ViewModel scoped to that activity. Each channel is built lazily by a private factory
 * object on its first read through the public accessor.
 */
package com.ss.android.ugc.aweme.experiment

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

class FeedRefreshViewModel : ViewModel() {

    companion object Holder {

        @JvmStatic
        fun fromFragmentActivity(activity: FragmentActivity): FeedRefreshViewModel {
            // ViewModelProviders keys by class, so repeated calls for one activity return the
            // instance stored in that activity's ViewModelStore.
            return ViewModelProviders.of(activity).get(FeedRefreshViewModel::class.java)
        }

        // Only a FragmentActivity can host the shared view model
        @JvmStatic
        fun fromActivity(activity: Activity): FeedRefreshViewModel? {
            return (activity as? FragmentActivity)?.let {
                fromFragmentActivity(it)
            }
        }
    }

    /**
     * lazy uses the synchronized default mode, so the factory runs only once even if threads race
     * on the first read.
     */
    private val intLiveData by lazy(IntLiveDataFactory)

    val intLiveData_: MutableLiveData<Int>
        get() = intLiveData

    private val stringLiveData by lazy(StringLiveDataFactory)

    val stringLiveData_: MutableLiveData<String>
        get() = stringLiveData

    private val boolLiveData by lazy(BoolLiveDataFactory)

    val boolLiveData_: MutableLiveData<Boolean>
        get() = boolLiveData
}

/**
 * Each factory returns a fresh, empty MutableLiveData whose value stays null until it is set.
 */
private object IntLiveDataFactory : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>()
    }
}

private object StringLiveDataFactory : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }
}

private object BoolLiveDataFactory : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>()
    }
}
