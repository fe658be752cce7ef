package com.ss.android.ugc.aweme.discover.event

/** Posted when a trending word of the old-style head is clicked: the discover page loads again. */
data class RefreshProperty(val word: String)
