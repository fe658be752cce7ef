/*
 * Generic base for relation processors, holding the RelationParameters each one is built with.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.processor

import com.ss.android.ugc.aweme.im.sdk.relations.core.model.RelationParameters

abstract class RelationProcessor<T>(val parameters: RelationParameters)
