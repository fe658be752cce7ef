/*
 * A singleton function object, usable wherever a () -> List<Aweme> supplier is expected.
 */
package com.ss.android.ugc.aweme.detail.operators

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.ArrayList

/**
 * 每次调用返回一个新的空Aweme列表
 */
object EmptyAwemeListProvider : () -> List<Aweme> {

    override fun invoke(): List<Aweme> {
        return ArrayList()
    }
}
