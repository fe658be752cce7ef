/*
 * Shared no-op Function0; the private constructor makes instance the only object.
 */
package com.ss.android.ugc.aweme.browserecord

import kotlin.jvm.functions.Function0

internal class UnitCallback private constructor() : Function0<Unit> {

  override fun invoke() {}

  companion object {

    @JvmField
    val instance = UnitCallback()
  }
}
