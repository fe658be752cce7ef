package com.ss.android.ugc.aweme.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.common.model.BaseListModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.moment.detail.MomentDetailPresenter;
import com.ss.android.ugc.aweme.moment.list.MomentDetailResponse;
import com.ss.android.ugc.aweme.moment.list.MomentListModel;
import com.ss.android.ugc.aweme.moment.view.MomentDetailView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** A moment's detail (MomentDetailPresenter) and its videos page by page (MomentListModel), from the server. */
@RunWith(RobolectricTestRunner.class)
public class MomentDetailTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.discover.addMoment("m1", JsonParser.parseString("{\"moment_id\":\"m1\"}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    @Test
    public void presenterShowsTheDetailOrTheError() throws Exception {
        List<Object> shown = new ArrayList<>();
        MomentDetailPresenter presenter = new MomentDetailPresenter();
        presenter.bindView(new MomentDetailView() {
            @Override
            public void showDetail(MomentDetailResponse response) {
                shown.add(response);
            }

            @Override
            public void showError(Exception e) {
                shown.add(e);
            }
        });

        presenter.sendRequest("m1");
        MeTab.waitFor(() -> shown.size() == 1);
        assertTrue(shown.get(0) instanceof MomentDetailResponse);

        presenter.sendRequest("m2");
        MeTab.waitFor(() -> shown.size() == 2);
        assertTrue(String.valueOf(shown.get(1)), shown.get(1) instanceof Exception);
    }

    @Test
    public void listLoadsMoreFromTheCursorUntilNoneAreLeft() throws Exception {
        for (int i = 1; i <= 25; i++) {
            JsonObject aweme = new JsonObject();
            aweme.addProperty("aweme_id", "a" + i);
            server.discover.addMomentAweme("m1", aweme);
        }
        MomentListModel model = new MomentListModel();

        model.sendRequest(BaseListModel.REFRESH, "m1");
        MeTab.waitFor(() -> model.getItems() != null);
        assertEquals(20, model.getItems().size());
        assertTrue(model.isHasMore());

        model.sendRequest(BaseListModel.LOAD_MORE, "m1");
        MeTab.waitFor(() -> model.getItems().size() == 25);
        Aweme last = model.getItems().get(24);
        assertEquals("a25", last.getAid());
        assertFalse(model.isHasMore());
    }
}
