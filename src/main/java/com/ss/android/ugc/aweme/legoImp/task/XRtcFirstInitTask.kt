/*
 * Runs a background startup task in the main process that finds an XRtc initializer class by name
 * and calls its initFirst method through reflection, so this file holds no compile-time reference
 * to that class. Each overridable method first asks PatchProxy whether a hot patch handles the
 * call, and only when isSupported is false does the method return its own value. The task is not
 * forced to run serially, and its key and trigger type come from the shared Lego helpers.
 */
package com.ss.android.ugc.aweme.legoImp.task

import android.content.Context
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.lego.LegoProcess
import com.ss.android.ugc.aweme.lego.LegoTask
import com.ss.android.ugc.aweme.lego.LegoTaskHelper
import com.ss.android.ugc.aweme.lego.TaskKeys
import com.ss.android.ugc.aweme.lego.TaskType
import com.ss.android.ugc.aweme.lego.TriggerType

class XRtcFirstInitTask : LegoTask {

    override fun key(): String {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 130371)
        return if (proxy.isSupported) {
            proxy.result as String
        } else TaskKeys.keyOf(this)
    }

    override fun process(): LegoProcess {
        return LegoProcess.MAIN
    }

    override fun run(context: Context?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 130372).isSupported) return

        // When this AppContextManager check is true, the task ends before any reflection, so the
        // initializer class is never loaded.
        if (AppContextManager.isDouyinLite()) return
        // Initializer is called by reflection; any failure is ignored
        try {
            // getDeclaredMethod also finds a non-public initFirst, which is why isAccessible is
            // set before the call. Passing null as the receiver works only if initFirst is static.
            // A missing class, a missing method or an exception thrown inside initFirst all end up
            // in the empty catch.
            val initWsMethod = Class.forName("com.ss.android.ugc.aweme.xrtc.XRtcInitializer")
                .getDeclaredMethod("initFirst")
            initWsMethod.isAccessible = true
            initWsMethod.invoke(null)
        } catch (e: Throwable) {
        }
    }

    override fun serialExecute(): Boolean {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 130373)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else false
    }

    override fun type(): TaskType {
        return TaskType.BACKGROUND
    }

    override fun targetProcess(): Int {
        return 1
    }

    override fun triggerType(): TriggerType {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 130374)
        return if (proxy.isSupported) {
            proxy.result as TriggerType
        } else LegoTaskHelper.triggerType(this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
