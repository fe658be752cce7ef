package com.ss.android.ugc.aweme.im.sdk.relations.core.active

import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.common.HeartbeatType
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status.ActiveFetchRequest
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status.FetchCallable
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status.FetchObserver
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2.UserActiveStatusGlobalConfig
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Reports the account's own active status to the server, while its environment (privacy, sign-in,
 * experiment: [StateProvider]) lets it; one report at a time.
 */
object UserActiveStatusManager {
    private var config: UserActiveStatusGlobalConfig? = null
    private var request: ActiveFetchRequest? = null

    /** Reads the environment again ([reason]: what changed). */
    @JvmStatic
    fun updateEnvironment(reason: String) {
        config = StateProvider.invoke()
        ExceptionReporter.log("UserActiveStatusManager updateEnvironment: $reason")
    }

    /** Reports that the account is active, for [type]; skipped while reporting is off or a report runs. */
    @JvmStatic
    fun report(type: HeartbeatType) {
        if (config?.isReportEnabled != true || request?.running == true) {
            return
        }
        val request = ItemProvider.invoke().also { this.request = it }
        Observable.defer(FetchCallable(type)).singleOrError()
            .subscribeOn(Schedulers.io())
            .subscribe(FetchObserver(request))
    }
}
