/*
 * Provides a single shared MotionEvent handler that does nothing with the event unless a patch
 * redirect takes over the call.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record

import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StoryRecordLayout {
    /**
     * Because this is an object, every user shares one instance and one changeQuickRedirect; it
     * fits wherever a (MotionEvent) -> Unit function is expected.
     */
    object EventHandler: Function1<MotionEvent, Unit> {
        //add for robust.
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null;
        override fun invoke(event: MotionEvent) {
            if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 190185).isSupported) {
                return;
            }
            // The event is ignored
        }
    }
}
