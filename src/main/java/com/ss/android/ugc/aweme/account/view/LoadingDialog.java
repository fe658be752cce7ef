/*
 * Modal loading dialog. onCreate inflates a layout with a container, a spinner and a text view,
 * tints the spinner, and shows the text only for a non-empty message. show fades the container in
 * over 300 ms. container is assigned only in onCreate, which Dialog runs during the first show.
 * dismiss closes the dialog only when none of three patch redirects takes the call.
 */
package com.ss.android.ugc.aweme.account.view;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog with a progress bar and an optional message, faded in when shown.
 */
public final class LoadingDialog extends Dialog {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Read only in onCreate, so the text must be given to the constructor; no later change reaches
     * the view.
     */
    private String message;
    private LinearLayout container;

    public LoadingDialog(final Context context) {
        super(context, 2131493567);
    }

    public LoadingDialog(final Context context, final String message) {
        this(context);
        this.message = message;
    }

    @Override
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50017).isSupported) {
            return;
        }
        // super.dismiss is reached only when neither the DismissGuard redirect nor this class's
        // static redirect claims the call; either one alone keeps the dialog open.
        if (!PatchProxy.proxy(new Object[]{this}, null, DismissGuard.quickRedirect, true, 50014).isSupported) {
            if (!PatchProxy.proxy(new Object[]{this}, null, quickRedirect, true, 50016).isSupported) {
                super.dismiss();
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 50015).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131689716);
        this.container = (LinearLayout) findViewById(2131167384);
        ProgressBar progressBar = (ProgressBar) findViewById(2131167385);
        DmtTextView loading = (DmtTextView) findViewById(2131167383);
        // MULTIPLY blends the resolved color into the indeterminate spinner drawable.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(getContext(), 2131625527), PorterDuff.Mode.MULTIPLY);
        // Outside touches never close the dialog; cancelling by back key follows the Dialog
        // default.
        setCanceledOnTouchOutside(false);

        // Null and empty strings both count as empty, so either one hides the text view.
        final boolean isMessageEmpty = TextUtils.isEmpty(this.message);
        if (loading != null) {
            if (!isMessageEmpty) {
                loading.setVisibility(View.VISIBLE);
                loading.setText(this.message);
            } else {
                // GONE rather than INVISIBLE, so a missing message takes no space in the layout.
                loading.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50018).isSupported) {
            return;
        }
        super.show();

        // This runs after super.show so that onCreate has already found container. Each show
        // restarts the fade from fully transparent.
        ObjectAnimator.ofFloat(this.container, "alpha", 0.0f, 1.0f)
                .setDuration(300)
                .start();
    }
}
