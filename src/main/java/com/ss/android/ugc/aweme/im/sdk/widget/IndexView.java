package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The index bar beside a contact list: one letter per section, top to bottom. The letter of the
 * section that the list shows on top is marked.
 */
public class IndexView extends LinearLayout {
    private static final int NORMAL_COLOR = 0xFF8A8B91;
    private static final int CURRENT_COLOR = 0xFFFE2C55;

    private final List<Integer> sectionStarts = new ArrayList<>();

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /** The sections: their letters and, for each, the list position of its first row. */
    public void setIndex(@Nullable List<String> letters, @Nullable List<Integer> starts) {
        removeAllViews();
        sectionStarts.clear();
        if (letters == null || starts == null) {
            return;
        }
        for (int i = 0; i < letters.size() && i < starts.size(); i++) {
            TextView letter = new TextView(getContext());
            letter.setText(letters.get(i));
            letter.setGravity(Gravity.CENTER);
            letter.setTextColor(NORMAL_COLOR);
            addView(letter);
            sectionStarts.add(starts.get(i));
        }
    }

    /** Marks the section that holds the list row at position (counted without the list's headers). */
    public void setRecycleViewPos(int position) {
        int index = -1;
        for (int i = 0; i < sectionStarts.size(); i++) {
            if (sectionStarts.get(i) <= position) {
                index = i;
            }
        }
        setCurrentIndex(index);
    }

    /** Marks the section at index; -1 marks none. */
    public void setCurrentIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? CURRENT_COLOR : NORMAL_COLOR);
        }
    }
}
