/*
 * Inflates layout resources through the ViewInflater interface and offers a process-wide static
 * entry point. inflateView uses overrideInflater when it is set and otherwise the shared instance.
 * By default, that instance forwards to the platform LayoutInflater.
 */
package com.bytedance.ies.dmt.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class DefaultViewInflater : ViewInflater {
    companion object ViewInflaterCompanion {
        @JvmField
        var instance: ViewInflater = DefaultViewInflater()
        /**
         * Null by default; once assigned, it redirects every inflateView call until it is set back
         * to null.
         */
        @JvmField
        var overrideInflater: ViewInflater? = null

        // The override inflater takes precedence; the view is never attached to root here
        @JvmStatic
        fun inflateView(context: Context, resId: Int, root: ViewGroup, attachToRoot: Boolean): View {
            // The caller's attachToRoot argument is ignored, because both branches pass false in
            // its place.
            return overrideInflater?.let { it.inflate(context, resId, root, false) } ?: run {
                return instance.inflate(context, resId, root, false)
            }
        }
    }

    override fun inflate(context: Context, resId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        return LayoutInflater.from(context).inflate(resId, root, attachToRoot)
    }
}
