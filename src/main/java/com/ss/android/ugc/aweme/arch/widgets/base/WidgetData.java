package com.ss.android.ugc.aweme.arch.widgets.base;

/** A keyed value handed to widgets: which slot changed, and its new value. */
public class WidgetData {
    public final String key;
    private final Object data;

    public WidgetData(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() { return key; }

    /** The value, as the type the reader expects (a wrong type fails at the reader's cast). */
    @SuppressWarnings("unchecked")
    public <T> T getData() { return (T) data; }
}
