package com.ss.android.ugc.aweme.userservice

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.subjects.Subject

/**
 * Run when one subscriber of [source] (the follow statuses of [userId]) disposes: ends only that
 * subscriber's [proxy], so the shared follow source goes on for the others.
 */
class FollowSubscriptionCanceller(
        private val source: Observable<*>,
        private val userId: String,
        private val proxy: Subject<*>
) : Action {
    override fun run() = proxy.onComplete()
}
