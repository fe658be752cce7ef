/*
 * Lets a notification list be redrawn in full, in one start-to-end range, or in several IndexRange
 * spans at once.
 */
package com.ss.android.ugc.aweme.notification.view;

import java.util.List;

public interface NotificationListCallback {

    public static final class IndexRange {
        public int start;
        public int end;

        public IndexRange(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    void refresh();

    void updateItems(List<IndexRange> list);

    void updateRange(int start, int end);
}
