package com.ss.android.ugc.aweme.shortvideo.cut.scene

import kotlin.jvm.functions.Function1

/**
 * Does nothing with the Boolean, so it can be passed where a callback is required.
 */
internal object CutVideoListSceneSecondBooleanConsumer : Function1<Boolean, Unit> by {
}
