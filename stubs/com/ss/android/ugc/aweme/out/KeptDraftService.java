// Stand-in for the recorder's draft service (the recorder isn't built here): keeps the drafts
// saved to it in memory, in the order saved, and tells its listeners of each save and of clearing.
package com.ss.android.ugc.aweme.out;

import com.ss.android.ugc.aweme.draft.model.DraftItem;
import com.ss.android.ugc.aweme.services.draft.IDraftService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The drafts kept; saving one with a kept draft's id replaces that draft. */
public final class KeptDraftService implements IDraftService {
    private final List<DraftItem> drafts = new CopyOnWriteArrayList<>();
    private final List<DraftListener> listeners = new CopyOnWriteArrayList<>();

    public void save(DraftItem draft) {
        drafts.removeIf(kept -> kept.draftId().equals(draft.draftId()));
        drafts.add(draft);
        for (DraftListener listener : listeners) {
            listener.onSaved(draft.draftId());
        }
    }

    public void clear() {
        drafts.clear();
        for (DraftListener listener : listeners) {
            listener.onCancelAll();
        }
    }

    @Override
    public void registerListener(DraftListener listener) {
        listeners.add(listener);
    }

    /** Every kept draft, whatever [all] says: the stand-in keeps no hidden ones. */
    @Override
    public List<DraftItem> draftList(boolean all) {
        return new ArrayList<>(drafts);
    }
}
