/*
 * Implements LegoTask so the task can be scheduled with type BOOT_FINISH. key, process and
 * triggerType are worked out from the instance by TaskKeys and LegoTaskHelper, while serialExecute
 * and targetProcess return constants. Every method except process and type first lets PatchProxy
 * answer the call through the companion changeQuickRedirect.
 */
package com.ss.android.ugc.aweme.dynamicfeature

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.lego.LegoProcess
import com.ss.android.ugc.aweme.lego.LegoTask
import com.ss.android.ugc.aweme.lego.LegoTaskHelper
import com.ss.android.ugc.aweme.lego.TaskKeys
import com.ss.android.ugc.aweme.lego.TaskType
import com.ss.android.ugc.aweme.lego.TriggerType

class AddInstalledModulesInfoTask : LegoTask {

    override fun key(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 90917)
        if (result.isSupported) {
            return result.result as String
        }
        // The key is derived from this instance by TaskKeys rather than written out here.
        return TaskKeys.key(this)
    }

    /**
     * process and type do not go through PatchProxy, so their answers cannot be redirected the way
     * the other methods' answers can.
     */
    override fun process(): LegoProcess {
        return LegoTaskHelper.process(this)
    }

    override fun run(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 90918).isSupported) {
            return
        }
    }

    override fun serialExecute(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 90920)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Returns false unless the proxy supplies a value.
        return false
    }

    override fun targetProcess(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 90919)
        if (result.isSupported) {
            return result.result as Int
        }
        // A fixed process value, returned when the proxy declines.
        return 1048567
    }

    override fun triggerType(): TriggerType {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 90921)
        if (result.isSupported) {
            return result.result as TriggerType
        }
        return LegoTaskHelper.triggerType(this)
    }

    override fun type(): TaskType {
        return TaskType.BOOT_FINISH
    }

    /**
     * Shared by every instance and passed to each PatchProxy call in this class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
