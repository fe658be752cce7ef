/*
 * Maps the group_command_invite_strategy value to boolean checks for STRATEGY_NONE and for
 * STRATEGY_1 to STRATEGY_3. Every getter makes its own b.a().a call, with STRATEGY_NONE as the
 * last argument, each time it is read. Nothing is cached, so two reads may see different values.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.b

@ABKey(a = "group_command_invite_strategy")
object GroupCommandInviteDialogExperiment {

    /**
     * 默认值，为空
     */
    @Group(a = true)
    const val STRATEGY_NONE = 0

    /**
     * 群命令邀请：策略1
     */
    @Group
    const val STRATEGY_1 = 1

    /**
     * 群命令邀请：策略2
     */
    @Group
    const val STRATEGY_2 = 2

    /**
     * 群命令邀请：策略3
     */
    @Group
    const val STRATEGY_3 = 3


    /**
     * 实验为空
     */
    val isDisable: Boolean
        get() {
            // A value outside 0 to 3 makes this check and every isStrategy check false.
            return b.a().a(this::class.java, true, "group_command_invite_strategy", 31744, STRATEGY_NONE) == STRATEGY_NONE
        }

    /**
     * 实验1
     */
    val isStrategy1: Boolean
        get() {
            return b.a().a(this::class.java, true, "group_command_invite_strategy", 31744, STRATEGY_NONE) == STRATEGY_1
        }

    /**
     * 实验2
     */
    val isStrategy2: Boolean
        get() {
            return b.a().a(this::class.java, true, "group_command_invite_strategy", 31744, STRATEGY_NONE) == STRATEGY_2
        }

    /**
     * 实验3
     */
    val isStrategy3: Boolean
        get() {
            return b.a().a(this::class.java, true, "group_command_invite_strategy", 31744, STRATEGY_NONE) == STRATEGY_3
        }

    /**
     * 是否展示用户关注列表
     */
    val isShowFollowUserList: Boolean
        get() {
            // This may call b.a().a twice. For example, a value of 3 gives isStrategy2 false and
            // then isStrategy3 true, so the list is shown.
            return isStrategy2 || isStrategy3
        }

}
