package com.bytedance.android.xr.xrsdk_api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;

import org.junit.Test;

/** Call requests and answers as the call server writes and reads them (the call SDK that sends them is a host program). */
public class CallModelsSerialisationTest {
    private final Gson gson = new Gson();

    /** A request goes out under the server's names; an answer's absent keys keep their defaults, sections read as empty, not null. */
    @Test
    public void requestsUseTheServersNamesAndAnswersKeepTheirDefaults() {
        assertEquals("{\"call_id\":12,\"sequence_id\":3}", gson.toJson(new AckVoipRequest(12, 3)));

        PushData push = gson.fromJson("{\"invite\":{}}", PushData.class);
        assertNotNull(push.getInvite());
        assertNotNull(push.getCancel_invite());
        assertNotNull(push.getLeave_call());
        assertNotNull(push.getJoin_call());

        assertEquals(5, gson.fromJson("{}", KeepAliveResponse.class).getInterval());
        assertEquals(30, gson.fromJson("{\"Interval\":30}", KeepAliveResponse.class).getInterval());
    }
}
