/*
 * Plain stand-in for a page of the sign-in flow (the sign-in screens, a sign-in service, are not rebuilt here):
 * a page that knows which sign-in it stands for from its arguments; it shows nothing and signs no one in.
 */
package com.ss.android.ugc.aweme.account.white.common

import androidx.fragment.app.Fragment

open class BaseAccountFlowFragment : Fragment()
