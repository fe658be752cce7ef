package com.ss.android.ugc.aweme.im.sdk.chat

import android.os.Handler
import android.os.Looper

/** What the IM client hands its results to: the main thread. */
fun getAdapter(): Handler = Handler(Looper.getMainLooper())
