package com.ss.android.ugc.aweme.common.list

/** Told when a list's row of type [VH] is attached to the window. */
interface ListProperty<in VH> {
    fun onViewAttached(holder: VH)
}
