package com.ss.android.ugc.aweme.profile.cover

import android.content.Context

/** The profile cover's helper: the screen ([context]) whose cover requests tell how they went. */
class ProfileCoverHelper(val context: Context)
