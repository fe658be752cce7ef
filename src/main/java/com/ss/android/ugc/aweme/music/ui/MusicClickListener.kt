package com.ss.android.ugc.aweme.music.ui

import android.view.MotionEvent
import android.view.View

/**
 * A touch listener that takes a finished tap on its view (the finger lifted inside it) as the click,
 * handed to [onViewTouch]; it takes every touch of the view, so the row under it does not hear it.
 */
abstract class MusicClickListener : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && event.x >= 0 && event.y >= 0 && event.x < view.width && event.y < view.height) {
            onViewTouch(view, event)
        }
        return true
    }

    abstract fun onViewTouch(view: View, event: MotionEvent)
}
