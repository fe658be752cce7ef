/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry): the type the
 * app's IM wrapper (com.bytedance.ies.im.core.api) names in its signatures.
 */
package com.bytedance.im.core.model

open class Participant
