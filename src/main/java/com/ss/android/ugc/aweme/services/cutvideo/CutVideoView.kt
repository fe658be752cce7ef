package com.ss.android.ugc.aweme.services.cutvideo

/** The cut-video page that ICutVideoService hands out (the video tool's editor view). */
interface CutVideoView
