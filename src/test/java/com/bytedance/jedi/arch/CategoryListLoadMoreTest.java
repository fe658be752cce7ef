package com.bytedance.jedi.arch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.domino.startup.DominoInstaller;
import com.bytedance.jedi.ext.adapter.decorator.RawAdapterDecorator;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import server.ApiServer;

/** A jedi list view model's load-more, on the music category list that the Me tab opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class CategoryListLoadMoreTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The app's start makes the manifest's providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(DominoInstaller.class);
        server = new ApiServer(0);
        System.setProperty("aweme.api.host", "localhost:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("aweme.api.host");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int items(RecyclerView list) {
        return ((RawAdapterDecorator) list.getAdapter()).getRealItemCount();
    }

    private static String name(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.hcy)).getText().toString();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageFromTheCursor() throws Exception {
        for (int i = 0; i < 30; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("mc_id", "mc" + i);
            item.addProperty("mc_name", "Category " + i);
            server.addMusicCollection(item);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.main_me_music_categories).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.music_category_list);
        waitFor(() -> items(list) == 20);

        // Binding the row before the load-more footer asks for the next page, from the cursor the first one gave.
        list.scrollToPosition(19);
        waitFor(() -> items(list) == 30);
        list.scrollToPosition(29);
        waitFor(() -> name(list, 29).equals("Category 29"));
    }
}
