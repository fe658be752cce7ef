/*
 * Declares the user cache as a c keyed by String user ids that holds User values.
 */
package com.ss.android.ugc.aweme.userservice.jedi.repository

import com.bytedance.jedi.model.cachewrap.c
import com.ss.android.ugc.aweme.profile.model.User

class UserCache : c<String, User>()
