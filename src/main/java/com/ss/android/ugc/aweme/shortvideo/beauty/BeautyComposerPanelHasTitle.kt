package com.ss.android.ugc.aweme.shortvideo.beauty

import com.ss.android.ugc.aweme.property.ComposerPanelHasTitle
import kotlin.jvm.functions.Function0

/**
 * Reads the setting on every invoke() and caches nothing, so callers see its current value.
 */
object BeautyComposerPanelHasTitle : Function0<Boolean> by {
    ComposerPanelHasTitle.getValue()
}
