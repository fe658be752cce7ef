/*
 * Returns the given state unchanged and ignores the bundle, for use where arguments need no
 * handling.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.commodities

import android.os.Bundle
import com.bytedance.jedi.arch.JediState

internal object ReceiverIdentityFunction : (JediState, Bundle?) -> JediState {
  override fun invoke(receiver: JediState, bundle: Bundle?): JediState {
    return receiver
  }
}
