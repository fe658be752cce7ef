/*
 * Function object that converts 15 dp to pixels for the context it was built with, through
 * UIUtils.dip2Px. The value follows that context's screen density and is worked out again on every
 * invoke.
 */
package com.ss.android.ugc.aweme.ad.similaradvert

import android.content.Context
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

public class DipValueLambda internal constructor(private val context: Context) : Function0<Float> {
    public companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override operator fun invoke(): Float {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 52790)
        if (result.isSupported) {
            return result.result as Float
        }
        return UIUtils.dip2Px(context, 15.0F)
    }
}
