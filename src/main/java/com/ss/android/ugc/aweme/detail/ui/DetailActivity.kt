package com.ss.android.ugc.aweme.detail.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotDetailFragment
import com.ss.android.ugc.aweme.feed.helper.FeedAllScreenHelper
import com.ss.android.ugc.aweme.feed.utils.DetailListModelHolder
import com.ss.android.ugc.aweme.mix.videodetail.MixVideoPlayFragment

/**
 * The video detail screen, opened by the routes "//detail" (extras: id, refer, video_from,
 * page_type ...) and "aweme://aweme/detail/<aid>": it shows [DetailFragment] with the route's
 * extras as arguments; an id in the route's path stands for the "id" extra, and that item shows alone. With the extra
 * "hot_spot" (a word) it shows that word's videos ([HotSpotDetailFragment]); with the extra "mix_id"
 * (a value chosen here), that mix's videos ([MixVideoPlayFragment]).
 */
class DetailActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FeedAllScreenHelper.setupFeedAllScreen(this)
        setContentView(R.layout.detail_activity)
        if (savedInstanceState != null) return
        val args = Bundle(intent.extras ?: Bundle())
        val path = intent.data?.pathSegments
        if (args.getString("id") == null && path != null && path.size == 2 && path[0] == "detail") {
            args.putString("id", path[1])
            DetailListModelHolder.setListModel(null)
        }
        val fragment = if (args.getString("hot_spot") != null) HotSpotDetailFragment()
        else if (args.getString("mix_id") != null) MixVideoPlayFragment() else DetailFragment()
        fragment.arguments = args
        supportFragmentManager.beginTransaction().add(R.id.detail_container, fragment).commitNow()
    }
}
