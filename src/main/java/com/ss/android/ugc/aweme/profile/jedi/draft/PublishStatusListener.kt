/*
 * Reloads the draft list when a publish status event with status 9 arrives, unless teen mode is
 * on. register subscribes this object to the event bus and also attaches a new
 * PublishStatusSubscriber to the external draft service.
 */
package com.ss.android.ugc.aweme.profile.jedi.draft

import com.ss.android.ugc.aweme.compliance.api.ComplianceManager
import com.ss.android.ugc.aweme.out.AVExternalServiceImpl
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.event.PublishStatusEvent
import com.ss.android.ugc.aweme.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe

object PublishStatusListener {
    fun register() {
        EventBusUtils.register(this)
        (AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false) as IExternalService).draftService()
                .registerListener(PublishStatusSubscriber())
    }

    @Subscribe
    fun onPublishStatusUpdate(event: PublishStatusEvent) {
        // Events with any other status are ignored.
        if (event.status != 9) {
            return
        }
        if (!ComplianceManager.getTeenModeService().isTeenModeON()) {
            // The emitted list is not used here, and subscribing only starts the load.
            DraftListRepository.fetchDrafts().subscribe()
        }
    }
}
