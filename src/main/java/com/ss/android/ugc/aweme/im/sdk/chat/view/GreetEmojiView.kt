/*
 * Shows a tappable greeting emoji in a chat and, when tapped, plays a short emoji animation and
 * then sends a greeting emoji message at most once per conversation. A tap passes a debounce, then
 * canSendGreet checks the conversation's local ext "awe:greet_emoji". If a greeting is allowed,
 * startAnim runs an AnimatorSet whose end listener calls setLocalExt, which sends the message and
 * sets that ext to "1" so later taps are refused. The click listener and the animation listener
 * share greetAnimating to stop overlapping runs, and session must be set before taps or events do
 * anything useful.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.bytedance.ies.im.core.api.conversation.MessageSender
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ui.CircleImageView
import com.ss.android.ugc.aweme.im.sdk.abtest.FamiliarGreetEmojiSetting
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent
import com.ss.android.ugc.aweme.im.sdk.module.session.stranger.BaseSessionAction
import com.ss.android.ugc.aweme.im.sdk.utils.ClickFilter
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker
import com.ss.android.ugc.aweme.im.sdk.utils.LocalExtHelper
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.im.service.session.SessionInfo

class GreetEmojiView @JvmOverloads constructor(
    private val context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

  /**
   * inflate with a non-null root attaches the layout to this view and returns that root, so
   * rootView is this view itself.
   */
  private val rootView = LayoutInflater.from(context).inflate(R.layout.im_up_emoji_view, this)
  private val backgroundView: CircleImageView = rootView.findViewById(R.id.iv_logo)
  private val emojiView: CircleImageView = rootView.findViewById(R.id.iv_emoji)

  /**
   * While null, every tap shows the already-sent toast, because canSendGreet(null) is false, and
   * sendEvent logs nothing.
   */
  var session: SessionInfo? = null

  // True while a greeting animation is running and its message has not been sent yet.
  private var greetAnimating = false

  init {
    rootView.setOnClickListener {
      // A tap that ClickFilter reports as fast within 500 ms is dropped entirely: no animation, no
      // toast and no click event.
      if (!ClickFilter.Companion.isFastClick(it, 500L)) {
        val sessionId = session?.getSessionId()
        // A tap during a running animation lands in the else branch even though nothing has been
        // sent yet.
        if (!greetAnimating && canSendGreet(sessionId)) {
          startAnim(sessionId)
        } else {
          ToastBuilder.makeToast(context, R.string.im_already_send_greet).show()
        }
        // The click event is logged for both outcomes, allowed or refused.
        sendEvent("im_cell_greeting_click")
      }
    }
    // Starts GONE, so it takes no space and receives no taps until its visibility is changed.
    rootView.visibility = View.GONE
  }

  fun sendEvent(eventType: String) {
    session?.also {
      // Stays empty unless the session is a BaseSessionAction whose user has a non-null uid.
      var conversationID = ""
      if (it is BaseSessionAction) {
        val imUser: IMUser? = it.getUser()
        imUser?.uid?.apply {
          conversationID = this
        }
      }
      if (TextUtils.equals(eventType, "im_cell_greeting_show")) {
        // chat type 20 is a group chat
        val chatType = if (it.getType() == 20) {
          "group"
        } else {
          "private"
        }
        // Only the show event carries a status, "1" when a greeting can still be sent and "0"
        // otherwise.
        ImEventTracker.logGreetingEventWithStatus(eventType, chatType, it.getSessionId(), conversationID,
            if (canSendGreet(it.getSessionId())) "1" else "0")
      } else {
        val chatType = if (it.getType() == 20) {
          "group"
        } else {
          "private"
        }
        ImEventTracker.logGreetingEvent(eventType, chatType, it.getSessionId(), conversationID)
      }
    }
  }

  /**
   * A missing conversation or a missing ext yields null, which does not equal "1", so the greeting
   * is allowed; only a stored "1" blocks it.
   */
  fun canSendGreet(conversationId: String?): Boolean {
    if (conversationId == null) return false
    val conversation = ConversationManager.getInstance()
        .getConversation(conversationId)
    val greetInPairFamiliar: String? = conversation?.getLocalExt()?.get(
        "awe:greet_emoji")
    return !TextUtils.equals(greetInPairFamiliar, "1")
  }

  private fun startAnim(sessionId: String?) {
    val animatorSet = AnimatorSet()
    val objectAnimatorEmojiScaleX = ObjectAnimator.ofFloat(emojiView, "scaleX", 1f, 1.25f)
    objectAnimatorEmojiScaleX.duration = 375L
    val objectAnimatorEmojiScaleY = ObjectAnimator.ofFloat(emojiView, "scaleY", 1f, 1.25f)
    objectAnimatorEmojiScaleY.duration = 375L
    val animatorEmojiClock = ObjectAnimator.ofFloat(emojiView, "rotation", 0f, -18f)
    // Integer division gives 187 ms for each half of the tilt.
    animatorEmojiClock.duration = (375 / 2).toLong()
    // Emoji timeline: scale up 375 ms, tilt to -18 degrees 187 ms, tilt back 187 ms, then shrink
    // and fade to 0.4 over 250 ms, about 999 ms in all.
    animatorSet.play(objectAnimatorEmojiScaleX).with(objectAnimatorEmojiScaleY).before(
        animatorEmojiClock)
    val animatorEmojiAntiClock = ObjectAnimator.ofFloat(emojiView, "rotation", -18f, 0f)
    animatorEmojiAntiClock.duration = (375 / 2).toLong()
    val objectAnimatorEmojiScaleX2 = ObjectAnimator.ofFloat(emojiView, "scaleX", 1.25f, 1f)
    objectAnimatorEmojiScaleX2.duration = 250L
    val objectAnimatorEmojiScaleY2 = ObjectAnimator.ofFloat(emojiView, "scaleY", 1.25f, 1f)
    objectAnimatorEmojiScaleY2.duration = 250L
    val objectAnimatorEmojiAlpha2 = ObjectAnimator.ofFloat(emojiView, "alpha", 1f, 0.4f)
    objectAnimatorEmojiAlpha2.duration = 250L
    animatorSet.play(animatorEmojiAntiClock).after(animatorEmojiClock)
    animatorSet.play(objectAnimatorEmojiScaleX2).with(objectAnimatorEmojiScaleY2).with(
        objectAnimatorEmojiAlpha2).after(
        animatorEmojiAntiClock)
    val objectAnimatorLogoScaleX = ObjectAnimator.ofFloat(backgroundView, "scaleX", 1f, 1.25f)
    objectAnimatorLogoScaleX.duration = 500L
    val objectAnimatorLogoScaleY = ObjectAnimator.ofFloat(backgroundView, "scaleY", 1f, 1.25f)
    objectAnimatorLogoScaleY.duration = 500L
    val objectAnimatorLogoAlphaUp = ObjectAnimator.ofFloat(backgroundView, "alpha", 0.06f, 0.15f)
    objectAnimatorLogoAlphaUp.duration = 500L
    // The logo track runs in parallel with the emoji track from time zero.
    animatorSet.play(objectAnimatorLogoScaleX).with(objectAnimatorLogoScaleY).with(
        objectAnimatorLogoAlphaUp)
    val objectAnimatorLogoAlphaHold = ObjectAnimator.ofFloat(backgroundView, "alpha", 0.15f, 0.15f)
    objectAnimatorLogoAlphaUp.duration = 250L
    // The hold starts when the 500 ms logo scale-up ends, and the shrink-and-fade to 0 follows it,
    // so the logo track ends at about 1000 ms.
    animatorSet.play(objectAnimatorLogoAlphaHold).after(objectAnimatorLogoScaleX)
    val objectAnimatorLogoAlphaDown = ObjectAnimator.ofFloat(backgroundView, "alpha", 0.15f, 0f)
    objectAnimatorLogoAlphaHold.duration = 250L
    val objectAnimatorLogoScaleX2 = ObjectAnimator.ofFloat(backgroundView, "scaleX", 1.25f, 1f)
    objectAnimatorLogoScaleX2.duration = 250L
    val objectAnimatorLogoScaleY2 = ObjectAnimator.ofFloat(backgroundView, "scaleY", 1.25f, 1f)
    objectAnimatorLogoScaleY2.duration = 250L
    animatorSet.play(objectAnimatorLogoScaleX2).with(objectAnimatorLogoScaleY2).with(
        objectAnimatorLogoAlphaDown).after(objectAnimatorLogoAlphaHold)
    animatorSet.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator?) {
      }

      // The "sent" flag is written only when the whole set ends; greetAnimating keeps a tap
      // mid-animation from starting a second greeting.
      override fun onAnimationEnd(animator: Animator?) {
        // Cleared before sending so the flag is already reset when the message goes out.
        greetAnimating = false
        sessionId?.also {
          setLocalExt(it)
        }
      }

      // A cancel clears the flag, and this listener does not call setLocalExt from here.
      override fun onAnimationCancel(animator: Animator?) {
        greetAnimating = false
      }

      override fun onAnimationStart(animator: Animator?) {
      }
    })
    // Set before start() so the guard is up before any animation frame runs.
    greetAnimating = true
    animatorSet.start()
  }

  private fun setLocalExt(conversationId: String) {
    // With no configured emoji, no message is sent and no send event is logged, yet the ext below
    // is still written.
    val emojiAsset = FamiliarGreetEmojiSetting.getFamiliarGreetEmojiConfig()?.emoji
    if (emojiAsset != null) {
      val emojiContent = EmojiContent.obtain(emojiAsset.toEmoji(),
          504)
      // The greeting message is sent with setUpdateConversationTime(false).
      emojiContent.setUpdateConversationTime(false)
      MessageSender.Builder.newBuilder().conversationId(conversationId).content(emojiContent).send()
      sendEvent("send_cell_greeting_message")
    }
    // Mark the conversation so the greeting is only sent once
    LocalExtHelper.addExtAndSave(conversationId, "awe:greet_emoji", "1")
  }
}
