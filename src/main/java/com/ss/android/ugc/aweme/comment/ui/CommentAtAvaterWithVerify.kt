/*
 * Avatar view whose only change to AvatarImageWithVerify is a fixed 16dp verify icon size.
 */
package com.ss.android.ugc.aweme.comment.ui

import android.content.Context
import android.util.AttributeSet
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.AvatarImageWithVerify

class CommentAtAvaterWithVerify @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AvatarImageWithVerify(context, attrs, defStyleAttr) {
    override fun getVerifyIconSize(): Int {
        val redirect = redirect
        // PatchProxy is asked first, and a supported result is returned as the size; otherwise
        // 16dp is converted to pixels with the application context and truncated, so a value of
        // 42.5 pixels becomes 42.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, redirect, false, 64408)
        return if (result.isSupported) {
            result.result as Int
        } else UIUtils.dip2Px(AppContextManager.getApplicationContext(), 16f).toInt()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
