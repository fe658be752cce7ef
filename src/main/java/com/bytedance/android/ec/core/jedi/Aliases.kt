package com.bytedance.android.ec.core.jedi

/** The list adapter with the load-more footer (view type Int.MIN_VALUE) that the shop's lists build on. */
typealias LoadMoreRecyclerViewAdapter = com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

/** The row that shows a list's header view as given. */
typealias JediHeaderViewHolder = com.ss.android.ugc.aweme.choosemusic.domino.base.JediHeaderViewHolder
