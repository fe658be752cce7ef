/*
 * Reports ComposerPanelHasTitle.value as a Boolean, reading it again on every invoke.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import com.ss.android.ugc.aweme.property.ComposerPanelHasTitle

object BeautyComposerPanelHasTitle : Function0<Boolean> by {
    ComposerPanelHasTitle.value
}
