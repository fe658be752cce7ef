package com.ss.android.ugc.aweme.friends.adapter

/**
 * A pager page that loads its content only once shown: the pager tells it whether it is hidden
 * (the current page is not), and loads it when [shouldLoad] says it still has to.
 */
interface ILazyLoad {
    fun setPageHidden(hidden: Boolean)

    fun setUserVisible(hidden: Boolean)

    fun shouldLoad(): Boolean

    fun loadPage()
}
