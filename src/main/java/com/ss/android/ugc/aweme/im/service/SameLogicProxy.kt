package com.ss.android.ugc.aweme.im.service

/** The main app's logic that the IM module shares (none is asked of it in this build). */
interface SameLogicProxy
