package com.ss.android.ugc.aweme.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.util.ArrayList;
import java.util.List;

/**
 * A model that loads one piece of data off the main thread. A subclass starts its work in
 * {@link #sendRequest} (usually on TaskExecutor with {@link #mHandler}); the result, or the
 * exception, comes back as a message on the main thread, goes through {@link #handleData} and is
 * announced to the listeners.
 */
public abstract class BaseModel<T> implements Handler.Callback {
    protected T mData;
    protected boolean mIsLoading;
    protected final Handler mHandler = new Handler(Looper.getMainLooper(), this);
    protected final List<INotifyListener> mNotifyListeners = new ArrayList<>();

    /** Whether the arguments are enough to send the request. */
    public abstract boolean checkParams(Object... params);

    /** Starts a request; false when one is already running or the arguments are refused. */
    public boolean sendRequest(Object... params) {
        if (mIsLoading || !checkParams(params)) return false;
        mIsLoading = true;
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        handleMsg(msg);
        return true;
    }

    @SuppressWarnings("unchecked")
    public void handleMsg(Message msg) {
        mIsLoading = false;
        if (msg.obj instanceof Exception) {
            notifyFailed((Exception) msg.obj);
            return;
        }
        try {
            handleData((T) msg.obj);
        } catch (ClassCastException e) {
            notifyFailed(e);
            return;
        }
        notifySuccess();
    }

    /** Takes a result in; by default it replaces the data. */
    public void handleData(T data) {
        mData = data;
    }

    public T getData() { return mData; }

    public boolean isLoading() { return mIsLoading; }

    public void addNotifyListener(INotifyListener listener) {
        if (listener != null && !mNotifyListeners.contains(listener)) mNotifyListeners.add(listener);
    }

    public void removeNotifyListener(INotifyListener listener) { mNotifyListeners.remove(listener); }

    protected void notifySuccess() {
        for (INotifyListener l : new ArrayList<>(mNotifyListeners)) l.onSuccess();
    }

    protected void notifyFailed(Exception e) {
        for (INotifyListener l : new ArrayList<>(mNotifyListeners)) l.onFailed(e);
    }
}
