package com.ss.android.ugc.aweme.arch.widgets.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData whose observers may choose to hear only the values set after they start observing
 * (not sticky), instead of also getting the current one first (sticky, LiveData's usual way).
 */
public class NextLiveData<T> extends MutableLiveData<T> {
    private int version;

    public NextLiveData() {
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer, boolean sticky) {
        if (sticky) {
            observe(owner, observer);
            return;
        }
        final int start = version;
        observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                if (version > start) observer.onChanged(value);
            }
        });
    }
}
