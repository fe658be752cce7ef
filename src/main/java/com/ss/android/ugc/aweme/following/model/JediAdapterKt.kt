package com.ss.android.ugc.aweme.following.model

/** A row of a relation list that only its kind ([type]) tells apart from the other rows of that kind. */
class JediAdapterKt(@JvmField val type: Int)
