package com.ss.android.ugc.aweme.im.sdk.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The share dialog that {@link ShareDialogBuilder} builds: its title, the names of the contacts the
 * share goes to, a line for a message to send with it, and send and cancel. Send tells the first
 * callback the message written, cancel tells the second one.
 */
public final class ImShareDialog extends Dialog {
    private final ShareDialogBuilder builder;

    public ImShareDialog(ShareDialogBuilder builder, DefaultConstructorMarker marker) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_share_dialog);
        ((TextView) findViewById(R.id.im_share_dialog_title)).setText(builder.title);
        StringBuilder names = new StringBuilder();
        IMContact[] contacts = builder.contacts != null ? builder.contacts : builder.users;
        if (contacts != null) {
            for (IMContact contact : contacts) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(contact.getDisplayName());
            }
        }
        ((TextView) findViewById(R.id.im_share_dialog_contacts)).setText(names);
        EditText input = findViewById(R.id.im_share_dialog_input);
        findViewById(R.id.im_share_dialog_send).setOnClickListener((View v) -> {
            dismiss();
            if (builder.firstCallback != null) {
                builder.firstCallback.onShare(input.getText().toString());
            }
        });
        findViewById(R.id.im_share_dialog_cancel).setOnClickListener((View v) -> {
            dismiss();
            if (builder.secondCallback != null) {
                builder.secondCallback.onShare(input.getText().toString());
            }
        });
    }
}
