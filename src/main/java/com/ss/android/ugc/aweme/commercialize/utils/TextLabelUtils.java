package com.ss.android.ugc.aweme.commercialize.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.AwemeTextLabelModel;

/** Text labels of a video (ads' and others'). */
public final class TextLabelUtils {
    private TextLabelUtils() {
    }

    /** Shows the label's name in its text color on its background color; unreadable colors are left as they are. */
    public static void applyLabel(TextView textView, AwemeTextLabelModel label) {
        if (textView == null || label == null) {
            return;
        }
        textView.setText(label.getLabelName());
        Integer textColor = parse(label.getTextColor());
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        Integer bgColor = parse(label.getBgColor());
        if (bgColor != null) {
            textView.setBackgroundColor(bgColor);
        }
    }

    private static Integer parse(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
