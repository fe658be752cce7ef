package com.ss.android.ugc.aweme.discover.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.R;

/**
 * The notice bar that the notification and profile pages show above their content: a title, a tap
 * on which confirms the notice, and a close button that dismisses it. What each does is the
 * callback's.
 */
public class NoticeView extends LinearLayout {
    /** The bar's actions; a page implements those it takes. */
    public interface NoticeActionCallback {
        default void onNoticeShow() {
        }

        /** The bar was tapped. */
        default void onConfirm() {
        }

        default void onAction() {
        }

        /** The close button was tapped. */
        default void onDismiss() {
        }

        default void onCancel() {
        }

        default void onNoticeClose() {
        }

        default void onDeleteConfirmed() {
        }

        default void onDeleteCancelled() {
        }
    }

    private final TextView titleTextView;
    private NoticeActionCallback callback;
    private boolean closed;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.discover_bar_background);
        LayoutInflater.from(context).inflate(R.layout.discover_notice_view, this, true);
        titleTextView = findViewById(R.id.discover_notice_title);
        setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
                callback.onAction();
                // The first commit's listeners pair it with onNoticeClose: the account-link bar's confirm.
                callback.onNoticeShow();
            }
        });
        findViewById(R.id.discover_notice_close).setOnClickListener(v -> {
            if (callback != null) {
                callback.onDismiss();
                callback.onCancel();
                callback.onNoticeClose();
            }
        });
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setTitleText(CharSequence title) {
        titleTextView.setText(title);
    }

    /** Whether the bar was ever closed (set GONE), even if it was made INVISIBLE again since. */
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == GONE) {
            closed = true;
        }
    }

    public void setOnInternalClickListener(NoticeActionCallback callback) {
        this.callback = callback;
    }

    /** Shows the bar. */
    public void show() {
        setVisibility(VISIBLE);
    }
}
