/*
 * Gives a static avatar-binding entry point whose body only offers the avatar view, the context,
 * both user ids and the nickname view to the PatchProxy hook. The hook's supported flag is read
 * but not acted on, and nothing else runs after it.
 */
package com.ss.android.ugc.aweme.friends.adapter

import android.content.Context
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.AvatarImageWithVerify

object AvatarHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun bindAvatar(
            avatar: AvatarImageWithVerify,
            context: Context?,
            uid: String?,
            secUid: String?,
            nickName: TextView?) {
        PatchProxy.proxy(arrayOf(
                avatar,
                context,
                uid,
                secUid,
                nickName), null, changeQuickRedirect, true, 111779)
                .isSupported
    }
}
