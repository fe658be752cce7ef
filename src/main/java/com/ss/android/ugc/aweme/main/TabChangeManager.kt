/*
 * Adds fragment tabs to the tab host inherited from BaseTabChangeManager, deferring the work to
 * the UI thread while that host is not set up. Instances are ViewModels obtained per activity
 * through Factory and ModelFactory, so repeated getInstance calls for one activity share a single
 * manager. Each method first lets a PatchProxy substitute, found through its own class's redirect,
 * supply the result.
 */
package com.ss.android.ugc.aweme.main

import android.os.Bundle
import android.widget.TabHost
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import java.util.concurrent.Callable

class TabChangeManager : BaseTabChangeManager() {

    fun addTab(fragmentClass: Class<*>?, tag: String?, args: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentClass, tag, args), this, redirect, false, 137550).isSupported) {
            return
        }
        // The posted task calls addTab again, which re-checks the flag and posts once more if the
        // host is still not ready. This repeats until isTabHostInited becomes true.
        if (!isTabHostInited) {
            // Post the call to the UI thread instead.
            Task.call(object : Callable<Void?> {

                override fun call(): Void? {
                    val result: PatchProxyResult = PatchProxy.proxy(
                        arrayOf<Any?>(),
                        this,
                        redirect,
                        false,
                        137548
                    )
                    if (result.isSupported) {
                        return result.result as Void?
                    }
                    addTab(fragmentClass, tag, args)
                    return null
                }
            }, Task.UI_THREAD_EXECUTOR)
            return
        }
        val spec: TabHost.TabSpec
        // tag serves as both the spec's identifier and its indicator label.
        spec = tabHost.newTabSpec(tag)
        spec.setIndicator(tag)
        // A failing addTab is reported through ExceptionReporter and swallowed, so the caller
        // never sees the exception and the tab is simply absent.
        try {
            tabHost.addTab(spec, fragmentClass, args)
        } catch (e: Exception) {
            ExceptionReporter.report(e)
        }
    }

    class Factory {

        fun getInstance(activity: FragmentActivity?): TabChangeManager {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), this, redirect, false, 137547)
            if (result.isSupported) {
                return result.result as TabChangeManager
            }
            // activity!! throws NullPointerException on null. Otherwise the activity's
            // ViewModelStore returns its existing TabChangeManager or creates one through
            // ModelFactory.
            return ViewModelProviders.of(activity!!, ModelFactory()).get(TabChangeManager::class.java)
        }

        class ModelFactory : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(modelClass), this, redirect, false, 137546)
                if (result.isSupported) {
                    return result.result as T
                }
                // Ignores modelClass and always builds a TabChangeManager, so this factory only
                // suits that class.
                return TabChangeManager() as T
            }

            companion object {
                @JvmField
                var redirect: ChangeQuickRedirect? = null
            }
        }

        companion object {
            @JvmField
            var redirect: ChangeQuickRedirect? = null

        }
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null

        @JvmField
        val factory = Factory()

        @JvmStatic
        fun getInstance(activity: FragmentActivity?): TabChangeManager {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), null, redirect, true, 137549)
            if (result.isSupported) {
                return result.result as TabChangeManager
            }
            return factory.getInstance(activity)
        }
    }
}
