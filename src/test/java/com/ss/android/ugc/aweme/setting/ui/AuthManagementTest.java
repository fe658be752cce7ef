/*
 * Robolectric tests of the authorized apps screen reached from the Me tab's entry. grant registers
 * an app at the test server over HTTP before the screen opens. start builds the activity from the
 * intent MainActivity started and keeps its controller so a test can recreate it, while open keeps
 * only the activity. Unbinding means opening a row's detail, tapping Unbind, then confirming in
 * the dialog fragment tagged "unbindAuth". Load failure is forced by pointing the API host system
 * property at a port with no server, and setting it back before retrying.
 */
package com.ss.android.ugc.aweme.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.titlebar.ButtonTitleBar;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import server.ApiServer;

/** The authorized apps screen, reached from the Me tab's entry, on the jedi list it is built with. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class AuthManagementTest {
    // Started per test and stopped in the teardown; grant and call reach it directly on its port.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private void grant(String key, String name) throws Exception {
        // Key and name go into the query unencoded, so they should stay plain words such as "k1"
        // and "Notes".
        call("/oauth/authorize/confirm/?client_key=" + key + "&name=" + name + "&scope_names=profile");
    }

    private void call(String path) throws Exception {
        // Reading the response code sends the request; any status but 200 fails the test here,
        // before the screen is involved.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server.port() + path).openConnection();
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    /** MainActivity -> Me tab -> the authorized apps entry -> the screen it starts. */
    private static AuthManagementActivity open() {
        // Drops the controller; tests that must recreate the activity use start instead.
        return start().get();
    }

    private static ActivityController<AuthManagementActivity> start() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_auth_apps);
        Intent started = shadowOf(main).getNextStartedActivity();
        // setup takes the activity through create, start and resume, so its first load begins
        // here.
        return Robolectric.buildActivity(AuthManagementActivity.class, started).setup();
    }

    private static RecyclerView list(AuthManagementActivity activity) {
        return activity.findViewById(R.id.list_auth_app);
    }

    private static String rowName(RecyclerView list, int position) {
        // The row at that position must already be laid out; MeTab.row finds it.
        return ((TextView) MeTab.row(list, position).findViewById(R.id.auth_app_name)).getText().toString();
    }

    @Test
    public void grantedAppsComeInAsRows() throws Exception {
        grant("k1", "Notes");
        grant("k2", "Maps");
        AuthManagementActivity activity = open();
        // Rows load in the background, so the test waits for both before reading them.
        MeTab.waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        assertEquals("Notes", rowName(list(activity), 0));
        assertEquals("Maps", rowName(list(activity), 1));
        String time = ((TextView) MeTab.row(list(activity), 0).findViewById(R.id.auth_app_time)).getText().toString();
        // Passing the text as the message shows the actual string when it does not match
        // "Authorized on" and a yyyy-MM-dd date.
        assertTrue(time, time.matches("Authorized on \\d{4}-\\d{2}-\\d{2}"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_authapp_hint).getVisibility());
        ButtonTitleBar bar = activity.findViewById(R.id.auth_list_title);
        assertEquals("Authorized apps", bar.getTitleView().getText().toString());
        assertTrue(bar.getStartBtn().getDrawable() != null);
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryLoadsAgain() throws Exception {
        grant("k1", "Notes");
        // The app is granted first because grant uses the server's port directly; only the
        // screen's requests follow this property to the closed port.
        System.setProperty("aweme.api.host", "localhost:" + closedPort());
        AuthManagementActivity activity = open();
        DmtStatusView status = activity.findViewById(R.id.status_view);
        MeTab.waitFor(status::isShowingError);
        // The host is pointed back at the live server before the retry, so the retry's load can
        // succeed.
        System.setProperty("aweme.api.host", "localhost:" + server.port());
        retryButton(status).performClick();
        MeTab.waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        // After a successful retry the status view leaves its error state and is reset.
        assertTrue(status.isReset());
    }

    @Test
    public void unbindingAnAppTakesItOffTheList() throws Exception {
        grant("k1", "Notes");
        grant("k2", "Maps");
        AuthManagementActivity activity = open();
        MeTab.waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        unbind(activity, 1);
        // The list is checked for null before its count, since it may be out of the view tree
        // while the detail shows.
        MeTab.waitFor(() -> list(activity) != null && list(activity).getAdapter().getItemCount() == 1);
        assertEquals("Notes", rowName(list(activity), 0));
        assertEquals(activity.getString(R.string.auth_unbind_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unbindConfirmedAfterRotationTakesItOffTheList() throws Exception {
        grant("k1", "Notes");
        grant("k2", "Maps");
        ActivityController<AuthManagementActivity> controller = start();
        MeTab.waitFor(() -> list(controller.get()).getAdapter().getItemCount() == 2);
        openUnbind(controller.get(), 1);
        // recreate destroys the activity and builds a new one, as on rotation; the test expects
        // the unbind dialog to come back under its tag on the new activity.
        AuthManagementActivity activity = controller.recreate().get();
        // Idling lets the restored fragments attach before the confirm looks for the dialog.
        MeTab.idle();
        confirm(activity);
        MeTab.waitFor(() -> list(activity) != null && list(activity).getAdapter().getItemCount() == 1);
        assertEquals("Notes", rowName(list(activity), 0));
        assertEquals(activity.getString(R.string.auth_unbind_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedUnbindKeepsTheAppAndSaysSo() throws Exception {
        grant("k1", "Notes");
        AuthManagementActivity activity = open();
        MeTab.waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        // Removes k1 at the server directly, so the screen still lists it but its own unbind
        // request fails.
        call("/aweme/v1/openapi/authorized/app/remove?client_key=k1");
        unbind(activity, 0);
        String failed = activity.getString(R.string.auth_unbind_failed);
        MeTab.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // The first auth_app_name in the tree still reads "Notes", so the app was not taken off.
        assertEquals("Notes", ((TextView) activity.findViewById(R.id.auth_app_name)).getText().toString());
    }

    /** Opens the row's detail and confirms its unbind dialog. */
    private static void unbind(AuthManagementActivity activity, int position) {
        openUnbind(activity, position);
        confirm(activity);
    }

    /** Opens the row's detail and taps its Unbind button. */
    private static void openUnbind(AuthManagementActivity activity, int position) {
        // The name is read before the tap so it can be checked that the detail opened for this
        // row.
        String name = rowName(list(activity), position);
        MeTab.row(list(activity), position).performClick();
        MeTab.idle();
        assertEquals(name, ((TextView) activity.findViewById(R.id.auth_app_name)).getText().toString());
        // Tapping Unbind shows the confirm dialog; the idle after it lets the dialog fragment be
        // added.
        activity.findViewById(R.id.unbind_btn).performClick();
        MeTab.idle();
    }

    private static void confirm(AuthManagementActivity activity) {
        // The cast fails with an exception if no fragment has that tag, which fails the test.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("unbindAuth");
        dialog.requireView().findViewById(R.id.auth_unbind_confirm).performClick();
    }

    private static int closedPort() throws Exception {
        // Made with port 0 and stopped at once, it gives a port number with nothing listening on
        // it.
        ApiServer gone = new ApiServer(0);
        gone.stop();
        return gone.port();
    }

    // Searches the view tree depth-first for a TextView whose text equals the retry action string.
    // contentEquals compares the string to the CharSequence character by character. It returns
    // null if nothing matches, so the click would then throw.
    private static View retryButton(View view) {
        String retry = view.getContext().getString(R.string.auth_list_page_error_action);
        if (view instanceof TextView && retry.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = retryButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
