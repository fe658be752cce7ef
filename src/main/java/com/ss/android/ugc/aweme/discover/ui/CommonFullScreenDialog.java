/*
 * An AppCompatDialog that fills its window. After the normal creation it makes the status bar
 * translucent on API 21 and later, and stretches the window to match its parent in both
 * directions. The theme passed to the constructor is used unchanged.
 */
package com.ss.android.ugc.aweme.discover.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommonFullScreenDialog extends AppCompatDialog {
    public static ChangeQuickRedirect patchRedirect;

    public CommonFullScreenDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 88964).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS lets the dialog's content extend under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
