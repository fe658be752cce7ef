/*
 * Matches a recycled view only if its class is exactly MediaRouteButton, excluding subclasses.
 */
package com.bytedance.domino.dsl

import android.app.MediaRouteButton
import android.view.View

internal object MediaRouteButtonMatcher : (View) -> Boolean {
    override fun invoke(recycled: View): Boolean =
        recycled.javaClass == MediaRouteButton::class.java
}
