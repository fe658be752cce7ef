package com.ss.android.ugc.aweme.friends.recommendlist.repository

import com.bytedance.jedi.model.cachewrap.SingletonDataSource
import com.ss.android.ugc.aweme.discover.model.SearchUser

/** The users a search found so far, the pages after one another. */
class SearchUserEventSource : SingletonDataSource<SearchUser>()
