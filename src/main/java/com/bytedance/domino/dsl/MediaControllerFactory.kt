/*
 * Creates a MediaController through its one-argument constructor from the given context, whatever
 * value the inflated flag has.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.MediaController

internal object MediaControllerFactory : (Context, Boolean) -> MediaController {
    override fun invoke(context: Context, inflated: Boolean): MediaController =
        if (inflated) MediaController(context) else MediaController(context)
}
