/*
 * Wraps an injected HotfixService as a background Lego task whose run only calls
 * hotfixService.init(). Key, run, targetProcess, serialExecute and triggerType go through
 * PatchProxy first and fall back to built-in values. Process and type are fixed and cannot be
 * patched. The caller owns the service and must supply it when the task is constructed, because
 * the constructor parameter is non-null.
 */
package com.ss.android.ugc.aweme.legoImp.task.allProcessTask

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.hotfix.api.HotfixService
import com.ss.android.ugc.aweme.lego.LegoProcess
import com.ss.android.ugc.aweme.lego.LegoTask
import com.ss.android.ugc.aweme.lego.LegoTaskHelper
import com.ss.android.ugc.aweme.lego.TaskKeys
import com.ss.android.ugc.aweme.lego.TaskType
import com.ss.android.ugc.aweme.lego.TriggerType

class InitHotFixTaskInitHotfix1(
    private val hotfixService: HotfixService
) : LegoTask {

    override fun key(): String {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 130428)
        return if (proxy.isSupported) {
            proxy.result as String
        } else TaskKeys.keyOf(this)
    }

    override fun process(): LegoProcess {
        return LegoTaskHelper.process(this)
    }

    /**
     * Unlike the reflective tasks, nothing catches an exception from init(), so it propagates to
     * whatever runs the task. The context is used only for the patch check.
     */
    override fun run(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 130429).isSupported) return

        hotfixService.init()
    }

    /**
     * Without a patch, the target process is the literal constant below, not a helper lookup and
     * not the 1 that the other tasks return.
     */
    override fun targetProcess(): Int {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 130430)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else 1048567
    }

    override fun type(): TaskType {
        return TaskType.BACKGROUND
    }

    override fun serialExecute(): Boolean {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 130431)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else false
    }

    override fun triggerType(): TriggerType {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 130432)
        return if (proxy.isSupported) {
            proxy.result as TriggerType
        } else LegoTaskHelper.triggerType(this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
