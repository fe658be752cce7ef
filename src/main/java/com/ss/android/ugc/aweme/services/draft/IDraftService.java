package com.ss.android.ugc.aweme.services.draft;

import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.ugc.aweme.draft.model.DraftItem;

import java.util.List;

/** The recorder's drafts, as other modules read them. */
public interface IDraftService {
    /** The drafts kept now, as a list the caller may reorder; the callers all pass true. */
    List<DraftItem> draftList(boolean all);

    /** Tells [listener] of each change of the drafts and of their publishing from now on. */
    void registerListener(DraftListener listener);

    /**
     * Told of a draft's publishing and saving, by the draft's id; a listener's true from onStart,
     * onError or onPublishFailed says it handled the event.
     */
    interface DraftListener {
        boolean onStart(String id);

        boolean onError(String id, int errorCode);

        boolean onPublishFailed(ApiServerException error);

        void onPublishProgress(String id, int progress);

        void onCancel(String id);

        void onCancelAll();

        void onFinish(String id);

        void onAllFinish();

        void onQuit(String id);

        void onSaveBegin(String id, int progress);

        void onSaved(String id);

        void onSavedAll();

        void onRestart(String id);

        void clearIllegalPublishContextAndDraftEntity();
    }
}
