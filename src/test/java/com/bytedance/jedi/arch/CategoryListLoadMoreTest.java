package com.bytedance.jedi.arch;

import android.widget.TextView;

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
        MainActivity main = MeTab.clickEntry(R.id.main_me_music_categories);
        RecyclerView list = main.findViewById(R.id.music_category_list);
        MeTab.waitFor(() -> items(list) == 20);

        // Binding the row before the load-more footer asks for the next page, from the cursor the first one gave.
        list.scrollToPosition(19);
        MeTab.waitFor(() -> items(list) == 30);
        // The next page's items follow the first's, in the adapter and on the rows, a recycled row showing its new item.
        MusicCollectionItem last = (MusicCollectionItem) ((JediMultiTypeAdapter) ((RawAdapterDecorator) list.getAdapter())
                .getRealAdapter()).getItemAt(29);
        assertEquals("Category 29", last.mcName);
        // The list may take the new rows a frame after the adapter holds them: scroll again, and lay the list out
        // at once, until row 29 shows.
        MeTab.waitFor(() -> {
            list.scrollToPosition(29);
            MeTab.row(list, 0);
            return name(list, 29).equals("Category 29");
        });
    }
}
