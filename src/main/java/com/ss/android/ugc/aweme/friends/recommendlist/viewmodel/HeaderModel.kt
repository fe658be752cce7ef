package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

/** The recommended list's header (the contacts and invite card) as its view model keeps it: whether it is loading. */
data class HeaderModel(val loading: Boolean = false)
