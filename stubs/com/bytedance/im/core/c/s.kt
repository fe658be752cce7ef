/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * the SDK's short name for the answer to a member's role update: the group as it is then.
 */
package com.bytedance.im.core.c

import com.bytedance.im.core.model.ImConversation

typealias s = ImConversation
