/*
 * Handles a click on a partially visible label. It gives a patch on the listener and then one on
 * TagLayout a chance to take over. Otherwise it ignores fast repeat clicks, logs and reports the
 * click, and opens the exclude page for the layout's aweme. The route carries the aweme id, a
 * from-tag flag and the current allow-recommend value.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.router.SmartRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils;

public final class ExcludeTagClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeRedirect;
 private final  TagLayout tagLayout;

  ExcludeTagClickListener(TagLayout tagLayout) {
     this.tagLayout=tagLayout;
  }
  @Override
  public final void onClick(View v) {
      ChangeQuickRedirect redirectCheckerParams = changeRedirect;
         boolean isSupported = PatchProxy.proxy(new Object[]{v}, this, redirectCheckerParams, false, 56953).isSupported;
      if(isSupported){
          return;
      }
          ClickAgent.onClick(v);
          TagLayout tagLayout1 = this.tagLayout;
         // The second check uses TagLayout's redirect, so the remaining body runs as if it were a
         // TagLayout method.
         boolean isSupport =  PatchProxy.proxy(new Object[]{v}, tagLayout1, TagLayout.patchRedirect, false, 56982).isSupported;
      if(!isSupport){
          if(ClickDebounceUtils.isFastClick(v)){
              return;
          }
          EventLogger.onEventV3("partially_visible_label_click");
          ExceptionReporter.report("ExcludeTag", "exclude tag clicked");
          // The allow-recommend value is read from the status, so the route opens only when a
          // status exists; otherwise the click is still logged and reported.
          if (tagLayout1.aweme.getStatus() != null) {
              SmartRouter.buildRoute(tagLayout1.context, ("//publish/exclude")).withParam("extra_aweme_id", tagLayout1.aweme.getAid()).withParam("extra_from_tag", true).withParam("extra_current_allow_recommend", tagLayout1.aweme.getStatus().getAllowRecommend()).open();
          }
      }
  }
}
