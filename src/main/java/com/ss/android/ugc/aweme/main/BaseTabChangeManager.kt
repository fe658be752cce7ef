package com.ss.android.ugc.aweme.main

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bolts.Task
import java.util.concurrent.Callable

/**
 * Activity-scoped holder of the home tab host. Tabs can be added once the host is set up, and the
 * name of the tab that is shown is published through [curTab].
 */
open class BaseTabChangeManager : ViewModel() {
    lateinit var tabHost: MainTabHost

    var isTabHostInited = false
        private set

    @JvmField
    val curTab = MutableLiveData<String>()

    /** Sets the host up to show its tabs' fragments in [containerId]. */
    fun initTabHost(host: MainTabHost, fragmentManager: FragmentManager, containerId: Int) {
        host.setup(host.context, fragmentManager, containerId)
        host.setOnTabChangedListener { curTab.value = it }
        tabHost = host
        isTabHostInited = true
    }

    /** Called when the host's view goes away; tabs added later wait for the next host. */
    fun releaseTabHost() {
        isTabHostInited = false
    }

    /** Shows the tab [tag]; before the host is set up, the call waits on the UI thread as addTab does, after the tabs queued so far. */
    fun changeTab(tag: String) {
        if (isTabHostInited) {
            tabHost.setCurrentTabByTag(tag)
        } else {
            Task.call(Callable<Void?> { changeTab(tag); null }, Task.UI_THREAD_EXECUTOR)
        }
    }

    val curTabName: String?
        get() = curTab.value
}
