/*
 * Checks that StickerPropPresenter reports a failed detail request to its view through
 * onLoadFailed. The test points the API host at an unreachable address and binds a recording view.
 * It sends a request, waits until either callback has fired, and expects only the error.
 */
package com.ss.android.ugc.aweme.sticker.prop.detail;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.sticker.model.Sticker;
import com.ss.android.ugc.aweme.sticker.model.StickerDetailResponse;
import com.ss.android.ugc.aweme.sticker.prop.fragment.StickerPropView;
import com.ss.android.ugc.effectmanager.common.task.EffectException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** A sticker's detail that can't be had reaches the view as a failure (the loaded detail is StickerPropDetailFragmentTest's, from the Me tab). */
@RunWith(RobolectricTestRunner.class)
public class StickerPropPresenterTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /**
     * Test double of StickerPropView that keeps the delivered detail or error; the favourite
     * callbacks do nothing here.
     */
    static final class View implements StickerPropView {
        StickerDetailResponse detail;
        Exception error;

        @Override
        public void onDetailLoaded(StickerDetailResponse response) {
            detail = response;
        }

        @Override
        public void onFavoriteFailed(Sticker sticker, EffectException e) {
        }

        @Override
        public void onFavoriteSuccess(Sticker sticker) {
        }

        @Override
        public void onLoadFailed(Exception e) {
            error = e;
        }
    }

    @Test
    public void unreachableServerReportsTheFailureToTheView() throws Exception {
        // Port 1 on localhost is expected to refuse the connection; the property is set before the
        // presenter is built.
        System.setProperty("aweme.api.host", "localhost:1");
        StickerPropPresenter presenter = new StickerPropPresenter(null);
        View view = new View();
        presenter.bindView(view);

        presenter.sendRequest("s7");
        // The wait ends on either outcome, so a delivered detail fails the assert instead of
        // timing out.
        MeTab.waitFor(() -> view.detail != null || view.error != null);

        assertNull(view.detail);
        assertTrue(view.error != null);
    }
}
