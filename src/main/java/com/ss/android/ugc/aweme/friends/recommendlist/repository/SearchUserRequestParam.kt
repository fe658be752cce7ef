/*
 * Holds every argument of one user search, as passed by searchUsers.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.repository

data class SearchUserRequestParam(val cursor: Long, val keyword: String, val count: Int, val type: Int, val pullRefresh: Int, val hotSearch: Int, val source: String)
