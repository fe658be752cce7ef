package com.ss.android.ugc.aweme.utils;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/** What an avatar with a verification badge shows: the avatar and the user's verification facts. */
public class UserVerify {
    private final UrlModel avatarThumb;
    private final String customVerify;
    private final String enterpriseVerifyReason;
    private final int verificationType;
    private final String weiboVerify;

    public UserVerify(UrlModel avatarThumb, String customVerify, String enterpriseVerifyReason, int verificationType,
                      String weiboVerify) {
        this.avatarThumb = avatarThumb;
        this.customVerify = customVerify;
        this.enterpriseVerifyReason = enterpriseVerifyReason;
        this.verificationType = verificationType;
        this.weiboVerify = weiboVerify;
    }

    public UrlModel getAvatarThumb() { return avatarThumb; }
    public String getCustomVerify() { return customVerify; }
    public String getEnterpriseVerifyReason() { return enterpriseVerifyReason; }
    public int getVerificationType() { return verificationType; }
    public String getWeiboVerify() { return weiboVerify; }
}
