package com.ss.android.ugc.aweme.services.cutvideo

/** The video display page that ICutVideoService hands out (the video tool's player view). */
interface DisplayVideoView
