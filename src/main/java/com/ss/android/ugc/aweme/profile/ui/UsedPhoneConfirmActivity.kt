package com.ss.android.ugc.aweme.profile.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.profile.util.ProfileNoticeHelper

/**
 * The used-phone notice's page: the account's phone number belonged to someone else before, and the
 * user confirms that the account is theirs (reported as the notice's confirm), or goes back.
 */
class UsedPhoneConfirmActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_used_phone_activity)
        findViewById<android.view.View>(R.id.profile_back).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.profile_used_phone_confirm).setOnClickListener {
            val notice = ProfileNoticeHelper.shownNotice
            ProfileNoticeHelper.reportNoticeAction(notice?.noticeId ?: 0L, notice?.noticeType ?: "mno_mobile", notice?.noticeTag ?: "", "confirm")
            finish()
        }
    }
}
