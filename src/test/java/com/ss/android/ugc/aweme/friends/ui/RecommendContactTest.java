/*
 * Drives the contacts prompt from the Me tab's entry against a local ApiServer that each test
 * starts before and stops after. The entry only starts an intent, so each test builds
 * RecommendContactActivity from that intent, clicks check_contact, and answers the recorded
 * READ_CONTACTS request itself by calling onRequestPermissionsResult with a grant or a denial. A
 * grant must finish the prompt and start ContactsActivity, whose list is then built from the same
 * intent and filled from the server's contacts. A denial must keep the prompt open and show a
 * toast. Started intents are read from the application shadow's queue, so every test takes them in
 * the order they were started.
 */
package com.ss.android.ugc.aweme.friends.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** The contacts prompt, from the Me tab's entry: with leave to read the contacts, their users not yet followed show. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class RecommendContactTest {
    // Set by startServer before each test and passed back to MeTab.stopServer after it; contacts
    // are added through this instance.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    // Removes and returns the oldest activity start the shadow application still holds, or null
    // once none is left, so every call consumes one start.
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void grantedContactsShowTheirUsers() throws Exception {
        // Two contacts, only one of them carrying follow_status 1: the list at the end must hold
        // exactly one row, Gus, the contact without it.
        server.friends.addContact(JsonParser.parseString("{\"uid\":\"801\",\"sec_uid\":\"s801\",\"nickname\":\"Gus\"}").getAsJsonObject());
        server.friends.addContact(JsonParser.parseString(
                "{\"uid\":\"802\",\"sec_uid\":\"s802\",\"nickname\":\"Hal\",\"follow_status\":1}").getAsJsonObject());
        MeTab.clickEntry(R.id.main_me_recommend_contact);
        // Robolectric does not launch the started intent by itself, so the prompt is built and set
        // up from it here.
        RecommendContactActivity prompt = Robolectric.buildActivity(RecommendContactActivity.class, nextStarted()).setup().get();
        MeTab.idle();
        TextView title = prompt.findViewById(R.id.title_hint);
        assertTrue(title.getText().toString().endsWith("?"));

        prompt.findViewById(R.id.check_contact).performClick();
        MeTab.idle();
        // The click records a permission request on the shadow instead of showing a system dialog;
        // its request code and permissions are passed back below so the activity can match the
        // answer to its own request.
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        MeTab.idle();
        // The same grant must both start ContactsActivity and finish the prompt.
        Intent contacts = nextStarted();
        assertEquals(ContactsActivity.class.getName(), contacts.getComponent().getClassName());
        assertTrue(prompt.isFinishing());

        ContactsActivity list = Robolectric.buildActivity(ContactsActivity.class, contacts).setup().get();
        // The contacts screen's list is reached by position, as the first child of the content
        // frame, so this cast fails if the layout wraps the RecyclerView in another view.
        RecyclerView users = (RecyclerView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        // Hal, the followed contact, leaves one row rather than two; the count is only checked
        // once the server's answer has filled the adapter.
        MeTab.waitFor(() -> users.getAdapter().getItemCount() == 1);
        TextView name = MeTab.row(users, 0).findViewById(R.id.recommend_friend_name);
        assertEquals("Gus", name.getText().toString());
    }

    /** After a rotation the prompt still shows its question, and Allow still asks leave to read the contacts. */
    @Test
    public void thePromptStaysAfterARotation() throws Exception {
        MeTab.clickEntry(R.id.main_me_recommend_contact);
        ActivityController<RecommendContactActivity> controller =
                Robolectric.buildActivity(RecommendContactActivity.class, nextStarted()).setup();
        MeTab.idle();
        // recreate runs the destroy-and-rebuild path of a configuration change, so the checks
        // below must read the new instance through controller.get().
        controller.recreate();
        MeTab.idle();
        RecommendContactActivity prompt = controller.get();
        TextView title = prompt.findViewById(R.id.title_hint);
        assertTrue(title.getText().toString().endsWith("?"));

        prompt.findViewById(R.id.check_contact).performClick();
        MeTab.idle();
        assertEquals(Manifest.permission.READ_CONTACTS,
                shadowOf(prompt).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Leave to read the contacts refused: the prompt stays, tells why, and no contacts list opens. */
    @Test
    public void refusedContactsKeepThePromptAndTellWhy() throws Exception {
        MeTab.clickEntry(R.id.main_me_recommend_contact);
        RecommendContactActivity prompt = Robolectric.buildActivity(RecommendContactActivity.class, nextStarted()).setup().get();
        MeTab.idle();
        prompt.findViewById(R.id.check_contact).performClick();
        MeTab.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        MeTab.idle();
        assertEquals(prompt.getString(R.string.recommend_contact_no_permission), ShadowToast.getTextOfLatestToast());
        // Drains every start still queued; an implicit intent has no component, so it compares as
        // null and passes the check.
        for (Intent started = nextStarted(); started != null; started = nextStarted()) {
            assertNotEquals(ContactsActivity.class.getName(),
                    started.getComponent() == null ? null : started.getComponent().getClassName());
        }
        assertFalse(prompt.isFinishing());
    }

    /** Leave refused once, then given from the prompt opened again: the contacts list opens, as on the first ask. */
    @Test
    public void contactsGrantedAfterARefusalShowTheList() throws Exception {
        // Declared outside the loop so the checks after it see the prompt of the second, granted
        // round.
        RecommendContactActivity prompt = null;
        // Each round opens a fresh prompt from the entry and answers its request, first with a
        // denial and then with a grant.
        for (int result : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            MeTab.clickEntry(R.id.main_me_recommend_contact);
            prompt = Robolectric.buildActivity(RecommendContactActivity.class, nextStarted()).setup().get();
            MeTab.idle();
            prompt.findViewById(R.id.check_contact).performClick();
            MeTab.idle();
            ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
            prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
            MeTab.idle();
        }
        assertTrue(prompt.isFinishing());
        // Read only after both rounds: the first start still queued must be ContactsActivity, and
        // a missing intent or component compares as null so the assertion fails instead of
        // throwing.
        Intent contacts = nextStarted();
        assertEquals(ContactsActivity.class.getName(), contacts == null || contacts.getComponent() == null ? null : contacts.getComponent().getClassName());
    }
}
