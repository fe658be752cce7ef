/*
 * Creates a MediaRouteButton with the one-argument constructor when inflated is true, and with
 * (context, null, 0) otherwise.
 */
package com.bytedance.domino.dsl

import android.app.MediaRouteButton
import android.content.Context

internal object MediaRouteButtonFactory : (Context, Boolean) -> MediaRouteButton {
    override fun invoke(context: Context, inflated: Boolean): MediaRouteButton =
        if (inflated) MediaRouteButton(context) else MediaRouteButton(context, null, 0)
}
