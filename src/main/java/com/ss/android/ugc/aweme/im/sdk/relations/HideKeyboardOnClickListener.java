/*
 * Reports every click to ClickAgent. Only for the relations view's clear button does it also empty
 * and unfocus the search field, then hide the soft keyboard.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HideKeyboardOnClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final RelationsView relationsView;

  HideKeyboardOnClickListener(RelationsView relationsView) {
    this.relationsView = relationsView;
  }

  @Override
  public final void onClick(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 124029).isSupported) {
      return;
    }
    ClickAgent.onClick(view);
    if (view.equals(this.relationsView.clearButton)) {
      // Setting empty text fires the field's TextWatchers. If SearchTextWatcher is one of them, it
      // restores the full contact list and hides the clear button.
      this.relationsView.searchEditText.setText("");
      this.relationsView.searchEditText.clearFocus();
      Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
      // patchable lookup of the input method service
      PatchProxyResult result = PatchProxy.proxy(new Object[]{applicationContext, "input_method"}, null, InputMethodRedirectHolder.changeQuickRedirect, true, 124028);
      Object service;
      if (result.isSupported) {
        service = result.result;
      } else {
        service = applicationContext.getSystemService("input_method");
      }
      InputMethodManager inputMethodManager = (InputMethodManager) service;
      if (inputMethodManager != null) {
        // The search field's window token identifies which window's keyboard to hide.
        inputMethodManager.hideSoftInputFromWindow(this.relationsView.searchEditText.getWindowToken(), 0);
      }
    }
  }
}
