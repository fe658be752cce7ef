/*
 * Sets its layout and puts one recommend-follow fragment into the container.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.R

/** Hosts the recommend-follow page ([RecommendFollowFragment]). */
class RecommendFollowActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recommend_follow_activity)
        // This is skipped on recreation, because the fragment manager has already restored the
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.recommend_follow_container, RecommendFollowFragment()).commit()
        }
    }
}
