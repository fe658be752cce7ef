/*
 * Rx error consumer that ignores the Throwable's details and shows one fixed toast resource in the
 * helper's context.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import io.reactivex.functions.Consumer

internal class ToastOnErrorConsumer(
    private val helper: ProfileCoverHelper
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastBuilder.makeText(helper.context, 2131567697).show()
    }
}
