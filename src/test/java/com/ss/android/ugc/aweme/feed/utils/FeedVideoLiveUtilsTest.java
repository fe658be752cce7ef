package com.ss.android.ugc.aweme.feed.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.LivePlayActivity;
import com.bytedance.android.livesdk.chatroom.indicator.shortterm.ShortTermIndicator;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class FeedVideoLiveUtilsTest {
    private ApiServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = MeTab.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeTab.idle();
    }

    @After
    public void stop() {
        MeTab.stopServer(server);
    }

    private static Aweme itemBy(long roomId) {
        User author = new User();
        author.setUid("1");
        author.setSecUid("sec-1");
        author.setRoomId(roomId);
        Aweme aweme = new Aweme();
        aweme.setAid("100");
        aweme.setAuthor(author);
        return aweme;
    }

    /** The live button's way: the author's room opens, and two quick touches show its indicators' count. */
    @Test
    public void liveButtonOpensTheAuthorsRoom() {
        FeedVideoLiveUtils.a(main, itemBy(7));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getLongExtra(LivePlayActivity.EXTRA_ROOM_ID, 0));

        LivePlayActivity room = Robolectric.buildActivity(LivePlayActivity.class, intent).setup().get();
        ViewGroup titleBar = room.findViewById(R.id.title_bar_container);
        TextView indicator = (TextView) titleBar.getChildAt(titleBar.getChildCount() - 1);
        assertEquals(View.GONE, indicator.getVisibility());
        ViewGroup shortTerm = room.findViewById(R.id.sti_container);
        View touches = shortTerm.getChildAt(shortTerm.getChildCount() - 1);
        for (int i = 0; i < 2; i++) {
            long now = SystemClock.uptimeMillis();
            touches.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        }
        MeTab.idle();
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals("图标数量：0", indicator.getText().toString());

        room.roomContext.getShortTermIndicators().onNext(Collections.singletonList(new ShortTermIndicator(3)));
        MeTab.idle();
        assertEquals("图标数量：1", indicator.getText().toString());
    }

    @Test
    public void anAuthorWhoIsNotLiveOpensNoRoom() {
        FeedVideoLiveUtils.a(main, itemBy(0));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
