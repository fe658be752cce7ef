package com.ss.android.ugc.aweme.choosemusic.domino.base

import android.app.Activity
import android.os.Build

internal object PreDrawFix {

  // Dispatches pending pre-draw callbacks of the decor view once the activity has stopped.
  fun dispatchAfterStop(activity: Activity) {
    // Only runs on API 21 and above; older versions skip the dispatch.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        val window = activity.window
        // Any failure here is swallowed so stopping the activity never throws from this step.
        window.decorView.viewTreeObserver.dispatchOnPreDraw()
      } catch (e: Throwable) {
        // do nothing
      }
    }
  }
}
