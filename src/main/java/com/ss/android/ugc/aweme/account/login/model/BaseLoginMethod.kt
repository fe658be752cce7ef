package com.ss.android.ugc.aweme.account.login.model

/** A way the account signed in before, remembered for the next sign-in; [uid] is the account's. */
open class BaseLoginMethod(var uid: String = "")
