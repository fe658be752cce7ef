/*
 * Reports BeautyConfig.isDefaultBeauty(), asking BeautyConfig again each time invoke is called.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import com.ss.android.ugc.aweme.beauty.BeautyConfig

object BeautyDefaultFlag : Function0<Boolean> by {
    BeautyConfig.isDefaultBeauty()
}
