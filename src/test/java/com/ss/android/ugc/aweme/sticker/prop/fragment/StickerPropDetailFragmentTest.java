package com.ss.android.ugc.aweme.sticker.prop.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** A sticker's page, shown from the Me tab: its detail from the server and the favourite button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class StickerPropDetailFragmentTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /** The server's sticker "0", "Cat ears", in the favourites or not. */
    private void addCatEars(boolean favorite) {
        JsonObject sticker = new JsonObject();
        sticker.addProperty("id", "0");
        sticker.addProperty("name", "Cat ears");
        sticker.addProperty("is_favorite", favorite);
        server.shortVideoTools.addSticker(sticker);
    }

    @Test
    public void theStickerShowsAndGoesIntoTheFavourites() throws Exception {
        addCatEars(false);

        MainActivity main = MeTab.clickEntry(R.id.main_me_sticker_detail);
        TextView name = main.findViewById(R.id.sticker_prop_name);
        MeTab.waitFor(() -> "Cat ears".contentEquals(name.getText()));
        TextView favorite = main.findViewById(R.id.sticker_prop_favorite);
        assertEquals("Add to favourites", favorite.getText().toString());

        favorite.performClick();
        MeTab.idle();
        assertEquals("Remove from favourites", favorite.getText().toString());
    }

    @Test
    public void aStickerTakenOutOfTheFavouritesStaysOutWhenItsPageOpensAgain() throws Exception {
        addCatEars(true);
        MainActivity main = MeTab.clickEntry(R.id.main_me_sticker_detail);
        MeTab.waitFor(() -> "Cat ears".contentEquals(((TextView) main.findViewById(R.id.sticker_prop_name)).getText()));
        main.findViewById(R.id.sticker_prop_favorite).performClick();
        MeTab.idle();

        main.getOnBackPressedDispatcher().onBackPressed();
        MeTab.idle();
        main.findViewById(R.id.main_me_sticker_detail).performClick();
        MeTab.waitFor(() -> main.findViewById(R.id.sticker_prop_name) != null
                && "Cat ears".contentEquals(((TextView) main.findViewById(R.id.sticker_prop_name)).getText()));
        assertEquals("Add to favourites", ((TextView) main.findViewById(R.id.sticker_prop_favorite)).getText().toString());
    }
}
