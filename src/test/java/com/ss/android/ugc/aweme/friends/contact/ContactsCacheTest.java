/*
 * Checks that starting MainActivity fills the static ContactsCache from the test server's
 * contacts, keeping only a contact without a follow_status. One test signs a user in and grants
 * READ_CONTACTS before starting the activity, then waits for the cache's fetched flag. The other
 * starts signed out and expects the flag to stay false. The cache fields are static, so setup
 * resets them before each test, and teardown signs out before stopping the server.
 */
package com.ss.android.ugc.aweme.friends.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The contacts cache, filled once the app has started: the contacts' users that the account does not follow. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class ContactsCacheTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // Without this reset, an earlier test's fetch could already satisfy the wait or the size
        // check.
        ContactsCache.friendsCache.clear();
        ContactsCache.hasFetchedContacts = false;
    }

    @After
    public void stopServer() {
        // Clearing the current user keeps a signed-in account from carrying over into a test that
        // expects to start signed out.
        AccountProxyService.userService().setCurUser(null);
        MeTab.stopServer(server);
    }

    private static void start() {
        // setup() takes the activity through create, start and resume, which is the app start that
        // triggers the contacts fetch.
        Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    }

    @Test
    public void startFetchesContactsNotFollowed() throws Exception {
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"700\",\"sec_uid\":\"s700\"}", User.class));
        // Grants the permission before start(), since the fetch is expected only when contacts can
        // be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Gus has no follow_status and Hal has follow_status 1, so only Gus (uid 801) is expected
        // in the cache.
        server.friends.addContact(JsonParser.parseString("{\"uid\":\"801\",\"sec_uid\":\"s801\",\"nickname\":\"Gus\"}").getAsJsonObject());
        server.friends.addContact(JsonParser.parseString(
                "{\"uid\":\"802\",\"sec_uid\":\"s802\",\"nickname\":\"Hal\",\"follow_status\":1}").getAsJsonObject());
        start();
        MeTab.waitFor(() -> ContactsCache.hasFetchedContacts);
        assertEquals(1, ContactsCache.friendsCache.size());
        assertEquals("801", ContactsCache.friendsCache.get(0).getUid());
    }

    @Test
    public void signedOutFetchesNothing() throws Exception {
        server.friends.addContact(JsonParser.parseString("{\"uid\":\"801\",\"sec_uid\":\"s801\"}").getAsJsonObject());
        start();
        // Nothing should happen here, so there is no flag to wait on; the test gives background
        // work a short window and then checks that the flag stayed false and the cache is empty.
        Thread.sleep(200);
        MeTab.idle();
        assertTrue(!ContactsCache.hasFetchedContacts && ContactsCache.friendsCache.isEmpty());
    }
}
