/*
 * Rx success consumer that shows a fixed toast in the helper's context, then passes the
 * construction-time message to the optional callback.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import io.reactivex.functions.Consumer

internal class ToastOnSuccessConsumer(
    private val helper: ProfileCoverHelper,
    private val onSuccess: ((String) -> Unit)?,
    private val message: String
) : Consumer<String> {

    override fun accept(t: String) {
        ToastBuilder.makeText(helper.context, 2131567712).show()
        onSuccess?.invoke(message)
    }
}
