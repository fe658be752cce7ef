/*
 * Matches a recycled view only if its class is exactly MediaController, excluding subclasses.
 */
package com.bytedance.domino.dsl

import android.view.View
import android.widget.MediaController

internal object MediaControllerMatcher : (View) -> Boolean {
    override fun invoke(recycled: View): Boolean =
        recycled.javaClass == MediaController::class.java
}
