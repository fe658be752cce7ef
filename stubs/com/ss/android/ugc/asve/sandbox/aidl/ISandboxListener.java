/*
 * Stand-in for the recording engine's sandbox callback (com.ss.android.ugc.asve, an AIDL interface of
 * an engine that is not served): the engine's process reports info events (type, value, extra text)
 * through it. No engine runs here, so nothing calls it.
 */
package com.ss.android.ugc.asve.sandbox.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ISandboxListener extends IInterface {
    void onInfo(int type, int value, String ext);

    /** The local side that a listener extends. */
    abstract class Stub extends Binder implements ISandboxListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
