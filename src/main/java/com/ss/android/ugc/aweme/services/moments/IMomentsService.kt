package com.ss.android.ugc.aweme.services.moments

/** The video creation module's moments service: what a moment's requests send along. */
interface IMomentsService {
    /** The version of the effect SDK that the recorder holds. */
    val effectSdkVersion: String
}
