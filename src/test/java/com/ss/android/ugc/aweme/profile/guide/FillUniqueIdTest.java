/*
 * Robolectric tests of the unique-id page opened from the Me tab, against a local ApiServer
 * holding user 61 (the current user, id cy_61) and user 62 (id di). The first test checks that the
 * page fills in the stored id, that the first press of clear shows the keyboard and the second
 * empties the box, that a taken id gives a toast, and that a free id closes the page and updates
 * the current user. The second test checks that typed text, the cursor and the edit view survive
 * going to the home tab and back. During that step, io work is counted through an RxJava scheduler
 * hook.
 */
package com.ss.android.ugc.aweme.profile.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** The Me tab's "Fill in your unique ID": the account's id is offered, edited and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class FillUniqueIdTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"61\",\"sec_uid\":\"s61\",\"nickname\":\"Cy\","
                + "\"unique_id\":\"cy_61\"}").getAsJsonObject());
        // User 62 owns di, which is why di is refused as taken in the first test.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"62\",\"nickname\":\"Di\",\"unique_id\":\"di\"}").getAsJsonObject());
        User me = new User();
        me.setUid("61");
        // sec_uid and nickname match the server's user 61, so the current user and the stored one
        // agree.
        me.setSecUid("s61");
        me.setNickname("Cy");
        AccountProxyService.getUserService().setCurUser(me);
    }

    @After
    public void stopServer() {
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    @Test
    public void theAccountsIdIsOfferedAndAnEditedOneIsSaved() throws Exception {
        MainActivity main = MeTab.clickEntry(R.id.main_me_unique_id);
        EditText box = main.findViewById(R.id.profile_unique_id_input);
        MeTab.waitFor(() -> "cy_61".equals(box.getText().toString()));
        // The first press brings up the soft keyboard; only the second press empties the box.
        main.findViewById(R.id.profile_unique_id_clear).performClick();
        assertTrue(shadowOf((InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        main.findViewById(R.id.profile_unique_id_clear).performClick();
        assertEquals("", box.getText().toString());
        box.setText("di");
        main.findViewById(R.id.profile_unique_id_done).performClick();
        // di belongs to user 62, so the server refuses it and the page stays open for another try.
        MeTab.waitFor(() -> "That ID is taken".equals(ShadowToast.getTextOfLatestToast()));

        box.setText("cy_new");
        main.findViewById(R.id.profile_unique_id_done).performClick();
        // The page has closed once its input can no longer be found in the main activity.
        MeTab.waitFor(() -> main.findViewById(R.id.profile_unique_id_input) == null);
        assertEquals("cy_new", AccountProxyService.getUserService().getCurUser().getUniqueId());
    }

    @Test
    public void anIdBeingTypedIsKeptAfterTheHomeTabAndBack() throws Exception {
        MainActivity main = MeTab.clickEntry(R.id.main_me_unique_id);
        EditText box = main.findViewById(R.id.profile_unique_id_input);
        MeTab.waitFor(() -> "cy_61".equals(box.getText().toString()));
        // The two presses empty the box, as in the first test, before the new id is typed.
        main.findViewById(R.id.profile_unique_id_clear).performClick();
        main.findViewById(R.id.profile_unique_id_clear).performClick();
        box.setText("cy_new");

        // Work given to io meanwhile is counted until it ends, so any fetch is answered before the box is read; it
        // still runs on io, so no scheduler made meanwhile is left on a thread that ends.
        AtomicInteger running = new AtomicInteger();
        // Each task given to io is wrapped so running goes up when it is scheduled and down in
        // finally, even if the task throws.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> {
            running.incrementAndGet();
            io.scheduleDirect(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        }));
        try {
            MeTab.homeAndBack(main, 3);
        } finally {
            // The hook is removed in finally, so a failure inside homeAndBack does not leave later
            // tests on the wrapped scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Waiting for zero and then idling the main looper lets any answer posted back to the main
        // thread land before the box is read.
        MeTab.waitFor(() -> running.get() == 0);
        MeTab.idle();
        EditText shown = main.findViewById(R.id.profile_unique_id_input);
        assertEquals("cy_new", shown.getText().toString());
        // Besides the text, the cursor must still show and the edit view must be visible after
        // coming back.
        assertTrue(shown.isCursorVisible());
        assertEquals(View.VISIBLE, main.findViewById(R.id.profile_unique_id_edit).getVisibility());
    }
}
