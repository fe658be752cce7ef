package com.ss.android.ugc.aweme.comment.list

/** A page of the comment pager (CommentPageFragmentAdapter) that names its tab. */
interface JediAdapterKt {
    fun getTitle(): CharSequence
}
