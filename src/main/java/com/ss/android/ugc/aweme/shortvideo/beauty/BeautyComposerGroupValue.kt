/*
 * Returns the beauty composer group Int, read from StudioBeautyEffectComposerGroup again on every
 * invoke.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import com.ss.android.ugc.aweme.property.StudioBeautyEffectComposerGroup

object BeautyComposerGroupValue : Function0<Int> by {
    StudioBeautyEffectComposerGroup.getValue()
}
