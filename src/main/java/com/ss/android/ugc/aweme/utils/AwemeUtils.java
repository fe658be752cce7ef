package com.ss.android.ugc.aweme.utils;

import android.text.TextUtils;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.compliance.api.ComplianceManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Rules about items and users relative to the signed-in user. Follow status values: 0 not
 * following, 1 following, 2 mutual (friends), 4 requested.
 */
public final class AwemeUtils {
    private AwemeUtils() {
    }

    public static boolean isSelf(String uid) {
        return !TextUtils.isEmpty(uid) && TextUtils.equals(uid, AccountProxyService.userService().getCurUserId());
    }

    public static boolean isCurrentUser(String uid) { return isSelf(uid); }

    public static boolean isCurrentUser(User user) { return user != null && isSelf(user.getUid()); }

    public static boolean isFollowing(User user) {
        return user != null && (user.getFollowStatus() == 1 || user.getFollowStatus() == 2);
    }

    public static boolean isFriend(User user) { return user != null && user.getFollowStatus() == 2; }

    /** An enterprise account carries an enterprise verification. */
    public static boolean isEnterpriseAccount(User user) {
        return user != null && !TextUtils.isEmpty(user.getEnterpriseVerifyReason());
    }

    /** A follow button makes no sense on one's own items or on ads. */
    public static boolean blocksFollowButton(Aweme aweme) {
        return aweme != null && (aweme.isAd() || isSelf(aweme.getAuthorUid()));
    }

    /** A private account's follower count is shown only to its owner. */
    public static boolean canShowFollowerCount(User user) {
        return user != null && (!user.isSecret() || isCurrentUser(user));
    }

    /** An item the platform has restricted (taken down or limited to its author). */
    public static boolean isRestricted(Aweme aweme) {
        return aweme != null && (aweme.isProhibited() || aweme.isSelfSee());
    }

    /** Dislike is offered only for users one does not follow yet. */
    public static boolean shouldHideDislike(User user) { return user == null || isFollowing(user); }

    /** Long press is turned off while teen mode is on. */
    public static boolean isLongPressDisabled() { return ComplianceManager.getTeenModeService().isTeenModeON(); }

    /** Follow buttons are hidden while teen mode is on. */
    public static boolean isFollowHidden() { return ComplianceManager.getTeenModeService().isTeenModeON(); }

    public static boolean shouldHideFollow() { return isFollowHidden(); }

    public static String toLogString(User user) {
        if (user == null) return "user=null";
        return "uid=" + user.getUid() + ", followStatus=" + user.getFollowStatus() + ", followingCount=" + user.getFollowingCount();
    }
}
