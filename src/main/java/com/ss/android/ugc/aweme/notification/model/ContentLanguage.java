package com.ss.android.ugc.aweme.notification.model;

import com.google.gson.annotations.SerializedName;

public class ContentLanguage {
    @SerializedName("en_name")
    public String englishName;
    @SerializedName("code")
    public String languageCode;
    @SerializedName("local_name")
    public String localName;
}
