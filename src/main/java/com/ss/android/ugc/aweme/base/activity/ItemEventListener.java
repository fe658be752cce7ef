package com.ss.android.ugc.aweme.base.activity;

import android.view.View;

/**
 * Takes what the user does on an item of a list: the action's code (for a user card 100 follow or
 * unfollow, 101 open the profile, 102 remove the card, 103 the card was shown), the item, its position,
 * the view that was acted on and a note such as how it was reached.
 */
public interface ItemEventListener {
    void onItemAction(int actionType, Object item, int position, View view, String extra);
}
