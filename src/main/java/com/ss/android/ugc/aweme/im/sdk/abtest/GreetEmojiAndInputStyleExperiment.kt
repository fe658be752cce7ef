/*
 * Reads one experiment int for this key and tests single bits of it, with each bit switching one
 * input-box or greet-emoji feature on its own. Every check reads the value again. The strategy
 * constants are bit combinations: STRATEGY_1 is 26 = 16 + 8 + 2, which turns on emoji in messages,
 * emoji in chat and the new input style.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 输入框样式实验，各开关按位组合
 */
@ABKey("faster_hello")
object GreetEmojiAndInputStyleExperiment {

    /**
     * 线上
     */
    @JvmField
    @Group(true)
    val NONE = 0

    /**
     * 新输入框样式、聊天中和消息中显示打招呼表情
     */
    @JvmField
    @Group
    val STRATEGY_1 = 26

    /**
     * 聊天中和消息中显示打招呼表情
     */
    @JvmField
    @Group
    val STRATEGY_2 = 24

    /**
     * 新输入框样式、聊天中显示打招呼表情
     */
    @JvmField
    @Group
    val STRATEGY_3 = 10

    /**
     * 新输入框样式
     */
    @JvmField
    @Group
    val STRATEGY_4 = 2

    /**
     * 输入框显示相机
     */
    @JvmField
    @Group
    val STRATEGY_5 = 4

    /**
     * 输入框表情和+的显隐优化
     */
    @JvmField
    @Group
    val STRATEGY_6 = 1

    /**
     * 输入框表情和+的显隐优化、聊天中显示打招呼表情
     */
    @JvmField
    @Group
    val STRATEGY_7 = 9

    /**
     * 输入框表情和+的显隐
     *
     * @return true 输入框不显示，当输入框无任何输入时显示表情和+& false 输入框右侧永远显示所有ICON
     */
    fun isInputViewOpt(): Boolean {
        // Tests bit 1. The fallback 0 leaves every bit off, so all checks return false.
        return (ABTestManager.getInstance()
            .getIntValue(
                javaClass, true,
                "faster_hello", 31744, 0
            ) and 1) > 0
    }

    /**
     * 输入框显示相机
     */
    fun isShowCameraInMessage(): Boolean {
        // Tests bit 4; only STRATEGY_5 sets it.
        return (ABTestManager.getInstance()
            .getIntValue(
                javaClass, true,
                "faster_hello", 31744, 0
            ) and 4) > 0
    }

    /**
     * Tests bit 8, the greet emoji in chat. For example, STRATEGY_7 is 9 = 8 + 1, so both this
     * check and isInputViewOpt are true.
     */
    fun isShowEmojiInChat(): Boolean {
        return (ABTestManager.getInstance()
            .getIntValue(
                javaClass, true,
                "faster_hello", 31744, 0
            ) and 8) > 0
    }

    /**
     * 消息中显示打招呼emoji
     */
    fun isShowEmojiInMessage(): Boolean {
        // Tests bit 16, which is set in STRATEGY_1 and STRATEGY_2.
        return (ABTestManager.getInstance()
            .getIntValue(
                javaClass, true,
                "faster_hello", 31744, 0
            ) and 16) > 0
    }

    /**
     * Tests bit 2, the new input box style, which is set in STRATEGY_1, STRATEGY_3 and STRATEGY_4.
     */
    fun isShowNewInputStyle(): Boolean {
        return (ABTestManager.getInstance()
            .getIntValue(
                javaClass, true,
                "faster_hello", 31744, 0
            ) and 2) > 0
    }

}
