/*
 * Runs a task after boot finishes that calls a public static initIfNeed(Context) on an XSpace
 * initializer, found by name through reflection, and passes the task's context to it. Key, run,
 * serialExecute and triggerType consult PatchProxy first and fall back to their own values. The
 * process comes from LegoTaskHelper rather than being fixed.
 */
package com.ss.android.ugc.aweme.legoImp.task

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.lego.LegoProcess
import com.ss.android.ugc.aweme.lego.LegoTask
import com.ss.android.ugc.aweme.lego.LegoTaskHelper
import com.ss.android.ugc.aweme.lego.TaskKeys
import com.ss.android.ugc.aweme.lego.TaskType
import com.ss.android.ugc.aweme.lego.TriggerType

class XSpaceInitTask : LegoTask {
    override fun key(): String {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 130375)
        return if (proxy.isSupported) {
            proxy.result as String
        } else TaskKeys.keyOf(this)
    }

    override fun process(): LegoProcess {
        return LegoTaskHelper.process(this)
    }

    /**
     * The context may be null and is passed to initIfNeed unchanged, so that method receives
     * whatever the scheduler supplies.
     */
    override fun run(context: Context?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 130376).isSupported) return

        // Initializer is called by reflection; any failure is ignored
        try {
            // getMethod only returns public methods, so the accessibility flag is not changed
            // here. The parameter type must match initIfNeed's declared signature exactly, or
            // NoSuchMethodException is thrown and swallowed by the empty catch.
            val getMethod = Class.forName("com.ss.android.ugc.aweme.xspace.init.XSpaceInitializer")
                    .getMethod("initIfNeed", Context::class.java)
            getMethod.invoke(null, context)
        } catch (e: Throwable) {
        }
    }

    override fun serialExecute(): Boolean {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 130377)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else false
    }

    override fun type(): TaskType {
        return TaskType.BOOT_FINISH
    }

    override fun targetProcess(): Int {
        return 1
    }

    override fun triggerType(): TriggerType {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 130378)
        return if (proxy.isSupported) {
            proxy.result as TriggerType
        } else LegoTaskHelper.triggerType(this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
