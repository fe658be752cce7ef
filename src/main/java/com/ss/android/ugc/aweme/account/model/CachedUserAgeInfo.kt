package com.ss.android.ugc.aweme.account.model

import java.io.Serializable

/**
 * an object used to cache the birthday of a user
 */
class CachedUserAgeInfo(
    var birthday: String?
) : Serializable
