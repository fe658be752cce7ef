package com.ss.android.ugc.aweme.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A sheet of actions to choose from: a tap on an item calls the listener with the item's index
 * (the listener dismisses the sheet).
 */
public class ActionSheetDialog {
    private final AlertDialog.Builder builder;

    public ActionSheetDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public ActionSheetDialog setItems(String[] items, DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
