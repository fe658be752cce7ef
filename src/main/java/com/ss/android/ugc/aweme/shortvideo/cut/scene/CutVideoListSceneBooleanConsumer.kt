/*
 * A Boolean consumer whose invoke ignores its argument and does nothing.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene


internal object CutVideoListSceneBooleanConsumer : Function1<Boolean, Unit> by {
}
