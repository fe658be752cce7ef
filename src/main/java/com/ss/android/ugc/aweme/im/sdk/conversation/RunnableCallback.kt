/*
 * Adapts an optional Runnable into a conversation callback that ignores its argument.
 */
package com.ss.android.ugc.aweme.im.sdk.conversation

import com.bytedance.im.core.model.ImConversation

class RunnableCallback(private val runnable: Runnable?) :
  (ImConversation) -> Unit {

  override fun invoke(p1: ImConversation) {
    runnable?.run()
  }

}
