/*
 * Plain stand-in for the sign-in flow's page maker (the sign-in screens, a sign-in service, are not rebuilt
 * here): it makes the flow's page for a sign-in method's name ("login_method") or a page kind ("fragment_type");
 * the pages show nothing and sign no one in.
 */
package com.ss.android.ugc.aweme.account.white.login

import android.os.Bundle
import com.ss.android.ugc.aweme.account.white.common.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.white.common.FragmentType

object LoginFragmentProvider {
    @JvmStatic
    fun createFragment(loginMethodName: String, extras: Bundle): BaseAccountFlowFragment =
        BaseAccountFlowFragment().apply {
            arguments = Bundle(extras).apply { putString("login_method", loginMethodName) }
        }

    @JvmStatic
    fun createFragmentByType(type: FragmentType): BaseAccountFlowFragment =
        BaseAccountFlowFragment().apply { arguments = Bundle().apply { putString("fragment_type", type.name) } }
}
