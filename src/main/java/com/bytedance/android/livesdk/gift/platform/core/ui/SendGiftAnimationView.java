/*
 * Builds a RelativeLayout that inflates a fixed layout and keeps references to its sender name,
 * gift icon, gift name and combo count views. comboCountView and context are public fields, so
 * outside code reads them directly. A WeakHandler on the main looper is created with this view as
 * its callback target.
 */
package com.bytedance.android.livesdk.gift.platform.core.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.android.live.core.widget.HSImageView;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.common.utility.collection.WeakHandler.IHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SendGiftAnimationView extends RelativeLayout implements IHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView comboCountView;
    public Context context;
    private HSImageView giftIcon;
    private TextView giftNameView;
    private Handler handler;
    private TextView senderNameView;

    /**
     * Receives the messages delivered through handler; the body is empty, so they cause nothing
     * here.
     */
    public void handleMsg(Message message) {
    }

    public SendGiftAnimationView(Context context) {
        this(context, null);
    }

    public SendGiftAnimationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SendGiftAnimationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        // Created before the PatchProxy check, so the handler exists even when the inflation below
        // is skipped.
        this.handler = new WeakHandler(Looper.getMainLooper(), this);
        // When the redirect is supported, inflation is skipped and all four view fields stay null.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31544).isSupported) {
            View.inflate(this.context, 2131693303, this);
            this.senderNameView = (TextView) findViewById(2131171869);
            this.giftIcon = (HSImageView) findViewById(2131167177);
            this.giftNameView = (TextView) findViewById(2131167409);
            this.comboCountView = (TextView) findViewById(2131167497);
        }
    }
}
