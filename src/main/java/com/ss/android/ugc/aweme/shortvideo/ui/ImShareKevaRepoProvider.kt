/*
 * Opens the Keva repository named im_publish_share each time it is invoked.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.bytedance.keva.Keva

object ImShareKevaRepoProvider : () -> Keva {
    override fun invoke(): Keva {
        return Keva.getRepo("im_publish_share")
    }
}
