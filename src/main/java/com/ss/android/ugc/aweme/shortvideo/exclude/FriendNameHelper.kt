package com.ss.android.ugc.aweme.shortvideo.exclude

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.util.UserDisplayUtils
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

/** The name a friend is listed under, and its spelling in latin letters for sorting. */
class FriendNameHelper private constructor() {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    fun getDisplayName(user: User?): String? = UserDisplayUtils.getDisplayName(user)

    /** Chinese characters become their pinyin; other characters stay as they are. */
    fun toPinyin(name: String?): String? {
        if (name == null) {
            return null
        }
        val out = StringBuilder()
        for (ch in name) {
            val spellings = PinyinHelper.toHanyuPinyinStringArray(ch, format)
            if (spellings.isNullOrEmpty()) out.append(ch) else out.append(spellings[0])
        }
        return out.toString()
    }

    companion object {
        private val instance = FriendNameHelper()

        @JvmStatic
        fun getInstance(): FriendNameHelper = instance
    }
}

/** The letter a name is grouped under: its first latin letter, or "#". */
object SortLetterUtils {
    @JvmStatic
    fun getSortLetters(pinyin: String?): String {
        val first = pinyin?.firstOrNull()?.uppercaseChar() ?: return "#"
        return if (first in 'A'..'Z') first.toString() else "#"
    }
}
