/*
 * Function object that returns the SharedPreferences held by the SharePrefCache singleton each
 * time it is called.
 */
package com.ss.android.ugc.aweme.commercialize.log

import android.content.SharedPreferences

import com.ss.android.ugc.aweme.app.SharePrefCache

internal object SharePrefHolder : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return SharePrefCache.inst().sharePref
    }
}
