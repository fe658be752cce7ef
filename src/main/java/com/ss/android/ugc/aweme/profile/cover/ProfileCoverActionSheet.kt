package com.ss.android.ugc.aweme.profile.cover

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.R

/**
 * The sheet of ways to change the cover: choose a picture from the album (action 1) or take a photo
 * (action 2); the chosen one goes to [actions] and the sheet closes.
 */
class ProfileCoverActionSheet(activity: Activity) : Dialog(activity), View.OnClickListener {
    var actions: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_cover_action_sheet)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        findViewById<View>(R.id.profile_cover_action_album).setOnClickListener(this)
        findViewById<View>(R.id.profile_cover_action_camera).setOnClickListener(this)
        findViewById<View>(R.id.profile_cover_action_cancel).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        dismiss()
        when (v.id) {
            R.id.profile_cover_action_album -> actions?.invoke(1)
            R.id.profile_cover_action_camera -> actions?.invoke(2)
        }
    }
}
