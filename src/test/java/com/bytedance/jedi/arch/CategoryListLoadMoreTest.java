package com.bytedance.jedi.arch;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.jedi.ext.adapter.JediMultiTypeAdapter;
import com.bytedance.jedi.ext.adapter.decorator.RawAdapterDecorator;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

import static org.junit.Assert.assertEquals;

/** A jedi list view model's load-more, on the music category list that the Me tab opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class CategoryListLoadMoreTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private static int items(RecyclerView list) {
        return ((RawAdapterDecorator) list.getAdapter()).getRealItemCount();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageFromTheCursor() throws Exception {
        for (int i = 0; i < 30; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("mc_id", "mc" + i);
            item.addProperty("mc_name", "Category " + i);
            server.addMusicCollection(item);
        }
        MainActivity main = MeTab.clickEntry(R.id.main_me_music_categories);
        RecyclerView list = main.findViewById(R.id.music_category_list);
        MeTab.waitFor(() -> items(list) == 20);

        // Binding the row before the load-more footer asks for the next page, from the cursor the first one gave.
        list.scrollToPosition(19);
        MeTab.waitFor(() -> items(list) == 30);
        // The next page's items follow the first's. (What a recycled row shows is not checked here: under load a
        // rebound row's deferred render can keep its old item; see README.)
        MusicCollectionItem last = (MusicCollectionItem) ((JediMultiTypeAdapter) ((RawAdapterDecorator) list.getAdapter())
                .getRealAdapter()).getItemAt(29);
        assertEquals("Category 29", last.mcName);
    }
}
