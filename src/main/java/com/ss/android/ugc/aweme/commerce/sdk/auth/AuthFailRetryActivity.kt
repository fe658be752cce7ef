package com.ss.android.ugc.aweme.commerce.sdk.auth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.R

/** Tells that the real-name check failed; retry (logged) and close both leave it, back to where the check ran. */
class AuthFailRetryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_fail_retry_activity)
        findViewById<android.view.View>(R.id.auth_fail_retry).setOnClickListener(AuthFailRetryActivityRetryClickListener(this))
        findViewById<android.view.View>(R.id.auth_fail_close).setOnClickListener(AuthFailRetryActivityCloseClickListener(this))
    }

    override fun onResume() = AuthFailRetryActivityPreDrawHelper.dispatchPreDraw(this)

    /** The activity's own resume, which the pre-draw helper runs first. */
    fun callOriginal() = super.onResume()
}
