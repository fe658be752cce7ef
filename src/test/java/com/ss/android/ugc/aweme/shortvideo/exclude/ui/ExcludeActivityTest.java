/*
 * Exercises the screen for choosing the users a post is hidden from, opened either from the Me
 * tab's permission sheet or from a sheet shown for an already published post. Tests seed the local
 * server with users, each having a uid, a sec_uid of "sec" plus the uid, a nickname and a follow
 * status. They then tap relation filters, list rows and search results, and read the tag strip
 * beside the search box right to left, so asserted lists start with the newest choice. The clear
 * button ends the screen. From the Me tab the choice goes back to the sheet as a result; for a
 * published post it is saved on the server, whose stored sec_uid list is then checked.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.ui.PublishPermissionDialog;
import com.ss.android.ugc.aweme.shortvideo.ui.PublishPermissionParams;
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import server.ApiServer;

/** Choosing the users a post is hidden from, on the screen that the permission sheet opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class ExcludeActivityTest {
    // Started before and stopped after each test; one test also runs a second server of its own.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    // Builds the JSON user the server hands out. sec_uid is derived as "sec" + uid, so uid 1
    // becomes sec1, which the saved-list checks rely on. Status 0 marks users with no follow
    // relation, who fill the first list.
    private static JsonObject user(String uid, String nickname, int followStatus) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("sec_uid", "sec" + uid);
        user.addProperty("nickname", nickname);
        user.addProperty("follow_status", followStatus);
        return user;
    }

    private static void click(Activity activity, int id) {
        // Clears the recorded click times before each click so that a click soon after another is
        // not held back; idling afterwards lets the work the click posted run.
        ClickDebounceUtils.viewClickTimes.clear();
        activity.findViewById(id).performClick();
        MeTab.idle();
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) MeTab.row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /** The tagged users' names, from the one beside the search box leftwards. */
    private static List<String> tags(Activity activity) {
        LinearLayout tags = activity.findViewById(R.id.exclude_tagged_users);
        List<String> names = new ArrayList<>();
        // Walks from the last child down. With Ann chosen before Bob, the strip holds Ann then
        // Bob, and this returns [Bob, Ann].
        for (int i = tags.getChildCount() - 1; i >= 0; i--) {
            names.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return names;
    }

    private static ExcludeActivity open(ShadowActivity.IntentForResult started) {
        // Fails early if the sheet started some other screen, then builds the exclude screen from
        // the recorded intent, since Robolectric does not launch it.
        assertEquals(ExcludeActivity.class.getName(), started.intent.getComponent().getClassName());
        ExcludeActivity exclude = Robolectric.buildActivity(ExcludeActivity.class, started.intent).setup().get();
        MeTab.idle();
        return exclude;
    }

    /** The Me tab's permission sheet opens the exclude screen. */
    private static ExcludeActivity openFromTheMeTab() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_publish_permission);
        click(main, R.id.item_exclude);
        click(main, R.id.item_exclude);
        // Started for a result, which is how the chosen users get back to the sheet in the result
        // test.
        return open(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void aRelationTabShownAgainListsItsUsersAgain() {
        // Dee, with status 2, is listed on both the friends and the following tabs.
        server.shortVideoTools.addUser(user("4", "Dee", 2));
        ExcludeActivity exclude = openFromTheMeTab();
        RecyclerView list = exclude.findViewById(R.id.rv_exclude_list);
        // Each relation tab is left for All and then shown again, and must still list Dee at row
        // 0, so reshowing a tab must bring its users back.
        click(exclude, R.id.tv_filter_friends);
        click(exclude, R.id.tv_filter_all);
        click(exclude, R.id.tv_filter_friends);
        assertEquals("Dee", title(list, 0));
        click(exclude, R.id.tv_filter_following);
        click(exclude, R.id.tv_filter_all);
        click(exclude, R.id.tv_filter_following);
        assertEquals("Dee", title(list, 0));
    }

    @Test
    public void theFollowersNextPageHoldsTheOtherFollowers() {
        // Twenty-one followers, each with follower_status 1, are enough that reaching the end of
        // the tab asks for a next page.
        for (int i = 1; i <= 21; i++) {
            JsonObject follower = user(String.valueOf(i), "Fan " + i, 0);
            follower.addProperty("follower_status", 1);
            server.shortVideoTools.addUser(follower);
        }
        ExcludeActivity exclude = openFromTheMeTab();
        RecyclerView list = exclude.findViewById(R.id.rv_exclude_list);
        click(exclude, R.id.tv_filter_followers);
        // Scrolls to the last follower and lays out a row so the list reaches its end, then idles
        // for the next page to arrive.
        list.scrollToPosition(20);
        MeTab.row(list, 0);
        MeTab.idle();
        // The subtraction leaves out one item that is not a user; the rest must be exactly the 21
        // followers, none missing or repeated.
        assertEquals(21, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void theNotFollowingTabListsAllItsUsers() {
        for (int i = 1; i <= 21; i++) {
            server.shortVideoTools.addUser(user(String.valueOf(i), "Stranger " + i, 0));
        }
        // All 21 seeded users have status 0, so they land in the first list the screen shows.
        RecyclerView list = openFromTheMeTab().findViewById(R.id.rv_exclude_list);
        // All 21 under their title.
        assertEquals(22, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void usersChosenFromTheListAndTheSearchGoBackToThePermissionSheet() {
        // Ann is seeded as already hidden and arrives as the only starting tag. Bob, with status
        // 0, is in the first list; Cid, with status 1, is not.
        server.shortVideoTools.exclude("", user("1", "Ann", 1));
        server.shortVideoTools.addUser(user("2", "Bob", 0));
        server.shortVideoTools.addUser(user("3", "Cid", 1));
        MainActivity main = MeTab.clickEntry(R.id.main_me_publish_permission);
        click(main, R.id.item_exclude);
        click(main, R.id.item_exclude);
        // The started request is kept so that the result can later be delivered to main against
        // this same intent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        ExcludeActivity exclude = open(started);
        assertEquals(Arrays.asList("Ann"), tags(exclude));

        // The first list holds the users with no follow relation, under their title.
        RecyclerView list = exclude.findViewById(R.id.rv_exclude_list);
        // The title row and Bob make 2, with one further item left out by the subtraction.
        assertEquals(2, list.getAdapter().getItemCount() - 1);
        assertEquals("Bob", title(list, 1));
        // Tapping Bob's row adds his tag next to the search box, ahead of Ann.
        MeTab.row(list, 1).performClick();
        MeTab.idle();
        assertEquals(Arrays.asList("Bob", "Ann"), tags(exclude));
        // Bob is all that the title row chooses, so its box is ticked too.
        assertTrue(MeTab.row(list, 0).findViewById(R.id.iv_check_box).isSelected());
        // Delete in the empty search box takes off the user chosen last, whose row is no longer ticked; a tap ticks it again.
        EditText input = exclude.findViewById(R.id.exclude_search_input);
        // A DEL key-down goes to the input while it holds no text.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        MeTab.idle();
        assertEquals(Arrays.asList("Ann"), tags(exclude));
        assertFalse(MeTab.row(list, 1).findViewById(R.id.iv_user_check_box).isSelected());
        MeTab.row(list, 1).performClick();
        MeTab.idle();
        assertEquals(Arrays.asList("Bob", "Ann"), tags(exclude));

        // A search finds the others; choosing one closes the search.
        ((EditText) exclude.findViewById(R.id.exclude_search_input)).setText("ci");
        // Advancing the main looper's clock by 300 ms lets the work posted with a delay after
        // typing run, so the search results are in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView found = exclude.findViewById(R.id.search_recycler_view);
        // Cid is found by the lowercase query "ci".
        assertEquals("Cid", title(found, 0));
        MeTab.row(found, 0).performClick();
        MeTab.idle();
        assertEquals(Arrays.asList("Cid", "Bob", "Ann"), tags(exclude));
        // The search fragment, tagged exclude_search, is removed once a found user is chosen.
        assertEquals(null, exclude.getSupportFragmentManager().findFragmentByTag("exclude_search"));

        // Clear finishes the screen with RESULT_OK and puts the chosen users in the result intent.
        click(exclude, R.id.clear);
        assertTrue(exclude.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exclude).getResultCode());
        // Robolectric does not pass results between activities, so the exclude screen's result is
        // handed to main for the original request.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(exclude).getResultIntent());
        MeTab.idle();
        TextView summary = main.findViewById(R.id.item_exclude).findViewById(R.id.permission_item_content);
        // The summary names the earliest tag, Ann, and the total: Ann, Bob and Cid make 3.
        assertEquals("Ann and others, 3 in all", summary.getText().toString());
    }

    /** Searches for [word] and chooses the first user found. */
    private static void chooseFound(ExcludeActivity exclude, String word) {
        ((EditText) exclude.findViewById(R.id.exclude_search_input)).setText(word);
        // The same 300 ms wait as in the search test, before the found list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MeTab.row(exclude.findViewById(R.id.search_recycler_view), 0).performClick();
        MeTab.idle();
    }

    /** Choosing a found user empties the search box, so delete then takes off that user's tag. */
    @Test
    public void choosingAFoundUserEmptiesTheSearchBox() {
        server.shortVideoTools.addUser(user("3", "Cid", 1));
        ExcludeActivity exclude = openFromTheMeTab();
        EditText input = exclude.findViewById(R.id.exclude_search_input);
        chooseFound(exclude, "ci");
        assertEquals(Arrays.asList("Cid"), tags(exclude));
        // The box is empty after the choice, so the DEL below acts as a delete in an empty box.
        assertEquals("", input.getText().toString());
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        MeTab.idle();
        // That DEL removes Cid's tag, leaving no tags at all.
        assertEquals(Arrays.asList(), tags(exclude));
    }

    /** A user chosen from the search is ticked on the relation tab in view, so a tap there drops them no more. */
    @Test
    public void aFoundUserIsTickedOnTheTabInView() {
        server.shortVideoTools.addUser(user("4", "Dee", 2));
        ExcludeActivity exclude = openFromTheMeTab();
        RecyclerView list = exclude.findViewById(R.id.rv_exclude_list);
        // Switches to the following tab, where Dee, with status 2, is listed.
        click(exclude, R.id.tv_filter_following);
        assertEquals("Dee", title(list, 0));
        // Dee is then chosen through the search while the following tab stays in view.
        chooseFound(exclude, "de");
        assertEquals(Arrays.asList("Dee"), tags(exclude));
        // The tab's row for Dee must show a ticked box without the list being reopened.
        assertTrue(MeTab.row(list, 0).findViewById(R.id.iv_user_check_box).isSelected());
    }

    /** The newest tag sits beside the search box, and stays in view once a found user is chosen. */
    @Test
    public void theUserChosenLastIsTaggedBesideTheSearchBox() {
        // Six long names plus Zed make the tags wider than their strip; Zed, with status 1, is not
        // among the rows tapped below and is chosen through the search.
        for (int i = 1; i <= 6; i++) {
            server.shortVideoTools.addUser(user(String.valueOf(i), "Someone with a long name " + i, 0));
        }
        server.shortVideoTools.addUser(user("7", "Zed with a long name too", 1));
        ExcludeActivity exclude = openFromTheMeTab();
        RecyclerView list = exclude.findViewById(R.id.rv_exclude_list);
        // Rows 1 to 6 are the six users below the title at row 0.
        for (int i = 1; i <= 6; i++) {
            MeTab.row(list, i).performClick();
            MeTab.idle();
        }
        ((EditText) exclude.findViewById(R.id.exclude_search_input)).setText("zed");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MeTab.row(exclude.findViewById(R.id.search_recycler_view), 0).performClick();
        // Advances the clock by 500 ms so that work posted with a delay after choosing Zed runs
        // before any positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Robolectric draws no frames; one drawn frame moves the row to where its scroll goes.
        View head = exclude.findViewById(R.id.a4p);
        // Drawn into a bitmap of the view's own size; a width or height of zero would make
        // createBitmap throw.
        head.draw(new Canvas(Bitmap.createBitmap(head.getWidth(), head.getHeight(), Bitmap.Config.ARGB_8888)));

        LinearLayout tags = exclude.findViewById(R.id.exclude_tagged_users);
        View scroll = exclude.findViewById(R.id.exclude_tagged_scroll);
        View zed = tags.getChildAt(tags.getChildCount() - 1);
        assertEquals("Zed with a long name too", ((TextView) zed).getText().toString());
        // The tags are wider than their scroll container, so the strip has to scroll and the
        // checks below mean something.
        assertTrue(tags.getWidth() > scroll.getWidth());
        // Every earlier tag lies left of Zed, so the newest tag is the rightmost child.
        for (int i = 0; i < tags.getChildCount() - 1; i++) {
            assertTrue(tags.getChildAt(i).getLeft() < zed.getLeft());
        }
        // Zed must lie wholly inside the visible window, from scrollX to scrollX plus the
        // container's width.
        assertTrue(zed.getLeft() >= scroll.getScrollX());
        assertTrue(zed.getRight() <= scroll.getScrollX() + scroll.getWidth());
    }

    /** A search's next page that fails is not asked again on its own (the footer falls back to "pull up"), only once the user drags the list. */
    @Test
    public void aFailedNextPageOfTheSearchIsAskedAgainOnADragOnly() throws Exception {
        ExcludeActivity exclude = openFromTheMeTab();
        // From here a server of the test's own answers: a first page of ten users with more to come, then only failures, counted.
        AtomicInteger nextPages = new AtomicInteger();
        // Bound to the loopback address on port 0, so the system picks a free port, which is read
        // back below.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            JsonObject answer = new JsonObject();
            // getQuery can be null; String.valueOf turns it into "null", which lacks cursor=0 and
            // so counts as a next-page request.
            if (String.valueOf(exchange.getRequestURI().getQuery()).contains("cursor=0")) {
                JsonArray users = new JsonArray();
                for (int i = 1; i <= 10; i++) {
                    JsonObject item = new JsonObject();
                    item.add("user_info", user(String.valueOf(i), "Ci " + i, 0));
                    users.add(item);
                }
                answer.addProperty("status_code", 0);
                answer.add("user_list", users);
                // cursor 10 and has_more true make the screen ask for another page once the list's
                // end is reached.
                answer.addProperty("cursor", 10);
                answer.addProperty("has_more", true);
                answer.addProperty("keyword", "ci");
            } else {
                // Every request other than the first page is counted and answered with a non-zero
                // status code and a message.
                nextPages.incrementAndGet();
                answer.addProperty("status_code", 9);
                answer.addProperty("status_msg", "Busy");
            }
            byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
            // The length sent is the exact byte count, and try-with-resources closes the body,
            // which completes the exchange.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(out);
            }
        });
        failing.start();
        // Sets the aweme.api.host system property to this server's port, and the search requests
        // that follow are answered by it.
        System.setProperty("aweme.api.host", "localhost:" + failing.getAddress().getPort());
        try {
            ((EditText) exclude.findViewById(R.id.exclude_search_input)).setText("ci");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            RecyclerView found = exclude.findViewById(R.id.search_recycler_view);
            // The ten users plus one more row make 11 items once the first page has bound.
            MeTab.waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 11);
            found.scrollToPosition(10);
            MeTab.row(found, 0);
            // Reaching the end sends the first next-page request, which fails.
            MeTab.waitFor(() -> nextPages.get() == 1);
            // About 500 ms in all (25 rounds of 20 ms) of layout and idling; a retry made on its
            // own would push the count above 1.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                MeTab.row(found, 0);
                MeTab.idle();
            }
            // Exactly one request, so the failed page was not retried without a drag.
            assertEquals(1, nextPages.get());

            // A drag on the list tries it again.
            long now = SystemClock.uptimeMillis();
            // A press at y 600 and a move to y 400 on the list, 200 pixels apart, make a drag,
            // which alone retries the page.
            found.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
            found.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
            MeTab.waitFor(() -> nextPages.get() == 2);
        } finally {
            // Stopped even when an assertion fails, so the port is freed.
            failing.stop(0);
        }
    }

    /** The permission sheet of the published post a1, hidden from [uid] so far, opens the exclude screen. */
    private ExcludeActivity openForPublishedPost(String uid) {
        MainActivity main = MeTab.clickEntry(R.id.main_me_publish_permission);
        // The user the sheet passes in as already hidden, with a sec_uid built as in user().
        User hidden = new User();
        hidden.setUid(uid);
        hidden.setSecUid("sec" + uid);
        hidden.setNickname("Ann");
        // Shows a published post's sheet directly, with post id a1 and the hidden user; the
        // callback returns null and is not checked.
        PublishPermissionDialog.show(main.getSupportFragmentManager(),
                new PublishPermissionParams(3, Arrays.asList(hidden), 0, "a1", true, 2), (p, users, allow) -> null);
        MeTab.idle();
        PublishPermissionDialog dialog = (PublishPermissionDialog) main.getSupportFragmentManager()
                .findFragmentByTag("PublishPermissionBottomSheetDialog");
        // Clears the debounce times before clicking the sheet's item, as click() does.
        ClickDebounceUtils.viewClickTimes.clear();
        dialog.findItemView(R.id.item_exclude).performClick();
        ExcludeActivity exclude = open(shadowOf(main).getNextStartedActivityForResult());
        // The post id reaches the screen as its keyword, which ties the save to post a1.
        assertEquals("a1", exclude.getKeyword());
        return exclude;
    }

    @Test
    public void aPublishedPostsChoiceIsSavedOnTheServer() {
        server.shortVideoTools.addUser(user("2", "Bob", 0));
        // On the server, post a1 is already hidden from Ann, sec1.
        server.shortVideoTools.exclude("a1", user("1", "Ann", 1));
        ExcludeActivity exclude = openForPublishedPost("1");

        // Ann, passed in, stays first in the list; Bob comes from the server.
        RecyclerView list = exclude.findViewById(R.id.rv_exclude_list);
        assertEquals("Bob", title(list, 2));
        MeTab.row(list, 2).performClick();
        MeTab.idle();
        click(exclude, R.id.clear);
        // After the save, the server's list for a1 holds sec1 for Ann, then sec2 for Bob.
        assertEquals(Arrays.asList("sec1", "sec2"), server.shortVideoTools.excludedFrom("a1"));
        // The screen finishes once the save succeeds.
        assertTrue(exclude.isFinishing());
    }

    @Test
    public void aRefusedSaveIsToldAndChangesNothing() {
        server.shortVideoTools.exclude("a1", user("1", "Ann", 1));
        // The user the sheet passes in (uid 9) is unknown to the server, which refuses the whole list.
        ExcludeActivity exclude = openForPublishedPost("9");
        // Clear saves a list holding sec9, which the server refuses.
        click(exclude, R.id.clear);
        // The network layer makes the refusal an ApiException, whose message the screen shows.
        assertEquals("No user sec9", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the stored list as it was: only sec1.
        assertEquals(Arrays.asList("sec1"), server.shortVideoTools.excludedFrom("a1"));
        // The screen finishes even after the refusal.
        assertTrue(exclude.isFinishing());
    }

    /** A published post's sheet that has no hidden users to pass (it found none) lets the exclude screen ask the server again. */
    @Test
    public void aPublishedPostsChoiceOpenedWithNobodyStartsFromItsHiddenUsers() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_publish_permission);
        // The sheet is shown with null in place of the hidden users, so the exclude screen has to
        // ask the server itself.
        PublishPermissionDialog.show(main.getSupportFragmentManager(),
                new PublishPermissionParams(3, null, 0, "a1", true, 2), (p, users, allow) -> null);
        MeTab.idle();
        // Hidden from Ann since the sheet asked, as from another device.
        server.shortVideoTools.exclude("a1", user("1", "Ann", 1));
        PublishPermissionDialog dialog = (PublishPermissionDialog) main.getSupportFragmentManager()
                .findFragmentByTag("PublishPermissionBottomSheetDialog");
        ClickDebounceUtils.viewClickTimes.clear();
        dialog.findItemView(R.id.item_exclude).performClick();
        ExcludeActivity exclude = open(shadowOf(main).getNextStartedActivityForResult());
        // Ann arrives as a tag from that request.
        assertEquals(Arrays.asList("Ann"), tags(exclude));
        click(exclude, R.id.clear);
        // Saving with no change keeps sec1 as the only stored entry.
        assertEquals(Arrays.asList("sec1"), server.shortVideoTools.excludedFrom("a1"));
    }
}
