package com.ss.android.ugc.aweme.base.activity

import android.view.KeyEvent

/** Takes a page's volume keys; true when it handled the key. */
interface VolumeKeyReceiver {
    fun interceptVolumeKeyEvent(keyCode: Int, event: KeyEvent?): Boolean
}
