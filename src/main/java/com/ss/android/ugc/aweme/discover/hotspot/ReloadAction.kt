/*
 * Wraps the fragment's reload as a no-argument function value for callers expecting one.
 */
package com.ss.android.ugc.aweme.discover.hotspot

internal class ReloadAction(private val fragment: HotSpotDetailPageFragment): () -> Unit {
    override fun invoke() {
        fragment.reload()
    }
}
