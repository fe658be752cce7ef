package com.ss.android.ugc.aweme.compliance.protection.teenmode.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.R

/**
 * The teen mode's appeal page: its close control finishes it ([CloseClickListener]), its appeal button
 * logs the appeal ([AppealClickListener]). Its resume goes through [TeenagerModeAppealActivityHook].
 */
class TeenagerModeAppealActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.teen_mode_appeal_activity)
        findViewById<android.view.View>(R.id.teen_mode_appeal_close).setOnClickListener(CloseClickListener(this))
        findViewById<android.view.View>(R.id.teen_mode_appeal_button).setOnClickListener(AppealClickListener)
    }

    override fun onResume() = TeenagerModeAppealActivityHook.refreshDecorView(this)

    /** The resume that the hook runs. */
    fun performHookedCall() = super.onResume()
}
