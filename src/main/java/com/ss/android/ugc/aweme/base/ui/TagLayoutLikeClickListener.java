/*
 * Handles a click on one user inside a like label. After the patch checks and a fast-click filter,
 * it reports the click against the list's first user. It then logs a profile entry event and shows
 * the first-encounter toast for the position. Finally it routes to the profile of the clicked
 * user.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.router.SmartRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.feed.model.RelationLabelUser;
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils;

import java.util.List;

public final class TagLayoutLikeClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeRedirect;
  private final int position;

  private final TagLayout tagLayout;

  private final List<RelationLabelUser> users;

  /**
   * The user whose profile is opened; the click report uses users' first entry instead, so the two
   * can differ.
   */
  private final RelationLabelUser user;

  TagLayoutLikeClickListener(TagLayout tagLayout, List<RelationLabelUser> users, int position, RelationLabelUser user) {
    this.tagLayout = tagLayout;
    this.users = users;
    this.position = position;
      this.user=user;
  }

  @Override
  public final void onClick(View view) {
    ChangeQuickRedirect redirect = changeRedirect;
    if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 56955).isSupported) {
      return;
    }
      ClickAgent.onClick(view);
      TagLayout tagLayout= this.tagLayout;
      List<RelationLabelUser> users=this.users;
      int position=this.position;
      RelationLabelUser user=this.user;

      ChangeQuickRedirect layoutRedirect = TagLayout.patchRedirect;

      // The second check uses TagLayout's redirect, so the rest runs on the layout's behalf.
      boolean  isSupported = PatchProxy.proxy(new Object[]{users,position,user,view},tagLayout,layoutRedirect,false,
              56967).isSupported;

      if(isSupported){
          return;
      }
      if(ClickDebounceUtils.isFastClick(view)){
          return;
      }
      // users must not be empty, as its first entry is read without a check.
      this.tagLayout.reportLabelClick("like", users.get(0));
      // Author and to-user ids both come from the aweme's author; relation_tag is -2 when there is
      // no author.
      EventLogger.onEvent("enter_personal_detail", EventBuilder.newBuilder().addParam("enter_from", "homepage_hot").addParam("group_id", tagLayout.aweme.getAid()).addParam("author_id", tagLayout.aweme.getAuthorUid()).addParam("to_user_id", tagLayout.aweme.getAuthorUid()).addParam("relation_tag", (tagLayout.aweme.getAuthor() != null) ? tagLayout.aweme.getAuthor().getFollowStatus() : -2).addParam("enter_method", "click_label").paramsMap);
      // The toast is triggered before navigation starts.
      TagLayout.showFirstEncounterToast(AppContextManager.INSTANCE.getApplicationContext(), position, users);
      SmartRouter.buildRoute(tagLayout.getContext(), "aweme://user/profile/").withParam("uid", Long.toString(user.getUid())).withParam("sec_user_id", user.getSecUid()).withParam("enter_from", "homepage_hot").open();
    }
}
