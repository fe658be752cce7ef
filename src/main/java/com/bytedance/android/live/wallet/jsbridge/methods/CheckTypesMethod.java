package com.bytedance.android.live.wallet.jsbridge.methods;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.Map;
import org.json.JSONObject;

/**
 * The web page's "check types" call of the wallet: which of the asked types are supported, each
 * name mapped to a flag, answered to the page under "result".
 */
public class CheckTypesMethod {
    /** The page's side of the bridge call. */
    public interface Callback {
        void onResult(JSONObject result);

        void onFailure(Throwable error);
    }

    private final Callback callback;

    public CheckTypesMethod(Callback callback) {
        this.callback = callback;
    }

    /** Merges the flags that [types] gives into [result] and answers the page. */
    public Disposable check(Observable<Map<String, Boolean>> types, JSONObject result) {
        return types.subscribe(new CheckTypesResultConsumer(this, result), new CheckTypesErrorConsumer(this));
    }

    void finishWithResult(JSONObject result) {
        callback.onResult(result);
    }

    void finishWithFailure() {
        finishWithFailure(new IllegalStateException("no types"));
    }

    void finishWithFailure(Throwable error) {
        callback.onFailure(error);
    }
}
