/*
 * A predicate for pruning a list of weak activity references: it matches entries that point to the
 * given activity and entries that are already cleared.
 */
package com.ss.android.ugc.aweme

import android.app.Activity
import java.lang.ref.WeakReference

internal class ActivityRemovalFilter(private val activity: Activity) :
        (WeakReference<Activity>) -> Boolean {
    override operator fun invoke(reference: WeakReference<Activity>): Boolean = reference.let { mActivity ->
        mActivity.get()?.let {
            it == activity
        } ?: true
    }
}
