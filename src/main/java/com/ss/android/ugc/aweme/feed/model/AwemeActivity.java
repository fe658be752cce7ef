package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The activity an item takes part in: the subtitle its decoration shows. */
public class AwemeActivity implements Serializable {
    @SerializedName("content") private Content content;

    public Content getContent() { return content; }

    /** A subtitle: its text, colour ("#rrggbb") and text size (sp). */
    public static class Content implements Serializable {
        @SerializedName("text") private String text;
        @SerializedName("color") private String color;
        @SerializedName("size") private String size;

        public String getText() { return text; }
        public String getColor() { return color; }
        public String getSize() { return size; }
    }
}
