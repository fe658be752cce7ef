/*
 * A singleton function object that returns the ProfileState it receives, passed through identity.
 * It can be used where a Function1 over profile state is expected.
 */
package com.ss.android.ugc.aweme.profile.widgets

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.profile.viewmodel.ProfileState
import com.ss.android.ugc.aweme.profile.identity

object ProfileStateIdentityFunction : Function1<ProfileState, ProfileState> {

    @JvmField
    public var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(p1: ProfileState): ProfileState {
        val proxy = PatchProxy.proxy(arrayOf(p1), this, changeQuickRedirect, false, 161075)
        // A handled proxy call supplies its own result, which is cast to ProfileState.
        return if (proxy.isSupported) {
            proxy.result as ProfileState
        } else {
            identity(p1)
        }
    }
}
