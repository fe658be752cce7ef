/*
 * Rx success handler for a CheckTypesMethod call. It merges the emitted name-to-Boolean map into
 * the result object, then finishes with that object wrapped under "result".
 */
package com.bytedance.android.live.wallet.jsbridge.methods;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.Map;

import org.json.JSONObject;

public final class CheckTypesResultConsumer implements Consumer<Map<String, Boolean>> {
    public static ChangeQuickRedirect changeRedirect;
    final CheckTypesMethod owner;
    /**
     * Filled in place, and a map key already present is overwritten; for example {a=true} gives
     * {"result":{"a":true}}.
     */
    final JSONObject result;

    CheckTypesResultConsumer(CheckTypesMethod owner, JSONObject result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void accept(Map<String, Boolean> map) throws Exception {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeRedirect, false, 16602).isSupported) {
            // A null map finishes with the no-argument failure instead of an empty result.
            if (map == null) {
                this.owner.finishWithFailure();
            } else {
                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    this.result.put(entry.getKey(), entry.getValue());
                }

                JSONObject response = new JSONObject();
                response.put("result", this.result);
                this.owner.finishWithResult(response);
            }
        }
    }
}
