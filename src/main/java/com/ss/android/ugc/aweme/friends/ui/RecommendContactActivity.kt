package com.ss.android.ugc.aweme.friends.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/** The contacts prompt (ContactRecommendManager.launchRecommendContact), full screen. */
class RecommendContactActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(content)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(content.id, RecommendContactFragment().apply { arguments = intent.extras })
                    .commit()
        }
    }
}
