package com.ss.android.ugc.aweme.services.draft;

import com.ss.android.ugc.aweme.draft.model.DraftItem;

import java.util.List;

/** The recorder's drafts, as other modules read them. */
public interface IDraftService {
    /** The drafts kept now, as a list the caller may reorder; the callers all pass true. */
    List<DraftItem> draftList(boolean all);
}
