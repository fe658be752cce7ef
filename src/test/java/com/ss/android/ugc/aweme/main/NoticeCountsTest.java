/*
 * Checks the static badge rule in NoticeCounts against counts set through NoticeStatusHelper. The
 * steps depend on each other's state: a count of 2 for type 11 alone gives no badge. Adding 998
 * gives a badge with 2 + 1 = 3 unread. Marking 998 read hides 11 again. Type 101 then shows a
 * badge by itself.
 */
package com.ss.android.ugc.aweme.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.notice.api.NoticeStatusHelper;

import org.junit.Test;

/** The home badge rule: type 11 counts only together with 998; 101 and 12 count alone. */
public class NoticeCountsTest {
    @Test
    public void badgeFollowsTheUnreadCounts() {
        NoticeStatusHelper.updateCount(11, 2);
        assertFalse(NoticeCounts.hasAnyNoticeBadge());
        NoticeStatusHelper.updateCount(998, 1);
        assertTrue(NoticeCounts.hasAnyNoticeBadge());
        // 3 is the 2 from type 11 plus the 1 from type 998.
        assertEquals(3, NoticeCounts.getUnreadNoticeCount());
        NoticeStatusHelper.markNoticeRead(998);
        assertFalse(NoticeCounts.shouldShowNotice(11));
        NoticeStatusHelper.updateCount(101, 4);
        assertTrue(NoticeCounts.hasAnyNoticeBadge());
        assertTrue(NoticeCounts.needShowNotice(101));
    }
}
