/*
 * Carries the user id and secure user id for a remove-follower request.
 */
package com.ss.android.ugc.aweme.userservice.jedi.repository

data class RemoveFollowerReqParams(val uid: String, val secUserId: String)
