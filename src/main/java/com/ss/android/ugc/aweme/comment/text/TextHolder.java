/*
 * Holds one public text string that callers can replace.
 */
package com.ss.android.ugc.aweme.comment.text;

public final class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
