/*
 * Describes a text label as Gson reads it: a kind, its text, two colour strings and a hollow-text
 * flag, all read only through getters.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A text label on a feed item, with its colours (as "#RRGGBB" strings). */
public class AwemeTextLabelModel implements Serializable {
    @SerializedName("label_type") private int labelType;
    @SerializedName("label_name") private String labelName;
    /**
     * Kept as text and not parsed here, and null when the key is absent.
     */
    @SerializedName("text_color") private String textColor;
    @SerializedName("bg_color") private String bgColor;
    /**
     * False unless the JSON sets it.
     */
    @SerializedName("is_ad_hollow_text") private boolean adHollowText;

    public int getLabelType() { return labelType; }
    public String getLabelName() { return labelName; }
    public String getTextColor() { return textColor; }
    public String getBgColor() { return bgColor; }
    public boolean isAdHollowText() { return adHollowText; }
}
