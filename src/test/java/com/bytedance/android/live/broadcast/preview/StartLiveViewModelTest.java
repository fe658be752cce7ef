package com.bytedance.android.live.broadcast.preview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartLiveViewModelTest {
    /** The preview's ban check: a banned host gets the ban detail, a host who is not banned gets none. */
    @Test
    public void banCheckBringsTheHostsBanDetail() throws Exception {
        ApiServer server = MeTab.startServer();
        try {
            StartLiveViewModel preview = new StartLiveViewModel();
            assertNull(preview.getBanDetail().getValue());
            preview.checkBan();
            MeTab.waitFor(() -> preview.getBanDetail().getValue() != null);
            assertNull(preview.getBanDetail().getValue().data);

            JsonObject ban = new JsonObject();
            ban.addProperty("ban_reason", "spam");
            server.live.ban(ban);
            preview.checkBan();
            MeTab.waitFor(() -> preview.getBanDetail().getValue().data != null);
            assertNotNull(preview.getBanDetail().getValue().data);
        } finally {
            MeTab.stopServer(server);
        }
    }
}
