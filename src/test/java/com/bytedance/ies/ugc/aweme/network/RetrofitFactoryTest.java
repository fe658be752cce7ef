/*
 * A Robolectric test of the Retrofit that RetrofitFactory builds, run against one ApiServer for
 * the whole class. The server's address is set in aweme.api.host before any test runs and cleared
 * after all of them. The test votes twice on item 7002 through ReportApi. The first vote
 * completes, and the second is expected to fail; its cause is unwrapped by ExceptionCompat into an
 * ApiServerException that carries the server's error code and message.
 */
package com.bytedance.ies.ugc.aweme.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.base.api.ExceptionCompat;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.ugc.aweme.report.api.ReportApi;

import java.util.concurrent.ExecutionException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RetrofitFactoryTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(0);
        System.setProperty("aweme.api.host", "localhost:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("aweme.api.host");
    }

    /**
     * Each call gets a newly built ReportApi, made from Api.API_HOST.
     */
    private static ReportApi reportApi() {
        return RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false).createBuilder(Api.API_HOST).build()
                .create(ReportApi.class);
    }

    @Test
    public void serverErrorComesBackAsApiServerException() throws Exception {
        // The first vote on 7002 must succeed, since get rethrows any failure and would end the
        // test here. This vote sets up the repeat vote below.
        reportApi().voteForCommunityDiscipline("7002", 1).get();
        try {
            reportApi().voteForCommunityDiscipline("7002", 2).get();
            fail();
        } catch (ExecutionException e) {
            ApiServerException error = (ApiServerException) ExceptionCompat.getCompatibleException(e);
            // Error code 2 and this message are what the test expects from the server for a second
            // vote on the same item.
            assertEquals(2, error.getErrorCode());
            assertEquals("Item 7002 has already been voted on", error.getMessage());
        }
    }
}
