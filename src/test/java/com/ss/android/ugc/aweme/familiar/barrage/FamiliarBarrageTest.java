/*
 * Exercises the bullet list over a video's detail page against a local ApiServer that serves video
 * 8301 with two bullets: a like (data_type 12) by Hal and a comment (data_type 1) by Gus. Setup
 * pauses the Choreographer, so frames advance only when the test idles the main looper; openDetail
 * and waitFor do that in 20 ms steps and are reused by FamiliarLabelBarrageTest. Tests long-press
 * bullets to hide their users, click a bullet to open its user's profile, and follow the author
 * from an author bullet (data_type 0), including a follow the server refuses.
 */
package com.ss.android.ugc.aweme.familiar.barrage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.feed.ui.masklayer2.OptionsDialogV2;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Friends' bullets over a video (GET /aweme/v1/bullet/screen/), on the video's detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class FamiliarBarrageTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The bullets start over without end once all have crossed, so the clock moves only as the test says.
        ShadowChoreographer.setPaused(true);
        server = MeTab.startServer();
        // Video 8301 by Ida (uid 71) is the single feed item that openDetail clicks.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8301\",\"desc\":\"dunes\","
                + "\"author\":{\"uid\":\"71\",\"nickname\":\"Ida\"},\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
        // Bullets are added in order, and Hal's like is the one on screen first.
        server.addBullet("8301", JsonParser.parseString("{\"data_type\":12,\"digg\":{\"user\":{\"uid\":\"72\",\"nickname\":\"Hal\"}}}")
                .getAsJsonObject());
        server.addBullet("8301", JsonParser.parseString("{\"data_type\":1,\"comment\":{\"cid\":\"5\",\"text\":\"what a view\","
                + "\"user\":{\"uid\":\"73\",\"nickname\":\"Gus\"}}}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        // A panel left open would keep later tests' long presses from opening theirs (OptionsDialogV2.isShowing).
        ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).forEach(Dialog::dismiss);
        MeTab.stopServer(server);
    }

    @Test
    public void videoShowsItsFriendsBulletsAndDislikedUsersGo() throws Exception {
        BarrageListView bullets = openDetail().findViewById(R.id.familiar_barrage_list);
        // Only one bullet is a child at the start, and it is Hal's like.
        waitFor(() -> bullets.getChildCount() == 1);
        // A like bullet's text is the liker's nickname followed by a fixed suffix.
        assertEquals("Hal 赞了", ((TextView) bullets.getChildAt(0).findViewById(R.id.find_friends_desc)).getText().toString());
        bullets.getChildAt(0).findViewById(R.id.familiar_barrage_root).performLongClick();
        // The long press opens an alert dialog; its positive button confirms hiding the bullet's
        // user.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After 50 ms of idle, Hal's bullet is gone and Gus's comment fills the one slot, which is
        // why the count is still 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(1, bullets.getChildCount());
        ViewGroup comment = (ViewGroup) bullets.getChildAt(0);
        assertEquals("Gus: ", ((TextView) comment.findViewById(R.id.familiar_barrage_title)).getText().toString());
        assertEquals("what a view", ((TextView) comment.findViewById(R.id.familiar_barrage_text)).getText().toString());
        // A comment bullet's long press carries no user: it is the bullet's commenter.
        comment.findViewById(R.id.familiar_barrage_root).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // With both users hidden, no bullets are left in the list.
        assertEquals(0, bullets.getChildCount());
    }

    @Test
    public void heldBulletAsksOnlyToHideItsUser() throws Exception {
        DetailActivity detail = openDetail();
        BarrageListView bullets = detail.findViewById(R.id.familiar_barrage_list);
        waitFor(() -> bullets.getChildCount() == 1);
        // 200 ms of idle lets the bullet lay out, so getLocationInWindow gives its real position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        int[] at = new int[2];
        bullets.getChildAt(0).findViewById(R.id.familiar_barrage_root).getLocationInWindow(at);
        View screen = detail.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        // The down is sent through the decor view at one pixel inside the bullet's corner, so
        // every view on the touch path sees the hold, not just the bullet.
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        // 800 ms held is longer than Android's default 500 ms long-press timeout, so the hold
        // becomes a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The hide dialog shows, and no OptionsDialogV2 shows with it, so the hold opened only the
        // bullet's own dialog.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof OptionsDialogV2 && d.isShowing()));
    }

    @Test
    public void aBulletOpensItsUsersProfile() throws Exception {
        BarrageListView bullets = openDetail().findViewById(R.id.familiar_barrage_list);
        waitFor(() -> bullets.getChildCount() == 1);
        bullets.getChildAt(0).findViewById(R.id.familiar_barrage_root).performClick();

        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // 72 is Hal's uid, so the first bullet's click opens the liker's profile.
        assertEquals("72", profile.getStringExtra("uid"));
    }

    @Test
    public void followFromABulletTakesTheBulletsFollowAway() throws Exception {
        // The test polls this same object for follow_status as the server updates it.
        JsonObject ida = JsonParser.parseString("{\"uid\":\"71\",\"nickname\":\"Ida\",\"follow_status\":0}").getAsJsonObject();
        server.profile.addUser(ida);
        // A bare data_type 0 bullet is the author bullet that carries a follow button.
        server.addBullet("8301", JsonParser.parseString("{\"data_type\":0}").getAsJsonObject());
        BarrageListView bullets = openDetail().findViewById(R.id.familiar_barrage_list);
        // followOf returns null until an author bullet is among the list's children.
        waitFor(() -> followOf(bullets) != null);
        assertEquals(View.VISIBLE, followOf(bullets).getVisibility());
        followOf(bullets).performClick();
        waitFor(() -> ida.get("follow_status").getAsInt() == 1);

        // The bullets loop, so the test waits for the author bullet to come round again and then
        // checks that its follow is gone.
        waitFor(() -> followOf(bullets) != null);
        assertEquals(View.GONE, followOf(bullets).getVisibility());
    }

    @Test
    public void aRefusedFollowFromABulletIsTold() throws Exception {
        // second_verify_type on Ida is the case the server refuses, so the follow must end in a
        // toast.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"71\",\"nickname\":\"Ida\",\"follow_status\":0,"
                + "\"second_verify_type\":1}").getAsJsonObject());
        server.addBullet("8301", JsonParser.parseString("{\"data_type\":0}").getAsJsonObject());
        BarrageListView bullets = openDetail().findViewById(R.id.familiar_barrage_list);
        waitFor(() -> followOf(bullets) != null);
        followOf(bullets).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please verify your account first", ShadowToast.getTextOfLatestToast());
    }

    /** The follow button of the author's bullet crossing the list, if one is. */
    private static View followOf(BarrageListView bullets) {
        // Scans only the children present now, in order, and returns the first follow view found;
        // a bullet that has left the list is not seen.
        for (int i = 0; i < bullets.getChildCount(); i++) {
            View follow = bullets.getChildAt(i).findViewById(R.id.familiar_barrage_follow);
            if (follow != null) return follow;
        }
        return null;
    }

    /** MeTab.openDetail's steps, the clock moving on in steps (frames wait for it). */
    static DetailActivity openDetail() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The feed fills asynchronously, so the test waits for its single row before clicking it.
        waitFor(() -> main.findViewById(R.id.main_feed_list) != null
                && ((RecyclerView) main.findViewById(R.id.main_feed_list)).getChildCount() == 1);
        ((RecyclerView) main.findViewById(R.id.main_feed_list)).getChildAt(0).performClick();
        // The click only records an intent; DetailActivity is built from it by hand.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // A 20 ms idle runs the frames that setup queued, since the paused Choreographer does not
        // advance on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return detail;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1500 rounds of a 20 ms sleep and 20 ms of looper time, about 30 s of each, before
        // the final assert fails. The sleep gives background threads real time, and the idle moves
        // the paused main clock.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }
}
