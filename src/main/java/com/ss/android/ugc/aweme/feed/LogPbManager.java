package com.ss.android.ugc.aweme.feed;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remembers the log_pb of each list response by its request id, so events about items from that
 * response can carry it.
 */
public final class LogPbManager {
    private static final LogPbManager INSTANCE = new LogPbManager();
    private static final Gson GSON = new Gson();
    private final Map<String, LogPbBean> logPbs = new ConcurrentHashMap<>();

    public static LogPbManager getInstance() { return INSTANCE; }

    /** Stores a response's log_pb; an empty request id or a null log_pb is ignored. */
    public void putLogPb(String requestId, LogPbBean logPb) {
        if (!TextUtils.isEmpty(requestId) && logPb != null) logPbs.put(requestId, logPb);
    }

    public void saveLogPb(String requestId, LogPbBean logPb) { putLogPb(requestId, logPb); }

    public void setLogPb(String requestId, LogPbBean logPb) { putLogPb(requestId, logPb); }

    /** The stored log_pb as JSON text, or "" when none is stored for the request. */
    public String getLogPb(String requestId) {
        LogPbBean bean = requestId == null ? null : logPbs.get(requestId);
        return bean == null ? "" : GSON.toJson(bean);
    }

    /** The stored log_pb as a JSON object, empty when none is stored. */
    public JSONObject getLogPbJson(String requestId) {
        String text = getLogPb(requestId);
        try {
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
