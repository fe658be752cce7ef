/*
 * Handles a click on a friend-follow label. After the patch checks and a fast-click filter, it
 * reports the click against the first user. With exactly one user, it logs a profile entry event
 * and routes to that user's profile. With more, it opens a digg list dialog of all of them.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.router.SmartRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.feed.model.RelationLabelUser;
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils;

import java.util.List;

public final class TagLayoutFriendFollowClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeRedirect;
  private final TagLayout tagLayout;
  private final List<RelationLabelUser> users;

  TagLayoutFriendFollowClickListener(TagLayout tagLayout, List<RelationLabelUser> users) {
      this.tagLayout=tagLayout;
      this.users=users;
  }

  @Override
  public final void onClick(View view) {
      ChangeQuickRedirect redirect = changeRedirect;
      boolean isSupported = PatchProxy.proxy(new Object[]{view},this,redirect,false,56957).isSupported;
      if(isSupported){
          return;
      }
      ClickAgent.onClick(view);
      TagLayout tagLayout1=this.tagLayout;
      List<RelationLabelUser> users =this.users;
      ChangeQuickRedirect layoutRedirect = TagLayout.patchRedirect;
      // The second check uses TagLayout's redirect, so the rest runs on the layout's behalf.
      boolean isSupport = PatchProxy.proxy(new Object[]{users,view},tagLayout1,layoutRedirect,false,56968).isSupported;
      if(!isSupport){
          if(ClickDebounceUtils.isFastClick(view)){
              return;
          }
          // users must not be empty, as the first entry is read without a check; it is both the
          // reported user and the profile opened.
          RelationLabelUser user=users.get(0);
          tagLayout1.reportLabelClick("friend_follow",user);
          // A single friend opens the profile directly, several open the list dialog
          if(users.size()==1){

              // The event's author and to-user ids are both the aweme's author. relation_tag falls
              // back to -2 when the aweme has no author.
              EventLogger.onEvent("enter_personal_detail", EventBuilder.newBuilder().addParam("enter_from", "homepage_hot").addParam("group_id", tagLayout1.aweme.getAid()).addParam("author_id", tagLayout1.aweme.getAuthorUid()).addParam("to_user_id", tagLayout1.aweme.getAuthorUid()).addParam("relation_tag", (tagLayout1.aweme.getAuthor() != null) ? tagLayout1.aweme.getAuthor().getFollowStatus() : -2)
                      .addParam("enter_method", "click_label").paramsMap);
              // The uid is sent as a decimal string alongside the sec uid, and enter_from matches
              // the event above.
              SmartRouter.buildRoute(tagLayout1.getContext(), "aweme://user/profile/").withParam("uid", Long.toString(user.getUid())).withParam("sec_user_id", user.getSecUid()).withParam("enter_from", "homepage_hot").open();

          } else{
              // Unlike the like-label dialog, this one gets a non-zero extra argument and a
              // different list name.
              new LabelDiggListDialog(tagLayout1.context, 2131493847,users,"homepage_hot","friend_follow_list",2131562884).show();
          }
      }

  }
}
