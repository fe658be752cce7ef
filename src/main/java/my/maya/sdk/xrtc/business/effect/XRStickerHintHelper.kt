/*
 * Lifecycle observer that owns a main-looper handler and clears everything queued on it once the
 * observed owner is destroyed.
 */
package my.maya.sdk.xrtc.business.effect

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 *@description: 废弃，改用XQStickerHintHelper
 */
@Deprecated("改用XQStickerHintHelper")
class XRStickerHintHelper : LifecycleObserver {
    /**
     * Lazy, so the handler is only created on first access, which may be onDestroy itself.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // A null token removes every pending callback and message, whatever token they were posted
        // with.
        handler.removeCallbacksAndMessages(null)
    }
}
