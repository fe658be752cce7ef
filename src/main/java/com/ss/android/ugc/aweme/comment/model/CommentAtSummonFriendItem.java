/*
 * Gson-mapped holder for a label, a user, segment positions and a type, plus a static converter
 * that builds one from a SummonFriendItem.
 */
package com.ss.android.ugc.aweme.comment.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.challenge.model.Segment;
import com.ss.android.ugc.aweme.friends.model.SummonFriendItem;

import java.util.List;

public class CommentAtSummonFriendItem {
   public static ChangeQuickRedirect changeQuickRedirect;
   public String label;
   @SerializedName("user_info")
   public CommentAtUser mUser;
   @SerializedName("position")
   public List<Segment> segments;
   /**
    * Starts at 1; the converter overwrites it with the source item's type.
    */
   public int type = 1;

   public static CommentAtSummonFriendItem toCommentAtSummonFriendItem(SummonFriendItem item) {
      // When the patch proxy reports the call as supported, its result replaces the whole
      // conversion below.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, (Object)null, changeQuickRedirect, true, '\uf9ae');
      if (result.isSupported) {
         return (CommentAtSummonFriendItem)result.result;
      } else {
         CommentAtSummonFriendItem atItem = new CommentAtSummonFriendItem();
         atItem.label = item.label;
         // The segment list is shared by reference with the source item, so later changes to
         // either list show in both.
         atItem.segments = item.segments;
         atItem.type = item.type;
         // The user is converted separately through the CommentAtUser companion rather than
         // assigned directly.
         atItem.mUser = CommentAtUser.Companion.toCommentAtUser(item.mUser);
         return atItem;
      }
   }
}
