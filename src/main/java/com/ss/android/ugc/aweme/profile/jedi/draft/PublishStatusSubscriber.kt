/*
 * Reloads the draft list through DraftListRepository.fetchDrafts in response to draft service
 * callbacks, but skips the reload while teen mode is on. The start, error, publish failure,
 * progress and quit callbacks do nothing, as does the illegal-context cleanup. The three Boolean
 * callbacks return false. Each cancel, finish, save and restart callback runs the same check and
 * then the reload.
 */
package com.ss.android.ugc.aweme.profile.jedi.draft

import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException
import com.ss.android.ugc.aweme.compliance.api.ComplianceManager
import com.ss.android.ugc.aweme.services.draft.IDraftService

class PublishStatusSubscriber : IDraftService.DraftListener {

    override fun onStart(id: String?): Boolean {
        return false
    }

    override fun onError(id: String?, errorCode: Int): Boolean {
        return false
    }

    override fun onPublishFailed(error: ApiServerException?): Boolean {
        return false
    }

    /**
     * Progress reports are ignored, so the list does not reload at every step.
     */
    override fun onPublishProgress(id: String?, progress: Int) {
    }

    override fun onCancel(id: String?) {
        // Teen mode is read on each callback, so a change applies to the next event without
        // registering again.
        if (ComplianceManager.getTeenModeService().isTeenModeON()) {
            return
        } else {
            // subscribe() is called with no handlers, so the loaded list is not used in this
            // class.
            DraftListRepository.fetchDrafts().subscribe()
        }
    }

    override fun onCancelAll() {
        if (ComplianceManager.getTeenModeService().isTeenModeON()) {
            return
        } else {
            DraftListRepository.fetchDrafts().subscribe()
        }
    }

    override fun onFinish(id: String?) {
        if (ComplianceManager.getTeenModeService().isTeenModeON()) {
            return
        } else {
            DraftListRepository.fetchDrafts().subscribe()
        }
    }

    override fun onAllFinish() {
        if (ComplianceManager.getTeenModeService().isTeenModeON()) {
            return
        } else {
            DraftListRepository.fetchDrafts().subscribe()
        }
    }

    override fun onQuit(id: String?) {
    }

    /**
     * The reload starts as saving begins, and onSaved and onSavedAll reload again when saving
     * ends.
     */
    override fun onSaveBegin(id: String?, progress: Int) {
        if (ComplianceManager.getTeenModeService().isTeenModeON()) {
            return
        } else {
            DraftListRepository.fetchDrafts().subscribe()
        }
    }

    override fun onSaved(id: String?) {
        if (ComplianceManager.getTeenModeService().isTeenModeON()) {
            return
        } else {
            DraftListRepository.fetchDrafts().subscribe()
        }
    }

    override fun onSavedAll() {
        if (ComplianceManager.getTeenModeService().isTeenModeON()) {
            return
        } else {
            DraftListRepository.fetchDrafts().subscribe()
        }
    }

    override fun onRestart(id: String?) {
        if (ComplianceManager.getTeenModeService().isTeenModeON()) {
            return
        } else {
            DraftListRepository.fetchDrafts().subscribe()
        }
    }

    override fun clearIllegalPublishContextAndDraftEntity() {
    }
}
