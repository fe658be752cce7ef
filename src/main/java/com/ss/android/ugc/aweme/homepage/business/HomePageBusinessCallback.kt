package com.ss.android.ugc.aweme.homepage.business

/** Work that the home page runs when its business action fires. */
interface HomePageBusinessCallback {
    fun onAction()
}
