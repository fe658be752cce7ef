/*
 * Handles a click on a comment or repost label for a TagLayout. After the patch checks and a
 * fast-click filter, it reports the click against the label's first user, if there is one. It then
 * hands the label type to the optional callback.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.model.RelationLabelUser;
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils;

import java.util.List;

public final class TagLayoutCommentClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeRedirect;
  private final TagLayout tagLayout;
  private final  List<RelationLabelUser> users;

  private final int type;
  private final TagLayout.ClickCallback listener;

  TagLayoutCommentClickListener(TagLayout tagLayout, List<RelationLabelUser> users, int type, TagLayout.ClickCallback listener) {
    this.tagLayout=tagLayout;
      this.users=users;
      this.type=type;
      this.listener=listener;
  }

  @Override
  public final void onClick(View view) {
    ChangeQuickRedirect redirect= changeRedirect;
    boolean  isSupport =PatchProxy.proxy(new Object[]{view},this,redirect,false,56958).isSupported;
      if(isSupport){
          return;
      }
      ClickAgent.onClick(view);

      TagLayout tagLayout1=this.tagLayout;
      List<RelationLabelUser> users=this.users;
      int type=this.type;
      TagLayout.ClickCallback listener=this.listener;
      ChangeQuickRedirect layoutRedirect=TagLayout.patchRedirect;
      // The second check uses TagLayout's redirect, so the rest runs on the layout's behalf.
      boolean  isSupported =PatchProxy.proxy(new Object[]{users,type,listener,view},tagLayout1,layoutRedirect,false,56986).isSupported;
      if(isSupported){
          return;
      }
      if(ClickDebounceUtils.isFastClick(view)){
          return;
      }
      // The report needs a first user, so an empty list skips it, but the callback below still
      // runs.
      if(users.size()>0){
          String  labelType;
          // Type 4 is the comment label, anything else is reported as a repost
          if(type== 4){
              labelType="comment";
          }  else{
              labelType="repost";
          }

          tagLayout1.reportLabelClick(labelType,users.get(0));
      }
      if(listener!=null){
          // No user list is passed on, only the label type.
          listener.onAction(type,null);

      }
  }
}
