/*
 * Shows or hides a badge icon in an ImageView, chosen either from a session user kind or from an
 * IMUser's verification data, and holds the checks those choices rest on. setVerifyIcon tries
 * organization, then enterprise, then general verification, and the first match picks the
 * drawable. setUserTypeIcon uses the same three drawables for MUSICIAN, ENTERPRISE and OTHER. A
 * view with no badge is set INVISIBLE rather than GONE, so it keeps its layout space.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.im.sdk.abtest.IMUIOptimizeExperiment02;
import com.ss.android.ugc.aweme.im.sdk.conversation.ImManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.stranger.BaseSessionAction.SessionUserKind;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

public final class VerifyBadgeUtils {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Both arguments must be non-null. The view is used at once, and a switch on a null enum
     * throws NullPointerException.
     */
    public static void setUserTypeIcon(ImageView imageView, SessionUserKind sessionUserKind) {
        if (PatchProxy.proxy(new Object[]{imageView, sessionUserKind}, null, quickRedirect, true, 125926).isSupported) {
            return;
        }
        // The view is made visible first, so each matched case only sets the image, and the
        // default case hides it again.
        imageView.setVisibility(View.VISIBLE);
        switch (sessionUserKind) {
            case MUSICIAN:
                imageView.setImageResource(2130841445);
                break;
            case ENTERPRISE:
                imageView.setImageResource(2130841447);
                break;
            case OTHER:
                imageView.setImageResource(2130841419);
                break;
            default:
                imageView.setVisibility(View.INVISIBLE);
                break;
        }
        // In the experiment group, ENTERPRISE and OTHER are hidden after their image is set, so
        // MUSICIAN is the only kind that stays visible. For example, ENTERPRISE sets its drawable
        // and then becomes INVISIBLE.
        if (IMUIOptimizeExperiment02.INSTANCE.isExperimentGroup() && (sessionUserKind == SessionUserKind.ENTERPRISE || sessionUserKind == SessionUserKind.OTHER)) {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns true exactly when a badge is left visible. The order of checks matters: a user with
     * verification type 2 and an empty enterprise reason gets the organization drawable, even if
     * the general check would also pass.
     */
    public static boolean setVerifyIcon(ImageView imageView, IMUser iMUser) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageView, iMUser}, null, quickRedirect, true, 125925);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        imageView.setVisibility(View.VISIBLE);
        if (isOrganizationVerified(iMUser)) {
            imageView.setImageResource(2130841445);
            return true;
        } else if (isEnterpriseVerified(iMUser)) {
            imageView.setImageResource(2130841447);
            return true;
        } else if (isVerifiedUser(iMUser)) {
            imageView.setImageResource(2130841419);
            return true;
        } else {
            imageView.setVisibility(View.INVISIBLE);
            return false;
        }
    }

    /**
     * Delegates to the IM service from ImManager.createImService. A null user gives false without
     * calling the service.
     */
    public static boolean isVerifiedUser(IMUser iMUser) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iMUser}, null, quickRedirect, true, 125927);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (iMUser == null || !ImManager.createImService().isUserVerified(iMUser)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Organization means verification type 2 with an empty enterprise reason. Any non-empty reason
     * makes this false, so it can never be true together with isEnterpriseVerified.
     */
    public static boolean isOrganizationVerified(IMUser iMUser) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iMUser}, null, quickRedirect, true, 125924);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (iMUser == null || !TextUtils.isEmpty(iMUser.getEnterpriseVerifyReason()) || iMUser.getVerificationType() != 2) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Any non-empty enterprise verify reason counts, whatever the verification type.
     */
    public static boolean isEnterpriseVerified(IMUser iMUser) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iMUser}, null, quickRedirect, true, 125922);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (iMUser == null || TextUtils.isEmpty(iMUser.getEnterpriseVerifyReason())) {
            return false;
        } else {
            return true;
        }
    }
}
