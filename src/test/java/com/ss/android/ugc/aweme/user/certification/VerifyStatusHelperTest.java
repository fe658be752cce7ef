/*
 * Checks how a certification answer's verified flag and step become a status: 2 for verified, 1
 * for in progress and 0 otherwise. It also checks that each result is stored in a Keva repo under
 * a key built from the signed-in user's uid. The user is set first because the key needs the uid,
 * and signed out afterwards.
 */
package com.ss.android.ugc.aweme.user.certification;

import static org.junit.Assert.assertEquals;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account's verification status from the certification answer, kept per signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class VerifyStatusHelperTest {
    @After
    public void signOut() {
        AccountProxyService.getUserService().setCurUser(null);
    }

    @Test
    public void verifiedBeatsTheStepAndOnlyStepsTwoAndThreeAreInProgress() {
        User me = new User();
        me.setUid("31");
        AccountProxyService.getUserService().setCurUser(me);

        // A verified flag of true wins even at step 1. A false or null flag gives 1 only at steps
        // 2 and 3, and gives 0 at step 1 or with no step.
        assertEquals(2, VerifyStatusHelper.computeVerifyStatus(true, 1));
        assertEquals(1, VerifyStatusHelper.computeVerifyStatus(false, 2));
        assertEquals(1, VerifyStatusHelper.computeVerifyStatus(null, 3));
        assertEquals(0, VerifyStatusHelper.computeVerifyStatus(null, 1));
        assertEquals(0, VerifyStatusHelper.computeVerifyStatus(false, null));
        // The last status computed, 0, is stored under "31_verify_status", where -1 would mean
        // nothing was stored. The next call, verified with no step, overwrites it with 2.
        assertEquals(0, Keva.getRepo("aweme_verify_info").getInt("31_verify_status", -1));
        VerifyStatusHelper.computeVerifyStatus(true, null);
        assertEquals(2, Keva.getRepo("aweme_verify_info").getInt("31_verify_status", -1));
    }
}
