/*
 * Called with whether the contacts were opened. On true, it subscribes to the application's
 * activity resumes, filters them through ResumeActivityPredicate, and passes matches to
 * FinishActivityConsumer. The subscription is stored as the sheet dialog's disposable, so
 * disposing it there ends the listening.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.Observable

/**
 * Hears whether the contacts opened from the prompt's sheet ([listener]): once they did and
 * [activity], the prompt's host, is back in front, the sheet's wait ends and the host closes.
 */
class ResumeActivityCallback(val activity: Activity, val listener: RecommendContactBottomSheetDialog.CheckContactClickListener) : (Boolean) -> Unit {
    override fun invoke(opened: Boolean) {
        // A false answer subscribes to nothing.
        if (!opened) return
        listener.dialog.disposable = resumedActivities(activity.application)
                .filter(ResumeActivityPredicate(this))
                .subscribe(FinishActivityConsumer(this))
    }

    private fun resumedActivities(application: Application): Observable<Activity> = Observable.create { emitter ->
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            // Only resumes are emitted; the other callbacks do nothing.
            override fun onActivityResumed(activity: Activity) = emitter.onNext(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        application.registerActivityLifecycleCallbacks(callbacks)
        // Disposing the subscription unregisters the callbacks, so the application stops feeding
        // an ended stream.
        emitter.setCancellable { application.unregisterActivityLifecycleCallbacks(callbacks) }
    }
}
