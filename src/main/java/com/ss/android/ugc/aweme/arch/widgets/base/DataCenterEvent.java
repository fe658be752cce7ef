package com.ss.android.ugc.aweme.arch.widgets.base;

/** A change of one key of a {@link DataCenter}. */
public class DataCenterEvent extends WidgetData {
    public DataCenterEvent(String key, Object data) {
        super(key, data);
    }
}
