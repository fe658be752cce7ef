/*
 * Reads the Int experiment value under key enable_photomovie, falling back to DEFAULT, which is 0.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("enable_photomovie")
object PhotoMovieEnabled {


    @JvmStatic
    fun getValue(): Int {
        return ABTestManager.getInstance().getABValue(PhotoMovieEnabled::class.java, true, "enable_photomovie", 31744, DEFAULT)
    }

    @Group(true)
    const val DEFAULT = 0
    /**
     * OPTION_1 is a plain val, not const, unlike DEFAULT.
     */
    @Group
    val OPTION_1 = 1
}
