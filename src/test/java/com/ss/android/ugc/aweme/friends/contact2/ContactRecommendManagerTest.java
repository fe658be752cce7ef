/*
 * Checks ContactRecommendManager.shouldShowRecommend against the contact_upload_ui_limits setting
 * and the signed-in user's need_addr_card flag. Setup sets the limits to two shows and one close.
 * Each test signs in and then logs shows or closes before asking again. Teardown signs out and
 * clears the setting.
 */
package com.ss.android.ugc.aweme.friends.contact2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** When the contacts prompt shows: for an account that asks for it, until shown or closed as often as the server allows. */
@RunWith(RobolectricTestRunner.class)
public class ContactRecommendManagerTest {
    private static void signIn(boolean needAddrCard) {
        // Builds the current user from JSON with uid 41 and need_addr_card set to the given
        // boolean.
        AccountProxyService.getUserService().setCurUser(
                new Gson().fromJson("{\"uid\":\"41\",\"need_addr_card\":" + needAddrCard + "}", User.class));
    }

    @Before
    public void setLimits() {
        // These limits mean a second logged show, or a first logged close, should end the prompt.
        SettingsManager.getInstance().setValue("contact_upload_ui_limits", "{\"max_display_times\":2,\"max_close_times\":1}");
    }

    @After
    public void clear() {
        AccountProxyService.getUserService().setCurUser(null);
        SettingsManager.getInstance().setValue("contact_upload_ui_limits", null);
    }

    @Test
    public void promptStopsOnceShownAsOftenAsAllowed() {
        signIn(true);
        assertTrue(ContactRecommendManager.INSTANCE.shouldShowRecommend());
        ContactRecommendManager.INSTANCE.logRecommendShown("find_friends");
        // After one logged show, the count of 1 is still under max_display_times 2.
        assertTrue(ContactRecommendManager.INSTANCE.shouldShowRecommend());
        ContactRecommendManager.INSTANCE.logRecommendShown("find_friends");
        // The second logged show reaches the limit of 2, so the prompt stops.
        assertFalse(ContactRecommendManager.INSTANCE.shouldShowRecommend());
    }

    @Test
    public void promptStopsOnceClosedAsOftenAsAllowed() {
        signIn(true);
        // One close reaches max_close_times 1, so the prompt is hidden even though no show was
        // ever logged.
        ContactRecommendManager.INSTANCE.logRecommendClosed(null);
        assertFalse(ContactRecommendManager.INSTANCE.shouldShowRecommend());
    }

    @Test
    public void promptShowsOnlyToAnAccountThatAsksForIt() {
        signIn(false);
        // need_addr_card is false, so the answer is false before any show or close is counted.
        assertFalse(ContactRecommendManager.INSTANCE.shouldShowRecommend());
    }
}
