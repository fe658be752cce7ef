/*
 * Handles a click on a like label. After the patch checks and a fast-click filter, it reports the
 * click against the first user. If the like-list experiment allows it and a callback exists, the
 * callback gets the position and users. Otherwise a digg list dialog of those users opens and the
 * first-encounter toast is shown.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.experiment.CommentLikeListExp;
import com.ss.android.ugc.aweme.feed.model.RelationLabelUser;
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils;

import java.util.List;

public final class TagLayoutDiggListClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeRedirect;

  private final TagLayout tagLayout;

  private final List<RelationLabelUser> users;

  private final int position;
  private final TagLayout.ClickCallback listener;

  TagLayoutDiggListClickListener(TagLayout tagLayout, List<RelationLabelUser> users, TagLayout.ClickCallback listener, int position) {
    this.tagLayout = tagLayout;
      this.users=users;
      this.listener = listener;
      this.position=position;
  }

  @Override
  public final void onClick(View view) {
      ChangeQuickRedirect redirect = changeRedirect;
      boolean isSupported = PatchProxy.proxy(new Object[]{view},this,redirect,false,56956).isSupported;
      if(isSupported){
          return;
      }
      ClickAgent.onClick(view);
      TagLayout tagLayout1=this.tagLayout;
      List<RelationLabelUser> users =this.users;
      TagLayout.ClickCallback listener = this.listener;
      int position = this.position;
      ChangeQuickRedirect layoutRedirect = TagLayout.patchRedirect;
      // The second check uses TagLayout's redirect, so the rest runs on the layout's behalf.
      boolean isSupport = PatchProxy.proxy(new Object[]{users,listener,position,view},tagLayout1,layoutRedirect,false,56998).isSupported;
      if(!isSupport){
          if(ClickDebounceUtils.isFastClick(view)){
              return;
          }
          // users must not be empty here, since the first entry is taken without a check.
          tagLayout1.reportLabelClick("like",users.get(0));
          boolean canShowLikeList=CommentLikeListExp.canShowLikeList(tagLayout1.aweme);
          if(canShowLikeList&&listener!=null){
              listener.onAction(position,users);
          }else {
              new LabelDiggListDialog(tagLayout1.context, 2131493847,users,"homepage_hot","like_label_list",0).show();
              TagLayout.showFirstEncounterToast(AppContextManager.INSTANCE.getApplicationContext(), position,users);
          }
      }

  }
}
