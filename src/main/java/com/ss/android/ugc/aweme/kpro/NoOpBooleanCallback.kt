/*
 * A shared Boolean callback that ignores its argument and does nothing.
 */
package com.ss.android.ugc.aweme.kpro

internal object NoOpBooleanCallback: (Boolean) -> Unit {
	override fun invoke(value: Boolean) {
	}
}
