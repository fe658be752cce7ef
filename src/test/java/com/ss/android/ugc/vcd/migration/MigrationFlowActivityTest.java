package com.ss.android.ugc.vcd.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import android.app.AlertDialog;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The account migration flow: stop sync, skip the follower import, ask for the relations. */
@RunWith(RobolectricTestRunner.class)
public class MigrationFlowActivityTest {
    @After
    public void signOut() {
        AccountProxyService.userService().setCurUser(null);
    }

    @Test
    public void flowWalksItsStepsAndTheRefusedAuthorizationShowsTheError() {
        User user = new User();
        user.setUid("1");
        user.setNickname("me");
        user.setFollowerCount(12);
        AccountProxyService.userService().setCurUser(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MigrationFlowActivity.start(host, "personal_homepage", null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        MigrationFlowActivity flow = Robolectric.buildActivity(MigrationFlowActivity.class, intent).setup().get();
        MeTab.idle();

        assertEquals("me", ((TextView) flow.findViewById(R.id.user_name_ks)).getText().toString());
        flow.findViewById(R.id.stop_sync).performClick();
        MeTab.idle();
        assertEquals("Followers: 12", ((TextView) flow.findViewById(R.id.douyinFollowersCount)).getText().toString());

        flow.findViewById(R.id.import_later).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MeTab.idle();
        assertNotNull(flow.findViewById(R.id.btn_confirm));

        // The partner app's authorization can't be had: the request is refused and the flow stays.
        flow.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(flow.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(flow.isFinishing());
    }
}
