/*
 * Smaller avatar variant that overrides only the verify badge size, setting it to 12 dp, and keeps
 * the parent's margin. When a patch supports the call, PatchProxy's result is returned instead.
 */
package com.ss.android.ugc.aweme.detail.views

import android.content.Context
import android.util.AttributeSet
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.AvatarImageWithVerify

class AvatarImageWithVerifyMini @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : AvatarImageWithVerify(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override
    fun getVerifyIconSize(): Int {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 82580)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else UIUtils.dip2Px(AppContextManager.INSTANCE.applicationContext, 12f).toInt()
    }
}
