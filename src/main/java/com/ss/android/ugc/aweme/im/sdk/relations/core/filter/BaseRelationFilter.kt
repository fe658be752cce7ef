/*
 * Generic base that only stores the RelationParameters its subclass filters are built with.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.filter

import com.ss.android.ugc.aweme.im.sdk.relations.core.model.RelationParameters

abstract class BaseRelationFilter<T>(@JvmField val parameters: RelationParameters)
