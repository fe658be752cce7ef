/*
 * Returns EmojiFluencyOptExperiment.isEnable() afresh on every call, unless a supported PatchProxy
 * result supplies the Boolean; implementing () -> Boolean lets it go wherever a flag supplier
 * lambda is expected.
 */
package com.ss.android.ugc.aweme.emoji.cache

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.emoji.experiment.EmojiFluencyOptExperiment

object EmojiFluencyEnabled : () -> Boolean {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Nothing is cached, so a change in the experiment's answer shows up on the next call.
     */
    override fun invoke(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 93830)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return EmojiFluencyOptExperiment.isEnable()
    }

}
