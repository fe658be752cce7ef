package com.ss.android.ugc.aweme.comment.widgets;

/** Asks focus for the GIF search field again, once the panel's views are ready for input. */
public final class SearchGifWidget$FocusRunnable implements Runnable {
    private final SearchGifWidget widget;

    public SearchGifWidget$FocusRunnable(SearchGifWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        widget.getInputView().requestFocus();
    }
}
