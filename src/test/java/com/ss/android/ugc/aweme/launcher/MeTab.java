package com.ss.android.ugc.aweme.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.bytedance.domino.startup.DominoInstaller;
import com.bytedance.im.core.client.IMClient;
import com.bytedance.im.core.client.callback.ResultCallback;
import com.bytedance.im.core.model.ImConversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.comment.ui.CommentListFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories;
import com.ss.android.ugc.aweme.userservice.jedi.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Steps shared by the tests of the screens that the Me tab's entries open: the server stand-in and the way there. */
public final class MeTab {
    /** The last user put into the user cache, by uid, for the whole run. */
    private static final Map<String, User> PUT_USERS = new ConcurrentHashMap<>();

    static {
        JediRepositories.getUserCache().dataSource().getPoint().observe().subscribe(put -> PUT_USERS.put(put.getFirst(), put.getSecond()));
    }

    private MeTab() {
    }

    /**
     * Starts the server stand-in on a free port and points the app at it. The app's start also makes the
     * manifest's providers (domino's installer); Robolectric leaves that to the test.
     */
    public static ApiServer startServer() throws IOException {
        Robolectric.setupContentProvider(DominoInstaller.class);
        // The user cache lasts the whole run: users an earlier test left there under the same uids would name this one's.
        // UserRepository's copy of it goes too: compared with an earlier test's user, this one's would come out as a follow change.
        JediRepositories.getUserCache().clear();
        seenUsers().clear();
        PUT_USERS.clear();
        ApiServer server = new ApiServer(0);
        System.setProperty("aweme.api.host", "localhost:" + server.port());
        return server;
    }

    public static void stopServer(ApiServer server) {
        server.stop();
        System.clearProperty("aweme.api.host");
        IMClient.inst().setSentListener(null);
        // The reset of the main looper after the test would drop the user cache's posts and leave that way stopped for good.
        settleUsers();
        // The activities the test left open are not destroyed: clear their view models (and their pages'), whose
        // repositories would go on writing their users into the user cache in the next tests.
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        for (Stage stage : EnumSet.range(Stage.CREATED, Stage.RESTARTED)) {
            for (Activity activity : monitor.getActivitiesInStage(stage)) {
                if (activity instanceof FragmentActivity) {
                    clearViewModels(((FragmentActivity) activity).getSupportFragmentManager());
                    ((FragmentActivity) activity).getViewModelStore().clear();
                }
            }
        }
    }

    /**
     * The user cache's changes reach the main thread (UserRepository's FollowStatus posts) throttled and batched on the
     * computation scheduler (in up to 200 ms), then by way of the single scheduler, for the whole run: waits on that
     * scheduler at least 300 ms and until UserRepository has taken in the last user put for each uid (the batch's task
     * that did has queued its posts by then; a put whose user its observers wrote in first has only the 300 ms), and
     * lets them arrive.
     */
    public static void settleUsers() {
        Map<String, User> seen = seenUsers();
        Observable.interval(300, 20, TimeUnit.MILLISECONDS, Schedulers.single())
                .filter(i -> PUT_USERS.entrySet().stream().allMatch(put -> seen.get(put.getKey()) == put.getValue()))
                .firstElement().timeout(30, TimeUnit.SECONDS).blockingGet();
        idle();
    }

