/*
 * Listens for activity results and, for a single request code, asks the helper to refresh its
 * decoration, passing whether the small animation view is absent.
 */
package com.ss.android.ugc.aweme.feed.ui

import android.content.Intent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity

internal class ActivityResultHandler(private val helper: InteractDecorationHelper) :
    AmeSSActivity.ActivityResultListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(
                arrayOf(requestCode, resultCode, data),
                this,
                patch,
                false,
                105204
            ).isSupported
        ) {
            return
        }
        // Other request codes are ignored, and the flag passed is true only when
        // smallAnimationView is null.
        if (requestCode == 690) {
            helper.updateDecoration(helper.smallAnimationView == null)
        }
    }
}
