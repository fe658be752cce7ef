/*
 * Routes view clicks to LikeUsersFragment and supplies a function that maps a User to its uid.
 * Each listener passes the call through PatchProxy, then reports the view to ClickAgent.onClick,
 * then forwards it: one to onActionClicked, the other to the fragment's optional callback.
 * UidExtractor is a single shared Function1 instance.
 */
package com.ss.android.ugc.aweme.digg

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ActionClickListener(private val fragment: LikeUsersFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val proxy = PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 82829)
        if (proxy.isSupported) {
            return
        }
        // The click is reported before the fragment handles it; a handled proxy call returns
        // earlier and skips both steps.
        ClickAgent.onClick(v)
        fragment.onActionClicked()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

class CallbackClickListener(private val fragment: LikeUsersFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val proxy = PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 82830)
        if (proxy.isSupported) {
            return
        }
        ClickAgent.onClick(v)
        // callback is nullable, so the click is only reported and then dropped when the fragment
        // has no callback set.
        fragment.callback?.onClicked()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

// Maps a user to its uid.
object UidExtractor : Lambda<String>(1), Function1<User, String> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(user: User): String {
        val proxy = PatchProxy.proxy(arrayOf(user), this, changeQuickRedirect, false, 82831)
        // The uid is returned as is, with no transformation or check.
        return if (proxy.isSupported) proxy.result as String else user.uid
    }
}
