/*
 * Gson-bound parameters holding a single tag string and a list of type names.
 */
package com.bytedance.android.live.wallet.jsbridge.methods;

import com.google.gson.annotations.SerializedName;

import java.util.List;

final class TypeTagParams {
    @SerializedName("tag")
    public String tag;
    @SerializedName("type")
    public List<String> type;
}
