/*
 * Lets callers on any thread show a toast. Off the main thread, a task is posted to a lazily built
 * main-looper Handler. On the main thread, the toast is made and shown directly. Either way,
 * ToastShower shows it.
 */
package com.bytedance.bdp.toast

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.ss.android.ugc.aweme.utils.ToastCompat

object ToastHelper {

    /**
     * The Handler is created only when the first off-main-thread toast is posted.
     */
    private val uiHandlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    private val uiHandler by uiHandlerLazy


    private class ToastTask(private val context: Context, private val message: String, val duration: Int) : Runnable {
        override fun run() {
            ToastShower.show(Toast.makeText(context, message, duration))
        }
    }

    fun showToast(
        context: Context,
        string: String,
        duration: Int
    ) {
        // Threads without a looper return null here, so they also post to the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.post(ToastTask(context, string, duration))
        } else {
            ToastShower.show(Toast.makeText(context, string, duration))
        }
    }

    private object ToastShower {
        fun show(toast: Toast) {
            // The hook is applied only when the device runs exactly API 25.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.hook(toast)
            }
            toast.show()
        }
    }
}
