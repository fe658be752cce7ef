/*
 * Puts RecommendContactFragment into the window's content view and hands it the launching intent's
 * extras as its arguments.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** The contacts prompt (ContactRecommendManager.launchRecommendContact), full screen. */
class RecommendContactActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a recreation, the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, RecommendContactFragment().apply { arguments = intent.extras })
                    .commit()
        }
    }
}
