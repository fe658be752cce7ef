package com.bytedance.android.live.broadcast.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bytedance.android.livesdk.StartLiveActivity;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class StartLiveViewModelTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private static StartLiveActivity openPreview() {
        Intent opened = shadowOf(MeTab.clickEntry(R.id.main_me_start_live)).getNextStartedActivity();
        return Robolectric.buildActivity(StartLiveActivity.class, opened).setup().get();
    }

    /** The Me tab's "Go live" opens the start-live screen, whose preview's ban check lets a host who is not banned go live. */
    @Test
    public void hostWhoIsNotBannedMayGoLive() throws Exception {
        StartLiveActivity preview = openPreview();
        MeTab.waitFor(() -> "Ready to go live".equals(preview.status.getText().toString()));
    }

    /** A banned host gets the ban detail, and the preview says so. */
    @Test
    public void bannedHostIsToldOfTheBan() throws Exception {
        JsonObject ban = new JsonObject();
        ban.addProperty("ban_reason", "spam");
        server.live.ban(ban);
        StartLiveActivity preview = openPreview();
        MeTab.waitFor(() -> "You are banned from going live".equals(preview.status.getText().toString()));
        assertEquals(StartLiveActivity.class.getName(), preview.getComponentName().getClassName());
    }
}
