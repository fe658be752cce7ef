package com.ss.android.ugc.aweme.common.net;

/** The network's state changed: code 0 when it is gone, else the new connection's type. */
public class NetworkEvent {
    public final int code;

    public NetworkEvent(int code) {
        this.code = code;
    }
}
