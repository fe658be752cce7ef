/*
 * Runs after a list update and first asks the session list to lay itself out again. It then checks
 * whether a notice view sits almost level with a second view below it, and shows or hides the
 * notice view to match. Each nested step has its own PatchProxy check for the class whose logic it
 * runs inline. Those steps are the observer's, then the fragment's, and a handled check skips the
 * rest of that level.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.view.View;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.im.sdk.conversation.ImManager;

public final class NoticeLayoutAdjuster implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SessionListObserver observer;

    NoticeLayoutAdjuster(SessionListObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 122140).isSupported) {
            SessionListObserver observer = this.observer;
            if (!PatchProxy.proxy(new Object[0], observer, SessionListObserver.changeQuickRedirect, false, 122141).isSupported) {
                // requestLayout only schedules a layout pass, so the tops read below still come
                // from the last completed layout.
                observer.listFragment.recyclerView.requestLayout();
                SessionListFragment sessionListFragment = observer.listFragment;
                // The visibility check runs only for the old notice layout style, and only while
                // the fragment's root view exists.
                if (!PatchProxy.proxy(new Object[0], sessionListFragment, SessionListFragment.changeQuickRedirect, false, 122151).isSupported && ImManager.getInstance().getMainProxy().isOldNoticeStructStyle() && sessionListFragment.rootView != null) {
                    View findViewById = sessionListFragment.rootView.findViewById(2131171708);
                    View findViewById2 = sessionListFragment.rootView.findViewById(2131170410);
                    // A GONE second view has no useful position, so nothing changes then.
                    if (findViewById != null && findViewById2 != null && findViewById2.getVisibility() != View.GONE) {
                        int top = findViewById.getTop();
                        // A positive gap of 1 to 3 px counts as overlap and hides the first view
                        // while keeping its space. For example, tops 100 and 102 give 2, so it
                        // becomes INVISIBLE, and tops 100 and 110 give 10, so it becomes VISIBLE.
                        // A gap of 0 or less leaves visibility as it is.
                        int top2 = findViewById2.getTop() - top;
                        if (top2 > 0 && top2 <= 3) {
                            UIUtils.setViewVisibility(findViewById, 4);
                        } else if (top2 > 3) {
                            UIUtils.setViewVisibility(findViewById, 0);
                        }
                    }
                }
            }
        }
    }
}
