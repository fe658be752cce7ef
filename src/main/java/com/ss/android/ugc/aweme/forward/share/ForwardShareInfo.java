/*
 * Bundles a share identifier with an Aweme and a Player, and bases equality, hashing and the text
 * form on the identifier alone. Each override first asks PatchProxy whether a replacement handles
 * the call. If the result reports isSupported, its value is returned; otherwise the code below
 * runs.
 */
package com.ss.android.ugc.aweme.forward.share;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.video.Player;

/**
 * 分享信息
 */
public final class ForwardShareInfo {
  public String shareId;
  public Aweme aweme;
  public Player playerManager;

  public static ChangeQuickRedirect changeQuickRedirect;

  public ForwardShareInfo(String shareId, Aweme aweme, Player playerManager) {
    this.shareId = shareId;
    this.aweme = aweme;
    this.playerManager = playerManager;
  }

  @Override public boolean equals(Object other) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {other}, this, changeQuickRedirect, false, 111049);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }

    if (this == other) {
      return true;
    } else if (other instanceof ForwardShareInfo) {
      ForwardShareInfo forwardShareInfo = (ForwardShareInfo) other;
      // Only shareId is compared, and TextUtils.equals treats two null ids as equal; aweme and
      // playerManager play no part in equality.
      return TextUtils.equals(this.shareId, forwardShareInfo.shareId);
    } else {
      return false;
    }
  }

  @Override public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 111048);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // Requires a non-null shareId. Objects that are equal by shareId hash alike, which keeps
    // hash-based collections consistent with equals.
    return this.shareId.hashCode();
  }

  @Override public String toString() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 111051);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }

    return "ForwardShareInfo{"
        + "mShareId='"
        + shareId
        + '\''
        + ", mAweme="
        + aweme
        + ", mPlayerManager="
        + playerManager
        + '}';
  }
}
