/*
 * Opens a user's relation tabs: launch puts the user's uid, sec uid, the user object and the tab
 * index into the intent, and onCreate passes those extras unchanged to FollowRelationTabFragment
 * as its arguments.
 */
package com.ss.android.ugc.aweme.following.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.profile.model.User

/** Hosts [FollowRelationTabFragment], which takes the intent's extras as its arguments. */
class FollowRelationTabActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after a recreation the fragment manager restores the fragment it
        // already holds, so it keeps its state instead of being replaced by a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, FollowRelationTabFragment().also { it.arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        /** Opens the relation tabs of [user] on tab [tab] (0 followers, 1 followings). */
        @JvmStatic
        fun launch(context: Context, user: User, tab: Int) {
            context.startActivity(Intent(context, FollowRelationTabActivity::class.java)
                .putExtra("uid", user.uid).putExtra("sec_user_id", user.secUid)
                .putExtra("user", user).putExtra("tab", tab))
        }
    }
}
