/*
 * Hosts one video in a label's horizontal row adapter inside a real activity. It checks the
 * profile route opened by the author's avatar and name, and how often the adapter's shown callback
 * fires. The list is measured and laid out by hand, so its first child is the bound row without
 * waiting for a frame.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.commerce.sdk.seeding.adapter.LabelHorizontalSlideAdapter;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import server.ApiServer;

/** A label's row of videos (no first-commit page hosts it yet): its author opens the profile route. */
@RunWith(RobolectricTestRunner.class)
public class LabelHorizontalSlideAdapterTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /** The avatar and the name open the author's profile; a video tells that it shows only the first time. */
    @Test
    public void authorOpensTheProfileAndEachVideoShowsOnce() {
        // A started MainActivity supplies the context and records the activities its views start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        List<Aweme> shown = new ArrayList<>();
        // The callback records every video the adapter reports as shown; the adapter's first
        // argument is null here.
        LabelHorizontalSlideAdapter adapter = new LabelHorizontalSlideAdapter(null, aweme -> {
            shown.add(aweme);
            return Unit.INSTANCE;
        });
        // Author uid 42 and sec_uid s42 fill the profile route checked below.
        adapter.items.add(new Gson().fromJson("{\"aweme_id\":\"7\",\"desc\":\"Nice\",\"video\":{\"width\":9,\"height\":16},"
                + "\"author\":{\"uid\":\"42\",\"sec_uid\":\"s42\",\"nickname\":\"Ann\"}}", Aweme.class));
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        main.setContentView(list);
        layout(list);
        View row = list.getChildAt(0);
        row.findViewById(R.id.iv_avatar).performClick();
        // getNextStartedActivity takes the intent off the queue, so the next check reads the name
        // tap's own start.
        assertEquals("aweme://user/profile/42?sec_user_id=s42", shadowOf(main).getNextStartedActivity().getDataString());
        row.findViewById(R.id.commerce_user_name).performClick();
        assertEquals("aweme://user/profile/42?sec_user_id=s42", shadowOf(main).getNextStartedActivity().getDataString());
        // Rebinds the same video at position 0; the shown count must stay at one.
        adapter.notifyItemChanged(0);
        layout(list);
        assertEquals(1, shown.size());
    }

    /**
     * Measures exactly at 1080 by 1920 and lays out at that size, so the rows are created and
     * bound at once.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
