/*
 * Avatar view variant whose verify badge is 16 dp with an end margin of -4 dp, both converted by
 * UnitUtils.dp2px. Each override lets PatchProxy return a patched value first and falls back to
 * these constants otherwise.
 */
package com.ss.android.ugc.aweme.detail.views

import android.content.Context
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.AvatarImageWithVerify
import com.ss.android.ugc.aweme.base.utils.UnitUtils

class AvatarImageWithVerifyInCell @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : AvatarImageWithVerify(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override
    fun getVerifyIconSize(): Int {
        val proxy = PatchProxy
                .proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 82576)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else UnitUtils.dp2px(16.0)
    }

    override
    /**
     * The negative margin moves the icon the opposite way from a positive margin. At a density of
     * 2.0 this gives -8 px.
     */
    fun getVerifyIconMarginEnd(): Int {
        val proxy = PatchProxy
                .proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 82578)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else -UnitUtils.dp2px(4.0)
    }

}
