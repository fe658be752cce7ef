/*
 * Starts the app by registering the application context and binding the IM and story services. It
 * then tracks resumed activities in ForegroundActivityMonitor, the most recently resumed first,
 * held by weak reference and dropped when destroyed.
 */
package com.ss.android.ugc.aweme.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.ies.im.core.api.ImServiceFactory
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.ForegroundActivityMonitor
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.sdk.iescore.IesImServiceFactory
import com.ss.android.ugc.aweme.story.api.StoryService
import com.ss.android.ugc.aweme.story.service.StoryServiceImpl
import java.lang.ref.WeakReference

/**
 * The app's Application: hands itself to [AppContextManager] and keeps [ForegroundActivityMonitor]'s
 * list of activities, the one resumed last first.
 */
class MainApplication : Application(), Application.ActivityLifecycleCallbacks {
    override fun onCreate() {
        super.onCreate()
        // Runs first so that the later startup steps can reach the application context.
        AppContextManager.init(this)
        ServiceManager.get().bind(ImServiceFactory::class.java, IesImServiceFactory())
        ServiceManager.get().bind(StoryService::class.java, StoryServiceImpl())
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        // Removing first keeps each activity in the list once, so resuming again moves it to the
        // front: A, then B, then A again gives A, B.
        ForegroundActivityMonitor.removeActivity(activity)
        ForegroundActivityMonitor.activities.addFirst(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        ForegroundActivityMonitor.removeActivity(activity)
    }

    /**
     * The other lifecycle events leave the list unchanged.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
