/*
 * Drives loadLastLoginFragment on a fresh activity and captures the page it delivers through its
 * callback. With an avatar on the last sign-in and the experiment at its default, the page is the
 * trusted-environment one, and its config is written into the extras bundle. An empty avatar or
 * the experiment set to 0 gives the normal page with no config. With the prefetch experiment on,
 * the decision instead rests on stored sign-in records and kept accounts, and a network fetch runs
 * when no kept account matches.
 */
package com.ss.android.ugc.aweme.account.white.trusted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.ies.abmock.ABTestManager;
import com.ss.android.ugc.aweme.account.login.model.BaseLoginMethod;
import com.ss.android.ugc.aweme.account.login.model.CommonUserInfo;
import com.ss.android.ugc.aweme.account.login.model.LoginMethodName;
import com.ss.android.ugc.aweme.account.white.common.BaseAccountFlowFragment;
import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import server.ApiServer;

/** Which sign-in page the last sign-in leads to: the normal one, or the trusted-environment one with its config. */
@RunWith(RobolectricTestRunner.class)
public class TrustedEnvLoginHelperTest {
    /**
     * Clears both experiment values so each test starts from their defaults.
     */
    @After
    public void reset() {
        ABTestManager.getInstance().setValue("use_trusted_env_login", null);
        ABTestManager.getInstance().setValue("check_trusted_env_before_login", null);
    }

    /**
     * The one-element array lets the lambda hand back the page. The result is null if the page
     * callback has not run by the time the call returns.
     */
    private static BaseAccountFlowFragment load(BaseLoginMethod method, Bundle extras) {
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseAccountFlowFragment[] page = new BaseAccountFlowFragment[1];
        TrustedEnvLoginHelper.INSTANCE.loadLastLoginFragment(owner, method, extras, () -> Unit.INSTANCE, f -> {
            page[0] = f;
            return Unit.INSTANCE;
        });
        return page[0];
    }

    private static BaseLoginMethod method(String avatar) {
        // Login id "1" with the DEFAULT method and sec uid "s1". The avatar argument decides
        // whether the last sign-in has a picture to show.
        return new BaseLoginMethod("1", LoginMethodName.DEFAULT, new CommonUserInfo("Ann", avatar, "s1"), 0L);
    }

    @Test
    public void aKnownLastSignInLeadsToTheTrustedPageUnlessTheExperimentIsOff() {
        Bundle extras = new Bundle();
        // An avatar with the default experiment value leads to the trusted page, and the call
        // fills extras with a config carrying the method's sec uid and username.
        assertEquals("TRUSTED_ENV_LOGIN", load(method("http://a/1.png"), extras).getArguments().getString("fragment_type"));
        HasMoreProperty config = extras.getParcelable("trusted_env_page_config");
        assertEquals("s1", config.getSecUid());
        assertEquals("Ann", config.getUsername());

        Bundle noAvatar = new Bundle();
        // An empty avatar gives the normal page, tagged with its login method, and writes nothing
        // into extras.
        assertEquals("DEFAULT", load(method(""), noAvatar).getArguments().getString("login_method"));
        assertFalse(noAvatar.containsKey("trusted_env_page_config"));

        // Setting the experiment to 0 turns the trusted page off even when an avatar is present.
        ABTestManager.getInstance().setValue("use_trusted_env_login", 0);
        Bundle off = new Bundle();
        assertEquals("DEFAULT", load(method("http://a/1.png"), off).getArguments().getString("login_method"));
        assertFalse(off.containsKey("trusted_env_page_config"));
    }

    @Test
    public void withThePrefetchOnOnlyARememberedSignInWithAKeptAccountLeadsToTheTrustedPage() {
        // Turns the prefetch path on; from here the stored records decide the page, not the
        // avatar.
        ABTestManager.getInstance().setValue("check_trusted_env_before_login", 1);
        Context context = RuntimeEnvironment.getApplication();
        // Keeps an account for sec uid "s1" with its own username and avatar, which differ from
        // those in the method.
        context.getSharedPreferences("trusted_env_users", Context.MODE_PRIVATE).edit()
                .putString("s1", "{\"sec_uid\":\"s1\",\"username\":\"Ann kept\",\"avatar_url\":\"http://a/2.png\"}").commit();
        // No sign-in is remembered on the device: the normal page.
        assertEquals("DEFAULT", load(method(""), new Bundle()).getArguments().getString("login_method"));

        // Remembers a sign-in under login id "1", so together with the kept "s1" account the
        // trusted page follows even with an empty avatar.
        context.getSharedPreferences("login_records", Context.MODE_PRIVATE).edit().putString("1", "DEFAULT").commit();
        Bundle extras = new Bundle();
        assertEquals("TRUSTED_ENV_LOGIN", load(method(""), extras).getArguments().getString("fragment_type"));
        // The username comes from the kept account's record, not from the method passed in.
        assertEquals("Ann kept", ((HasMoreProperty) extras.getParcelable("trusted_env_page_config")).getUsername());
    }

    @Test
    public void whenNoAccountIsKeptForTheLastSignInTheFetchRunsAndItsFailureGivesTheNormalPage() throws Exception {
        // Starts a local server so the fetch has something to call, and stops it in the finally
        // block.
        ApiServer server = MeTab.startServer();
        try {
            ABTestManager.getInstance().setValue("check_trusted_env_before_login", 1);
            Context context = RuntimeEnvironment.getApplication();
            context.getSharedPreferences("login_records", Context.MODE_PRIVATE).edit().putString("1", "DEFAULT").commit();
            // Only "s2" is kept, so nothing matches the method's "s1" and the helper must fetch.
            context.getSharedPreferences("trusted_env_users", Context.MODE_PRIVATE).edit()
                    .putString("s2", "{\"sec_uid\":\"s2\",\"username\":\"Bo\",\"avatar_url\":\"http://a/3.png\"}").commit();
            FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            boolean[] loading = new boolean[1];
            BaseAccountFlowFragment[] page = new BaseAccountFlowFragment[1];
            TrustedEnvLoginHelper.INSTANCE.loadLastLoginFragment(owner, method(""), new Bundle(), () -> {
                loading[0] = true;
                return Unit.INSTANCE;
            }, f -> {
                page[0] = f;
                return Unit.INSTANCE;
            });
            // The loading callback has already run by the time the call returns, before any page
            // arrives.
            assertTrue(loading[0]);
            // The server stand-in names no trusted accounts: the request fails and the normal page comes.
            MeTab.waitFor(() -> page[0] != null);
            // The failed fetch falls back to the normal page.
            assertEquals("DEFAULT", page[0].getArguments().getString("login_method"));
        } finally {
            MeTab.stopServer(server);
        }
    }
}
