package com.ss.android.ugc.aweme.global.config.settings;

import com.google.gson.annotations.SerializedName;

/** The server's texts about the partner app: its name, and what to say when it is missing or too old. */
public class VcdV1ConfigInfo {
    @SerializedName("app_name") private String appName;
    @SerializedName("title_not_install") private String titleNotInstall;
    @SerializedName("text_not_install") private String textNotInstall;
    @SerializedName("title_low_version") private String titleLowVersion;
    @SerializedName("text_low_version") private String textLowVersion;

    public String getAppName() { return appName; }

    public String getTitleNotInstall() { return titleNotInstall; }

    public String getTextNotInstall() { return textNotInstall; }

    public String getTitleLowVersion() { return titleLowVersion; }

    public String getTextLowVersion() { return textLowVersion; }
}
