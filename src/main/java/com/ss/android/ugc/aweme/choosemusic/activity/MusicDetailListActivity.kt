package com.ss.android.ugc.aweme.choosemusic.activity

import android.os.Bundle
import com.ss.android.ugc.aweme.choosemusic.domino.base.JediBaseActivity
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.MusicPlayListFragment

/**
 * Shows the music of one category (the music list fragment, given this activity's extras as its
 * arguments); the fragment hands the picked music back as this activity's result.
 */
class MusicDetailListActivity : JediBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = MusicPlayListFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
