package com.ss.android.ugc.aweme.utils

/** The event log under the name the following pages use. */
typealias EventLogger = com.ss.android.ugc.aweme.common.EventLogger
