/*
 * Builds the view for one barrage entry and fills it from that entry's data. createBarrageView
 * picks a concrete BaseBarrageView subclass from BarrageImageInfo.dataType. When the entry is a
 * BarrageItem, it then binds that view type inline: avatar, display name, description text, tags
 * and the right-hand view. Before each built-in stage it asks PatchProxy whether a patch handles
 * that stage, using the factory's changeQuickRedirect or the view's own, and skips the stage when
 * one does. Visibility choices depend on BarrageRightViewStartegyExperiment.showRightView() and on
 * the author's follow and self status, and every path returns the created view.
 */
package com.ss.android.ugc.aweme.familiar.barrage

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.base.ui.TagLayout
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.emoji.utils.text.EmojiTextHelper
import com.ss.android.ugc.aweme.experiment.FeedLabelStyle
import com.ss.android.ugc.aweme.familiar.experiment.BarrageRightViewStartegyExperiment
import com.ss.android.ugc.aweme.familiar.model.DiggInfo
import com.ss.android.ugc.aweme.familiar.model.BarrageImageInfo
import com.ss.android.ugc.aweme.familiar.model.BarrageItem
import com.ss.android.ugc.aweme.familiar.utils.FamiliarTagUtils
import com.ss.android.ugc.aweme.familiar.widget.BarrageTagLayout
import com.ss.android.ugc.aweme.familiar.widget.setBarrageTag
import com.ss.android.ugc.aweme.familiar.widget.FamiliarCommentBarrageView
import com.ss.android.ugc.aweme.familiar.widget.FamiliarDefaultBarrageView
import com.ss.android.ugc.aweme.familiar.widget.FamiliarLabelBarrageView
import com.ss.android.ugc.aweme.familiar.widget.FamiliarRelationBarrageView
import com.ss.android.ugc.aweme.familiar.widget.FamiliarReplyBarrageView
import com.ss.android.ugc.aweme.familiar.widget.FamiliarUserBarrageView
import com.ss.android.ugc.aweme.familiar.widget.FamiliarUserCircleView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.RelationDynamicLabel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.utils.AwemeUtils

/**
 * Holds no instance state, so one factory can be shared; each call creates and binds a fresh view
 * and keeps no reference to it.
 */
class BarrageViewFactory {

