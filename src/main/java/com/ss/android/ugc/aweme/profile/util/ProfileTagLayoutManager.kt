package com.ss.android.ugc.aweme.profile.util

import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Lays a user's profile tags out in [layout] within [maxWidth] pixels. The user model carries no
 * tags yet, so the layout is emptied and hidden.
 */
class ProfileTagLayoutManager(private val layout: LinearLayout, private val maxWidth: Int,
                              private val showAge: Boolean, private val showLocation: Boolean) {
    fun bind(user: User) {
        layout.removeAllViews()
        layout.visibility = View.GONE
    }
}
