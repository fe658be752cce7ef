/*
 * Declares an empty class with no members, state or behavior.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter

class RelationAdapterPlaceholder
