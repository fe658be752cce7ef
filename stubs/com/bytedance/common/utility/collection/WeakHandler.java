/*
 * Stand-in for the utility library com.bytedance.common.utility (not served by the registry):
 * a Handler that passes messages to its IHandler through a weak reference, so pending messages
 * do not keep the receiver alive; messages for a collected receiver are dropped.
 */
package com.bytedance.common.utility.collection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> receiver;

    public WeakHandler(IHandler handler) {
        this(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(), handler);
    }

    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        receiver = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = receiver.get();
        if (handler != null && msg != null) {
            handler.handleMsg(msg);
        }
    }
}
