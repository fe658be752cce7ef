/*
 * Robolectric tests of CheckTypesMethod.check, which takes an Observable of flag maps and a page's
 * JSONObject and reports through the Callback given to its constructor. The callback only stores
 * what it gets, in answer or in failure. Each test reads those fields right after check returns,
 * so the asserts rely on the callback having run by then.
 */
package com.bytedance.android.live.wallet.jsbridge.methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckTypesMethodTest {
    private JSONObject answer;
    private Throwable failure;

    /**
     * JUnit makes a new instance for each test, so each test gets its own method, and answer and
     * failure start null.
     */
    private final CheckTypesMethod method = new CheckTypesMethod(new CheckTypesMethod.Callback() {
        @Override
        public void onResult(JSONObject result) {
            answer = result;
        }

        @Override
        public void onFailure(Throwable error) {
            failure = error;
        }
    });

    /** The flags overwrite the page's own keys and go back under "result". */
    @Test
    public void flagsAreMergedUnderResult() throws Exception {
        JSONObject result = new JSONObject().put("alipay", false).put("page", "wallet");
        method.check(Observable.just(Collections.singletonMap("alipay", true)), result);
        // alipay is false in the page's JSON and true in the flags, and the flag wins. page is not
        // among the flags, so it keeps its value.
        assertEquals(true, answer.getJSONObject("result").getBoolean("alipay"));
        assertEquals("wallet", answer.getJSONObject("result").getString("page"));
        assertNull(failure);
    }

    @Test
    public void aFailedCheckIsAFailure() {
        IllegalStateException error = new IllegalStateException("offline");
        method.check(Observable.<Map<String, Boolean>>error(error), new JSONObject());
        // The same error object comes back through onFailure, and onResult is never called.
        assertEquals(error, failure);
        assertNull(answer);
    }
}
