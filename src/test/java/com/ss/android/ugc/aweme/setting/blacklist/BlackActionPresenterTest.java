/*
 * Checks that BlackActionPresenter refuses a request without exactly one user id: sendRequest
 * returns false, leaves it not loading and calls neither view callback.
 */
package com.ss.android.ugc.aweme.setting.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlackActionPresenterTest {
    @Test
    public void actionIsSentOnlyForExactlyOneUserId() {
        // A one-element array lets the anonymous view count its callbacks.
        final int[] told = {0};
        BlackActionPresenter presenter = new BlackActionPresenter();
        presenter.bindView(new BlackActionView() {
            @Override public void onActionSuccess() { told[0]++; }
            @Override public void onActionFailed() { told[0]++; }
        });
        assertFalse(presenter.sendRequest());
        assertFalse(presenter.sendRequest(1, 2));
        assertFalse(presenter.isLoading());
        assertEquals(0, told[0]);
    }
}
