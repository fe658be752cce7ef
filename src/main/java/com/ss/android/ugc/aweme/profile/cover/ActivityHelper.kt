package com.ss.android.ugc.aweme.profile.cover

import android.app.Activity

/** The activity a cover preview page runs in, held for the page's helpers. */
class ActivityHelper(val activity: Activity)
