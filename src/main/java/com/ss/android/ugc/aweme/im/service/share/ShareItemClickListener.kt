package com.ss.android.ugc.aweme.im.service.share

import android.view.View

/** A click on a share item (an after-share toast's button ...), with the target it stands for, if any. */
interface ShareItemClickListener {
    fun onClick(shareTarget: ShareTarget?, view: View)
}
