/*
 * Collects settings for the IM share dialog through chained setters that each return the builder.
 * build() then hands the builder itself to ImShareDialog, which reads its public fields. Sizes are
 * converted from dp with the stored context, so the context given to the constructor must be
 * non-null before setWidth or setHeight is called. Contacts and users are kept as alternatives,
 * and setting contacts clears users.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.framework.display.DisplayUnitUtils;
import com.ss.android.ugc.aweme.im.sdk.share.listener.ShareListener;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

public final class ShareDialogBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int height;
    private int width;
    public ShareListener firstCallback;
    public SharePackage sharer;
    public ShareListener secondCallback;
    public Context context = null;
    public String title;
    public IMContact[] contacts = null;
    public IMUser[] users = null;

    public ShareDialogBuilder(Context context) {
        this.context = context;
    }

    // The requested size is ignored; the width is always 335dp.
    public final ShareDialogBuilder setWidth(int value) {
        // The proxy receives the fixed 335 rather than the caller's value, matching the fixed
        // width set below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{335}, this, changeQuickRedirect, false, 126318);
        if (result.isSupported) {
            return (ShareDialogBuilder) result.result;
        }
        this.width = DisplayUnitUtils.dpToPx(this.context, 335.0f);
        return this;
    }

    // The requested size is ignored; the height is always 416dp.
    public final ShareDialogBuilder setHeight(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{416}, this, changeQuickRedirect, false, 126320);
        if (result.isSupported) {
            return (ShareDialogBuilder) result.result;
        }
        this.height = DisplayUnitUtils.dpToPx(this.context, 416.0f);
        return this;
    }

    public final ShareDialogBuilder setTitle(String title) {
        // A null title is stored as an empty string, so any title set through setTitle is never
        // null.
        if (title == null) {
            title = "";
        }
        this.title = title;
        return this;
    }

    public final ShareDialogBuilder setContacts(IMContact[] contacts) {
        this.contacts = contacts;
        // Clearing users keeps the dialog from seeing an earlier users array alongside the new
        // contacts.
        this.users = null;
        return this;
    }

    public final ShareDialogBuilder setFirstCallback(ShareListener shareListener) {
        this.firstCallback = shareListener;
        return this;
    }

    public final ShareDialogBuilder setSecondCallback(ShareListener shareListener) {
        this.secondCallback = shareListener;
        return this;
    }

    public final ShareDialogBuilder setSharer(SharePackage sharePackage) {
        this.sharer = sharePackage;
        return this;
    }

    public final ImShareDialog build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 126319);
        if (result.isSupported) {
            return (ImShareDialog) result.result;
        }
        // The dialog receives this builder rather than a copy of its values, and the second
        // argument is passed as null.
        return new ImShareDialog(this, null);
    }
}
