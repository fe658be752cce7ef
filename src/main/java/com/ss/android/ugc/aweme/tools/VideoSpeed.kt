package com.ss.android.ugc.aweme.tools

/** The speed chosen for a clip on the cut screen; the recorder that lists the speeds is not rebuilt. */
enum class VideoSpeed
