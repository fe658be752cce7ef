/*
 * Gson-mapped, read-only share command holding a command, a second command variant and a token
 * template; it has no setters, and its fields are filled from the JSON keys in the annotations.
 */
package com.ss.android.ugc.aweme.feed.share.command;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ShareCommand implements Serializable {
    @SerializedName("command")
    private String command;
    @SerializedName("command_v2")
    private String commmandV2;
    @SerializedName("token_template")
    private String tokenTemplate;

    public final String getCommand() {
        return this.command;
    }

    public final String getCommmandV2() {
        return this.commmandV2;
    }

    public final String getTokenTemplate() {
        return this.tokenTemplate;
    }
}
