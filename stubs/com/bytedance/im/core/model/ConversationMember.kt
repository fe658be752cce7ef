/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry): the SDK's name for a
 * conversation's member in its observers' signatures, the same record as Member.
 */
package com.bytedance.im.core.model

typealias ConversationMember = Member
