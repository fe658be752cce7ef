/*
 * Carries the long_whitelist and short_whitelist string lists from JSON, and the getters return
 * the lists themselves, not copies.
 */
package com.ss.android.ugc.aweme.global.config.settings.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WhiteList {
    @SerializedName("long_whitelist")
    private List<String> longWhitelist;
    @SerializedName("short_whitelist")
    private List<String> shortWhitelist;

    public List<String> getLongWhitelist() {
        return longWhitelist;
    }

    public List<String> getShortWhitelist() {
        return shortWhitelist;
    }

    /**
     * Starts both lists empty, so the getters return empty lists rather than null when nothing
     * replaces them.
     */
    public WhiteList() {
        shortWhitelist = new ArrayList<>();
        longWhitelist = new ArrayList<>();
    }
}
