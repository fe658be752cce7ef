package com.ss.android.ugc.aweme.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Signs in the account that a push was meant for ("multi_account_push_uid") before its next step
 * ("next_step") goes on. Sign-in stand-in: there is no account service here, so the step reports OK
 * at once with the uid, and the caller starts the next step.
 */
class PushLoginActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra("multi_account_push_uid", intent.getStringExtra("multi_account_push_uid")))
        finish()
    }
}
