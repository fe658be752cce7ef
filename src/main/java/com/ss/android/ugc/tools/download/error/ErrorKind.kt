package com.ss.android.ugc.tools.download.error

/** What kind of failure ended a download; UNKNOWN when nothing tells. */
enum class ErrorKind {
    UNKNOWN
}
