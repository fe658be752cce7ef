/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry): the SDK's
 * conversation under the short name some app files import (com.bytedance.im.core.c.b) is the
 * stand-in's conversation.
 */
package com.bytedance.im.core.c

typealias b = com.bytedance.im.core.model.ImConversation
