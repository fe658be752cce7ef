package com.ss.android.ugc.aweme.arch.widgets.base;

import android.os.Looper;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.util.HashMap;
import java.util.Map;

/**
 * A page's shared slots: parts of the page put values under keys and observe the keys they care
 * about, living as long as the page's lifecycle owner. Observers hear only later changes unless
 * they ask for the current value too.
 */
public class DataCenter extends ViewModel {
    private final Map<String, NextLiveData<DataCenterEvent>> slots = new HashMap<>();
    private LifecycleOwner owner;

    public static DataCenter create(ViewModelProvider provider, LifecycleOwner owner) {
        DataCenter dc = provider.get(DataCenter.class);
        dc.owner = owner;
        return dc;
    }

    private synchronized NextLiveData<DataCenterEvent> slot(String key) {
        NextLiveData<DataCenterEvent> data = slots.get(key);
        if (data == null) {
            data = new NextLiveData<>();
            slots.put(key, data);
        }
        return data;
    }

    public <T extends DataCenterEvent> DataCenter observe(String key, Observer<T> observer) {
        return observe(key, observer, false);
    }

    /** With notifyNow the observer first gets the key's current value, if it has one. */
    @SuppressWarnings("unchecked")
    public <T extends DataCenterEvent> DataCenter observe(String key, Observer<T> observer, boolean notifyNow) {
        if (key == null || observer == null || owner == null) return this;
        slot(key).observe(owner, (Observer<DataCenterEvent>) observer, notifyNow);
        return this;
    }

    /** Sets the key's value; off the main thread the change is posted to it. */
    public DataCenter put(String key, Object value) {
        DataCenterEvent event = new DataCenterEvent(key, value);
        if (Looper.myLooper() == Looper.getMainLooper()) slot(key).setValue(event); else slot(key).postValue(event);
        return this;
    }

    @Override
    protected void onCleared() {
        synchronized (this) {
            slots.clear();
        }
        owner = null;
    }
}