    private static void clearViewModels(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            clearViewModels(fragment.getChildFragmentManager());
            fragment.getViewModelStore().clear();
        }
    }

    /** UserRepository's copy of the user cache, which it compares each change with. */
    private static Map<String, User> seenUsers() {
        try {
            Field repository = JediRepositories.class.getDeclaredField("userRepository");
            repository.setAccessible(true);
            return ((UserRepository) repository.get(null)).getUsersById();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The Home tab, then the tab [index] again: that tab's page is taken off screen and put back. */
    public static void homeAndBack(Activity main, int index) {
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        tabs.getChildTabViewAt(0).performClick();
        idle();
        tabs.getChildTabViewAt(index).performClick();
        idle();
    }

    /** MainActivity -> the Me tab -> a click on the entry [entryId]. */
    public static MainActivity clickEntry(int entryId) {
        return openEntry(entryId).get();
    }

    /** [clickEntry], keeping MainActivity's controller: a test that ends the activity ends its pages' event bus subscriptions. */
    public static ActivityController<MainActivity> openEntry(int entryId) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        idle();
        ((TabWidget) main.get().findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        idle();
        main.get().findViewById(entryId).performClick();
        idle();
        return main;
    }

    /** MainActivity -> the Inbox tab. */
    public static MainActivity openInbox() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        idle();
        return main;
    }

    /** Opens the profile of user [uid] from [from] by its route, blocks them there (confirming the dialog) and closes it. */
    public static void blockOnProfile(Context from, String uid) throws InterruptedException {
        assertTrue(SmartRouter.buildRoute(from, "aweme://user/profile/" + uid).open());
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, nextIntent(UserProfileActivity.class)).setup().get();
        waitFor(() -> profile.findViewById(R.id.profile_header).getVisibility() == View.VISIBLE);
        TextView block = profile.findViewById(R.id.profile_block);
        block.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Unblock".equals(block.getText().toString()));
        profile.finish();
    }

    /** MainActivity -> the Home feed -> a tap on its first video -> that video's detail page. */
    public static DetailActivity openDetail() throws InterruptedException {
        return openDetail(1);
    }

    /** [openDetail], once the Home feed shows [cells] videos. */
    public static DetailActivity openDetail(int cells) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView feed = main.findViewById(R.id.main_feed_list);
        waitFor(() -> feed.getChildCount() == cells);
        feed.getChildAt(0).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        idle();
        return detail;
    }

    /** The detail page's comment button -> the comment list, once it shows [shown] comments -> "hi" posted. */
    public static void postComment(DetailActivity detail, int shown) throws InterruptedException {
        detail.findViewById(R.id.feed_comment_container).performClick();
        idle();
        CommentListFragment comments = (CommentListFragment) detail.getSupportFragmentManager().findFragmentByTag(CommentListFragment.TAG);
        waitFor(() -> comments.getAdapter().getData().size() == shown);
        comments.publishComment("hi", () -> null);
    }

    /** The detail page the app started last -> a long press on its video -> "Not interested", once the page has let the video go -> the page closed. */
    public static void dislikeOnNextDetail() throws InterruptedException {
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle();
        DetailPageFragment page = (DetailPageFragment) ((DetailFragment) detail.get().getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        ((VideoViewHolder) page.getAdapter().getCurrentHolder()).getView().performLongClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_dislike).performClick();
        waitFor(() -> page.getAdapter().getCount() == 0);
        detail.pause().stop().destroy();
        idle();
    }

    /** MainActivity -> the Home feed -> its first video's author avatar: that author's profile. */
    public static UserProfileActivity openFeedAuthor() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView feed = main.findViewById(R.id.main_feed_list);
        waitFor(() -> feed.getChildCount() > 0);
        row(feed, 0).findViewById(R.id.avatar).performClick();
        return Robolectric.buildActivity(UserProfileActivity.class, nextIntent(UserProfileActivity.class)).setup().get();
    }

    /** The next screen the app started, which must be a [type]. */
    public static Intent nextIntent(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the background threads and then the main thread run until [condition] holds (at most 30 s, for a loaded machine). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Holds the work given to io from now until the returned latch is counted down, the way a slow answer would; the
     * caller takes the hook off (RxJavaPlugins.setIoSchedulerHandler(null), in a finally). Work given to io meanwhile
     * runs on io once released, so no scheduler made then stays held.
     */
    public static CountDownLatch holdIo() {
        CountDownLatch released = new CountDownLatch(1);
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> io.scheduleDirect(() -> {
            try {
                released.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            task.run();
        })));
        return released;
    }

    /** Waits until the IM requests sent so far are answered: the IM client answers them in order, so a fetch sent now answers last. */
    public static void awaitImRequests() throws InterruptedException {
        boolean[] answered = {false};
        IMClient.inst().fetchConversations(new ResultCallback<List<ImConversation>>() {
            @Override
            public void onSuccess(List<ImConversation> result) {
                answered[0] = true;
            }

            @Override
            public void onFailure(ImError error) {
                answered[0] = true;
            }
        });
        waitFor(() -> answered[0]);
    }

    /** Lays [list] out on a 720 x 1280 screen and gives its row at [position] (null when none shows there). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(position);
    }

    /** Lays [list] out, then a finger drags it up and lifts: its scroll listeners hear a drag each time. */
    public static void drag(RecyclerView list) {
        row(list, 0);
        long now = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, 400, 0));
    }
}
