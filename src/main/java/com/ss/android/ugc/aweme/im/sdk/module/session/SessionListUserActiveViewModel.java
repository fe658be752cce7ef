package com.ss.android.ugc.aweme.im.sdk.module.session;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2.ConversationStatus;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * The active status of the session list's contacts and groups, shared by the rows of an activity:
 * each contact's last active time and each group's status, a version that rises with each update,
 * what each row last reported, and the rows waiting for the first update.
 */
public class SessionListUserActiveViewModel extends ViewModel {
    private final MutableLiveData<Integer> activeStatusLiveData = new MutableLiveData<>();
    private final Map<String, Long> lastActiveTimes = new HashMap<>();
    private final Map<String, ConversationStatus> groupStatus = new HashMap<>();
    private final Map<String, Pair<Boolean, String>> reportedStatus = new HashMap<>();
    public final Map<String, Boolean> pendingStatus = new HashMap<>();
    public boolean initialLoaded;

    public static SessionListUserActiveViewModel get(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(SessionListUserActiveViewModel.class);
    }

    public LiveData<Integer> getActiveStatusLiveData() {
        return activeStatusLiveData;
    }

    public Map<String, Pair<Boolean, String>> getReportedStatus() {
        return reportedStatus;
    }

    public Long getLastActiveTime(String sessionId) {
        return lastActiveTimes.get(sessionId);
    }

    public ConversationStatus getGroupStatus(String sessionId) {
        return groupStatus.get(sessionId);
    }

    /** Takes the contacts' last active times (ms) and the groups' status; the rows show them. */
    public void update(Map<String, Long> activeTimes, Map<String, ConversationStatus> groups) {
        lastActiveTimes.putAll(activeTimes);
        groupStatus.putAll(groups);
        Integer version = activeStatusLiveData.getValue();
        activeStatusLiveData.setValue(version == null ? 1 : version + 1);
    }

    /** Forgets the contacts' and groups' status; the rows show none. */
    public void clear() {
        lastActiveTimes.clear();
        groupStatus.clear();
        update(new HashMap<>(), new HashMap<>());
    }
}
