/*
 * Modal loading dialog. On construction it inflates its layout, ignores outside touches for
 * cancelling and sizes its window to 57 dp square, converted to pixels for the screen density.
 */
package com.ss.android.ugc.aweme.compliance.protection.widgets

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.bytedance.common.utility.UIUtils

// Raw resource ids: the dialog style and the loading layout.
public class LoadingDialog(context: Context) : Dialog(context, 2131494019) {
  init {
    setContentView(LayoutInflater.from(context).inflate(2131690266, null))
    setCanceledOnTouchOutside(false)
    val window = getWindow()
    // With no window, the size is left unset.
    if (window != null) {
      val attributes = window.getAttributes()
      attributes.height = UIUtils.dip2Px(context, 57.0F).toInt()
      attributes.width = UIUtils.dip2Px(context, 57.0F).toInt()
      window.setAttributes(attributes)
    }
  }
}
