package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** The "log_pb" block of a list response: the impression id that ties later events to the request. */
public class LogPbBean implements Serializable {
    @SerializedName("impr_id") private String imprId;

    public String getImprId() { return imprId; }
    public void setImprId(String imprId) { this.imprId = imprId; }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof LogPbBean && java.util.Objects.equals(imprId, ((LogPbBean) o).imprId));
    }

    @Override
    public int hashCode() { return imprId == null ? 0 : imprId.hashCode(); }
}