    companion object {
        /**
         * Passed to the PatchProxy.proxy calls made on this factory's behalf; JvmField exposes it
         * as a plain static field rather than a companion property.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Never returns null: if PatchProxy reports a patched result, that result is cast and returned
     * as is; otherwise a view is built, bound when possible, and returned even when binding stops
     * early.
     */
    fun createBarrageView(context: Context, barrage: BarrageImageInfo): BaseBarrageView<*> {
        // If the patch layer reports isSupported, its result replaces the whole method, including
        // view creation and binding.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, barrage), this, changeQuickRedirect, false, 95414)
        if (proxyResult.isSupported) {
            return proxyResult.result as BaseBarrageView<*>
        }
        // Unknown dataType values fall back to the default view, so a new type shows up as a plain
        // author card instead of failing; for example dataType 7 yields
        // FamiliarDefaultBarrageView.
        val familiarDefaultBarrageView: BaseBarrageView<*> = when (barrage.dataType) {
            0 -> FamiliarDefaultBarrageView(context)
            1 -> FamiliarCommentBarrageView(context)
            2 -> FamiliarUserCircleView(context)
            // No binding branch below matches FamiliarRelationBarrageView, so an entry with
            // dataType 3 is returned as freshly constructed.
            3 -> FamiliarRelationBarrageView(context)
            10 -> FamiliarLabelBarrageView(context)
            11 -> FamiliarReplyBarrageView(context)
            12 -> FamiliarUserBarrageView(context)
            else -> FamiliarDefaultBarrageView(context)
        }
        // This second proxy guards the bind stage only; if a patch takes it over, the view created
        // above is still returned, but none of the built-in binding below runs.
        if (!PatchProxy.proxy(arrayOf<Any?>(familiarDefaultBarrageView, barrage), this, changeQuickRedirect, false, 95413).isSupported) {
            // Each branch needs both the right view class and a BarrageItem; a plain
            // BarrageImageInfo with a matching dataType gets an unbound view.
            if (familiarDefaultBarrageView is FamiliarDefaultBarrageView && barrage is BarrageItem) {
                val familiarDefaultBarrageView2: FamiliarDefaultBarrageView = familiarDefaultBarrageView
                val barrageItem: BarrageItem = barrage
                // Each view class has its own changeQuickRedirect, so a patch can replace one view
                // type's binding without touching the others.
                if (!PatchProxy.proxy(arrayOf<Any?>(barrageItem), familiarDefaultBarrageView2, FamiliarDefaultBarrageView.changeQuickRedirect, false, 96618).isSupported) {
                    if (barrageItem == null) {
                        return familiarDefaultBarrageView
                    }
                    val aweme: Aweme? = barrageItem.aweme
                    // Without an aweme there is no author, tag or description to show, so the view
                    // is returned with whatever its layout defaults are.
                    if (aweme == null) {
                        return familiarDefaultBarrageView
                    }
                    // The personal_homepage event type forces the tag-view layout even when the
                    // experiment is off. In that layout mTagView is shown only when
                    // FamiliarTagUtils gives a tag type other than -1, and the default tag is
                    // always hidden.
                    if (BarrageRightViewStartegyExperiment.showRightView() || barrageItem.videoItemParams?.mEventType == "personal_homepage") {
                        if (FamiliarTagUtils.getTagType(aweme) != -1) {
                            familiarDefaultBarrageView2.mTagView.setVisibility(View.VISIBLE)
                            familiarDefaultBarrageView2.mTagView.bind(barrageItem.videoItemParams)
                        } else {
                            familiarDefaultBarrageView2.mTagView.setVisibility(View.GONE)
                        }
                        familiarDefaultBarrageView2.mDefaultTagView.setVisibility(View.GONE)
                    } else if (!BarrageRightViewStartegyExperiment.showRightView() && aweme.getAwemeType() != 2) {
                        familiarDefaultBarrageView2.mDefaultTagView.setVisibility(View.VISIBLE)
                        familiarDefaultBarrageView2.mDefaultTagView.bind(barrageItem.videoItemParams)
                        familiarDefaultBarrageView2.mTagView.setVisibility(View.GONE)
                    }
                    // Called with the aweme id in both the default and label branches, after the
                    // tag views are decided.
                    BarrageTagLayout.setBarrageTag(aweme.getAid())
                    // mAuthor is stored on the view so its later logic can read the same user that
                    // was bound here.
                    familiarDefaultBarrageView2.mAuthor = aweme.getAuthor()
                    val user: User? = familiarDefaultBarrageView2.mAuthor
                    if (user != null) {
                        // The remark name wins over the nickname when it is non-empty. For
                        // example, remark "Mom" with nickname "ann_92" shows "Mom".
                        RemoteImageLoader.bindImage(familiarDefaultBarrageView2.mAvatarIv as RemoteImageView, user.getAvatarThumb())
                        if (!TextUtils.isEmpty(user.getRemarkName())) {
                            familiarDefaultBarrageView2.mNameTv.setText(user.getRemarkName())
                        } else {
                            familiarDefaultBarrageView2.mNameTv.setText(user.getNickname())
                        }
                        // The info line always starts with the " · " separator, and
                        // appendExtraInfo adds the aweme-specific text after it.
                        val sb = StringBuilder()
                        sb.append(" · ")
                        familiarDefaultBarrageView2.appendExtraInfo(sb, aweme)
                        familiarDefaultBarrageView2.mInfoTv.setText(sb)
                        // The right view appears only when all three hold: the experiment is on,
                        // the author is not followed, and the author is not the current user. Any
                        // one failing hides it.
                        if (!BarrageRightViewStartegyExperiment.showRightView() || AwemeUtils.isFollowing(user) || AwemeUtils.isSelf(user.getUid())) {
                            familiarDefaultBarrageView2.mRightView.setVisibility(View.GONE)
                        } else {
                            familiarDefaultBarrageView2.mRightView.setVisibility(View.VISIBLE)
                        }
                        // A new global layout listener is added on each bind that reaches this
                        // point, and only when the author is non-null.
                        if (!PatchProxy.proxy(arrayOf<Any?>(), familiarDefaultBarrageView2, FamiliarDefaultBarrageView.changeQuickRedirect, false, 96612).isSupported) {
                            familiarDefaultBarrageView2.mRootView.getViewTreeObserver().addOnGlobalLayoutListener(FamiliarDefaultBarrageView.GlobalLayoutListener(familiarDefaultBarrageView2))
                        }
                    }
                    // An empty description falls back to a fixed string resource so the line is
                    // never blank.
                    if (!TextUtils.isEmpty(aweme.getDesc())) {
                        familiarDefaultBarrageView2.mDescTv.setText(aweme.getDesc())
                    } else {
                        familiarDefaultBarrageView2.mDescTv.setText(familiarDefaultBarrageView2.mContext.getResources().getText(2131559833))
                    }
                    // Emoji parsing runs after setText because it works on the text already in the
                    // TextView.
                    EmojiTextHelper.parseEmoji(familiarDefaultBarrageView2.mDescTv as TextView)
                }
            } else if (familiarDefaultBarrageView is FamiliarCommentBarrageView && barrage is BarrageItem) {
                val familiarCommentBarrageView: FamiliarCommentBarrageView = familiarDefaultBarrageView
                val barrageItem2: BarrageItem = barrage
                // The whole comment binding is skipped when the item has no comment, leaving every
                // field of the view untouched.
                if (!PatchProxy.proxy(arrayOf<Any?>(barrageItem2), familiarCommentBarrageView, FamiliarCommentBarrageView.changeQuickRedirect, false, 96428).isSupported && barrageItem2 != null) {
                    if (barrageItem2.comment != null) {
                        familiarCommentBarrageView.comment = barrageItem2.comment
                        val comment: Comment? = familiarCommentBarrageView.comment
                        val user2: User? = comment?.getUser()
                        RemoteImageLoader.bindImage(familiarCommentBarrageView.avatarView as RemoteImageView, user2?.getAvatarThumb())
                        val sb2 = StringBuilder()
                        // The name TextView gets only the commenter's name here; the ": " suffix
                        // is added below only when there is no reply target.
                        if (!TextUtils.isEmpty(user2?.getRemarkName())) {
                            sb2.append(user2?.getRemarkName())
                        } else {
                            sb2.append(user2?.getNickname())
                        }
                        val charSequence: CharSequence? = comment?.getReplyToUserName()
                        var str: String? = null
                        // With a reply target, the colon moves to the reply name. For example, Ann
                        // replying to Bob shows "Ann" then "Bob: ", while Ann without a target
                        // shows "Ann: ".
                        if (!TextUtils.isEmpty(charSequence)) {
                            familiarCommentBarrageView.mReplyIv.setVisibility(View.VISIBLE)
                            familiarCommentBarrageView.mReplyNameTv.setVisibility(View.VISIBLE)
                            val textView: TextView = familiarCommentBarrageView.mReplyNameTv
                            val charSequence2: String? = comment?.getReplyToUserName()
                            if (charSequence2 != null) {
                                val sb3 = StringBuilder()
                                sb3.append(charSequence2)
                                sb3.append(": ")
                                str = sb3.toString()
                            }
                            textView.setText(str)
                        } else {
                            sb2.append(": ")
                            familiarCommentBarrageView.mReplyIv.setVisibility(View.GONE)
                            familiarCommentBarrageView.mReplyNameTv.setVisibility(View.GONE)
                        }
                        // The name text is set only after the branch above, because the branch may
                        // still append ": " to the builder.
                        familiarCommentBarrageView.mNameTv.setText(sb2)
                        familiarCommentBarrageView.mDescTv.setText(comment?.getText())
                        EmojiTextHelper.parseEmoji(familiarCommentBarrageView.mDescTv as TextView)
                    }
                }
            } else if (familiarDefaultBarrageView is FamiliarUserCircleView && barrage is BarrageItem) {
                val familiarUserCircleView: FamiliarUserCircleView = familiarDefaultBarrageView
                val barrageItem3: BarrageItem = barrage
                // Only the avatar is bound for this view type; no name or text is set.
                if (!PatchProxy.proxy(arrayOf<Any?>(barrageItem3), familiarUserCircleView, FamiliarUserCircleView.changeQuickRedirect, false, 96433).isSupported && barrageItem3 != null) {
                    val authorInfo: DiggInfo? = barrageItem3.digg
                    // mCurUser and the avatar change only when the digg has a user, so an item
                    // without one leaves the previous values in place.
                    if (authorInfo != null && authorInfo.user != null) {
                        familiarUserCircleView.mCurUser = barrageItem3.digg?.user
                        RemoteImageLoader.bindImage(familiarUserCircleView.avatarView as RemoteImageView, familiarUserCircleView.mCurUser?.getAvatarThumb())
                    }
                }
            } else if (familiarDefaultBarrageView is FamiliarLabelBarrageView && barrage is BarrageItem) {
                val familiarLabelBarrageView: FamiliarLabelBarrageView = familiarDefaultBarrageView
                val barrageItem5: BarrageItem = barrage
                // charSequence4 starts as an empty string, so the description stays empty if the
                // item has no aweme and no patch supplies text.
                if (!PatchProxy.proxy(arrayOf<Any?>(barrageItem5), familiarLabelBarrageView, FamiliarLabelBarrageView.changeQuickRedirect, false, 96389).isSupported) {
                    var charSequence4: String? = ""
                    if (barrageItem5 == null) {
                        return familiarDefaultBarrageView
                    }
                    // The author and the name lookups each have their own proxy, so a patch can
                    // replace how the author or the name is chosen without replacing the rest of
                    // the binding.
                    val authorResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(barrageItem5), familiarLabelBarrageView, FamiliarLabelBarrageView.changeQuickRedirect, false, 96390)
                    val author: User?
                    if (authorResult.isSupported) {
                        author = authorResult.result as User?
                    } else {
                        author = barrageItem5.aweme?.getAuthor()
                    }
                    familiarLabelBarrageView.mAuthor = author
                    // The avatar comes from the item's avatarThumb(), not from the author resolved
                    // above, so the two may differ.
                    RemoteImageLoader.bindImage(familiarLabelBarrageView.avatarView as RemoteImageView, barrageItem5.avatarThumb())
                    val nameTv: TextView = familiarLabelBarrageView.mNameTv
                    val nameResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(barrageItem5), familiarLabelBarrageView, FamiliarLabelBarrageView.changeQuickRedirect, false, 96391)
                    val name: String?
                    if (nameResult.isSupported) {
                        name = nameResult.result as String?
                    } else {
                        val labelAuthor: User? = familiarLabelBarrageView.mAuthor
                        // With no author, the name is empty and mDividerTv keeps whatever text it
                        // had before.
                        if (labelAuthor != null) {
                            // The divider reads " · " only when the right view is shown
                            if (BarrageRightViewStartegyExperiment.showRightView() && !AwemeUtils.isFollowing(labelAuthor) && !AwemeUtils.isSelf(labelAuthor.getUid())) {
                                familiarLabelBarrageView.mDividerTv.setText(" · ")
                            } else {
                                familiarLabelBarrageView.mDividerTv.setText(" :")
                            }
                            if (!TextUtils.isEmpty(labelAuthor.getRemarkName())) {
                                name = labelAuthor.getRemarkName() ?: ""
                            } else {
                                name = labelAuthor.getNickname() ?: ""
                            }
                        } else {
                            name = ""
                        }
                    }
                    nameTv.setText(name)
                    val textView3: TextView = familiarLabelBarrageView.mDescTv
                    // The description also has its own proxy; without a patch it uses the aweme
                    // description, or the same fallback resource as the default view when that is
                    // empty.
                    val descResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(barrageItem5), familiarLabelBarrageView, FamiliarLabelBarrageView.changeQuickRedirect, false, 96388)
                    if (descResult.isSupported) {
                        charSequence4 = descResult.result as String?
                    } else {
                        val aweme4: Aweme? = barrageItem5.aweme
                        if (aweme4 != null) {
                            if (!TextUtils.isEmpty(aweme4.getDesc())) {
                                charSequence4 = aweme4.getDesc()
                            } else {
                                charSequence4 = familiarLabelBarrageView.mContext.getResources().getText(2131559833).toString()
                            }
                        }
                    }
                    textView3.setText(charSequence4)
                    EmojiTextHelper.parseEmoji(familiarLabelBarrageView.mDescTv as TextView)
                    // Returning here happens after the name and description are set, so only the
                    // labels, tag view and right view keep their previous state.
                    val aweme5: Aweme? = barrageItem5.aweme
                    if (aweme5 == null) {
                        return familiarDefaultBarrageView
                    }
                    val relationLabel2: RelationDynamicLabel? = aweme5.getRelationLabel()
                    // Labels appear only for a relation label of type 5 that has at least one
                    // video label; any other case hides mLabelLayout.
                    if (relationLabel2 != null && relationLabel2.getType() == 5 && aweme5.getVideoLabels() != null && aweme5.getVideoLabels().size > 0) {
                        // The layout height is set before bindLabels: 28dp when FeedLabelStyle
                        // chooses the new label style, and 20dp otherwise.
                        if (FeedLabelStyle.shouldShowNewLabel(aweme5)) {
                            val layoutParams3: ViewGroup.LayoutParams = familiarLabelBarrageView.mLabelLayout.getLayoutParams()
                            layoutParams3.height = UIUtils.dip2Px(familiarLabelBarrageView.getContext(), 28.0f).toInt()
                            familiarLabelBarrageView.mLabelLayout.setLayoutParams(layoutParams3)
                        } else {
                            val layoutParams4: ViewGroup.LayoutParams = familiarLabelBarrageView.mLabelLayout.getLayoutParams()
                            layoutParams4.height = UIUtils.dip2Px(familiarLabelBarrageView.getContext(), 20.0f).toInt()
                            familiarLabelBarrageView.mLabelLayout.setLayoutParams(layoutParams4)
                        }
                        familiarLabelBarrageView.mLabelLayout.bindLabels(aweme5, aweme5.getVideoLabels(), TagLayout.defaultParam)
                        familiarLabelBarrageView.mLabelLayout.setVisibility(View.VISIBLE)
                    } else {
                        familiarLabelBarrageView.mLabelLayout.setVisibility(View.GONE)
                    }
                    // Unlike the default view, mTagView here does not depend on the experiment;
                    // only the tag type decides, with -1 meaning hidden.
                    if (FamiliarTagUtils.getTagType(aweme5) != -1) {
                        familiarLabelBarrageView.mTagView.bind(barrageItem5.videoItemParams)
                        familiarLabelBarrageView.mTagView.setVisibility(View.VISIBLE)
                    } else {
                        familiarLabelBarrageView.mTagView.setVisibility(View.GONE)
                    }
                    BarrageTagLayout.setBarrageTag(aweme5.getAid())
                    // These branches match the divider rule above: the right view is visible only
                    // when the experiment is on and the author is neither followed nor the current
                    // user.
                    if (!BarrageRightViewStartegyExperiment.showRightView() || AwemeUtils.isFollowing(familiarLabelBarrageView.mAuthor)) {
                        familiarLabelBarrageView.mRightView.setVisibility(View.GONE)
                    } else if (AwemeUtils.isSelf(familiarLabelBarrageView.mAuthor?.getUid())) {
                        familiarLabelBarrageView.mRightView.setVisibility(View.GONE)
                    } else {
                        familiarLabelBarrageView.mRightView.setVisibility(View.VISIBLE)
                    }
                }
            } else if (familiarDefaultBarrageView is FamiliarReplyBarrageView && barrage is BarrageItem) {
                val familiarReplyBarrageView: FamiliarReplyBarrageView = familiarDefaultBarrageView
                val barrageItem6: BarrageItem = barrage
                if (!PatchProxy.proxy(arrayOf<Any?>(barrageItem6), familiarReplyBarrageView, FamiliarReplyBarrageView.changeQuickRedirect, false, 96381).isSupported) {
                    if (barrageItem6 == null) {
                        return familiarDefaultBarrageView
                    }
                    // mComment and mUser are both taken from the item, so mUser is null whenever
                    // the comment is null.
                    familiarReplyBarrageView.mComment = barrageItem6.comment
                    familiarReplyBarrageView.mUser = barrageItem6.comment?.getUser()
                    RemoteImageLoader.bindImage(familiarReplyBarrageView.avatarView as RemoteImageView, barrageItem6.avatarThumb())
                    val textView4: TextView = familiarReplyBarrageView.mNameTv
                    val user3: User? = familiarReplyBarrageView.mUser
                    var charSequence5: CharSequence? = ""
                    // The name follows the same remark-over-nickname rule, but no ": " is appended
                    // here, unlike the comment view.
                    textView4.setText(if (!TextUtils.isEmpty(user3?.getRemarkName())) user3?.getRemarkName() else user3?.getNickname())
                    val charSequence6: CharSequence? = familiarReplyBarrageView.mComment?.getReplyToUserName()
                    // The reply name is shown raw, without the ": " suffix the comment view adds.
                    if (!TextUtils.isEmpty(charSequence6)) {
                        familiarReplyBarrageView.mReplyNameTv.setText(familiarReplyBarrageView.mComment?.getReplyToUserName())
                        familiarReplyBarrageView.mReplyIv.setVisibility(View.VISIBLE)
                        familiarReplyBarrageView.mReplyNameTv.setVisibility(View.VISIBLE)
                    } else {
                        familiarReplyBarrageView.mReplyIv.setVisibility(View.GONE)
                        familiarReplyBarrageView.mReplyNameTv.setVisibility(View.GONE)
                    }
                    val textView5: TextView = familiarReplyBarrageView.mDescTv
                    // The text falls back to an empty string both when there is no comment and
                    // when the comment's text is null, so setText never receives null here.
                    if (barrageItem6.comment != null) {
                        charSequence5 = barrageItem6.comment?.getText()
                        if (charSequence5 == null) {
                            charSequence5 = ""
                        }
                    }
                    textView5.setText(charSequence5)
                    EmojiTextHelper.parseEmoji(familiarReplyBarrageView.mDescTv as TextView)
                }
            } else if (familiarDefaultBarrageView is FamiliarUserBarrageView && barrage is BarrageItem) {
                val familiarUserBarrageView: FamiliarUserBarrageView = familiarDefaultBarrageView
                val barrageItem7: BarrageItem = barrage
                if (!PatchProxy.proxy(arrayOf<Any?>(barrageItem7), familiarUserBarrageView, FamiliarUserBarrageView.changeQuickRedirect, false, 96398).isSupported) {
                    if (barrageItem7 == null) {
                        return familiarDefaultBarrageView
                    }
                    // A patch for this lookup supplies the liked user; otherwise the digg's user
                    // is used, which is null when there is no digg.
                    val userResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(barrageItem7), familiarUserBarrageView, FamiliarUserBarrageView.changeQuickRedirect, false, 96399)
                    val likedUser: User?
                    if (userResult.isSupported) {
                        likedUser = userResult.result as User?
                    } else {
                        likedUser = barrageItem7.digg?.user
                    }
                    familiarUserBarrageView.mCurUser = likedUser
                    // As in the label view, the avatar comes from avatarThumb() on the item rather
                    // than from mCurUser.
                    RemoteImageLoader.bindImage(familiarUserBarrageView.ivAvatar as RemoteImageView, barrageItem7.avatarThumb())
                    val textView6: TextView = familiarUserBarrageView.tvContent
                    var charSequence7: String? = ""
                    // Without a patch, the content is the liker's display name plus a fixed
                    // suffix. It stays empty when the item has no digg or the digg has no user.
                    val nameResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(barrageItem7), familiarUserBarrageView, FamiliarUserBarrageView.changeQuickRedirect, false, 96397)
                    if (nameResult.isSupported) {
                        charSequence7 = nameResult.result as String?
                    } else {
                        val authorInfo: DiggInfo? = barrageItem7.digg
                        if (authorInfo != null) {
                            if (authorInfo.user == null) {
                                charSequence7 = ""
                            } else {
                                val user4: User? = authorInfo.user
                                // The remark name is chosen over the nickname, the same as in the
                                // other views, before the suffix is added.
                                if (!TextUtils.isEmpty(user4?.getRemarkName())) {
                                    val sb4 = StringBuilder()
                                    sb4.append(user4?.getRemarkName())
                                    sb4.append(" 赞了")
                                    charSequence7 = sb4.toString()
                                } else {
                                    val sb5 = StringBuilder()
                                    sb5.append(user4?.getNickname())
                                    sb5.append(" 赞了")
                                    charSequence7 = sb5.toString()
                                }
                            }
                        }
                    }
                    textView6.setText(charSequence7)
                    EmojiTextHelper.parseEmoji(familiarUserBarrageView.tvContent as TextView)
                }
            }
        }
        // Reached after any bind path, including patched ones and skipped binds, so the caller
        // always gets the view chosen by dataType.
        return familiarDefaultBarrageView
    }
}
