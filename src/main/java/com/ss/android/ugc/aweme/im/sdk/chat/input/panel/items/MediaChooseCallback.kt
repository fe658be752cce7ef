/*
 * Callback that, when run, opens the media chooser activity with config 17 from the stored
 * context, unless a patch takes over the call.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items

import android.app.Activity
import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ResultCallback
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivity
import com.ss.android.ugc.aweme.im.sdk.media.choose.config.MediaChooseConfig

class MediaChooseCallback<T> internal constructor(private val context: Context) : ResultCallback<T> {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun run(result: T) {
        // The result is cast to Boolean before the patch check, and the context must be an
        // Activity because launch receives it by cast.
        val granted = result as Boolean
        if (!PatchProxy.proxy(arrayOf<Any?>(granted), this, patchRedirect, false, 118021).isSupported) {
            // 呼出媒体选择页
            MediaChooseActivity.launch(
                    context as Activity,
                    MediaChooseConfig(17)
            )
        }
    }
}
