package com.bytedance.android.live.core.utils

import android.widget.Toast
import com.bytedance.ies.ugc.appcontext.AppContextManager

/** Short toasts of the live room, shown on the application's context. */
object ToastUtils {
    @JvmStatic
    fun show(text: String) = showToast(text)

    @JvmStatic
    fun showToast(text: String) {
        Toast.makeText(AppContextManager.getApplicationContext(), text, Toast.LENGTH_SHORT).show()
    }
}
