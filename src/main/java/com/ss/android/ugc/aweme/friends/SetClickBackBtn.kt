/*
 * Reducer holding a flag. Applying it copies AddFriendsState with clickBackBtn replaced by that
 * flag.
 */
package com.ss.android.ugc.aweme.friends

/**
 * 存储用户是否点击了返回键
 */
class SetClickBackBtn(private val clickBackBtn: Boolean) : (AddFriendsState) -> AddFriendsState {
    override fun invoke(state: AddFriendsState): AddFriendsState = state.copy(
        clickBackBtn = clickBackBtn
    )
}
