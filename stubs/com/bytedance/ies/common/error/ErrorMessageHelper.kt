// Stand-in for the maker's shared error library (com.bytedance.ies.common.error), which no registry
// serves: the text to show for a failed request.
package com.bytedance.ies.common.error

import android.content.Context
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException

object ErrorMessageHelper {
    /** The server's own message for an API error; else, with a context, the network error text. */
    @JvmStatic
    fun getErrorMessage(context: Context?, error: Throwable?): String? {
        val message = (error as? ApiException)?.errorMsg
        if (!message.isNullOrEmpty()) {
            return message
        }
        return context?.getString(R.string.network_unavailable) ?: error?.message
    }
}
