/*
 * Relation label built by copying nickname, label info, user id and count from a comment's
 * existing relation label.
 */
package com.ss.android.ugc.aweme.comment.model;

import com.ss.android.ugc.aweme.feed.model.RelationDynamicLabel;

class RelationLabelCopy extends RelationDynamicLabel {
   final Comment comment;

   RelationLabelCopy(Comment comment) {
      super();
      this.comment = comment;
      // Requires comment.relationLabel to be non-null.
      this.setNickname(comment.relationLabel.getNickname());
      this.setLabelInfo(comment.relationLabel.getLabelInfo());
      this.setUserId(comment.relationLabel.getUserId());
      this.setCount(comment.relationLabel.getCount());
   }
}
