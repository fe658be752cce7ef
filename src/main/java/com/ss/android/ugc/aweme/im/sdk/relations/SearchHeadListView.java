package com.ss.android.ugc.aweme.im.sdk.relations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;

/**
 * The search head of the select lists: the chosen contacts' avatars in a row ({@code
 * im_search_head_list}), then the search box ({@code editText}) and the cancel button that shows
 * while the keyboard is up ({@code clearBtnLyt}).
 */
public class SearchHeadListView extends LinearLayout {
    private final EditText editText;

    public SearchHeadListView(Context context) {
        this(context, null);
    }

    public SearchHeadListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.im_search_head_list_view, this, true);
        editText = findViewById(R.id.editText);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Leaves the search box: takes the focus off it and hides the keyboard, keeping the typed
     * words (the cancel button, and a scroll of the list below).
     */
    public void b() {
        editText.clearFocus();
        KeyboardUtils.hideKeyboard(editText);
    }
}
