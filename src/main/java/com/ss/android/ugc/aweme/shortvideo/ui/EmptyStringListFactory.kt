/*
 * Returns a new, empty ArrayList of strings on every call.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

object EmptyStringListFactory : () -> List<String> {
    override fun invoke(): List<String> {
        return ArrayList()
    }
}
