/*
 * Plain stand-in for the recorder's publish screen (not rebuilt here), reduced to its title input and
 * the @-mention list under it: typing "@" lists the friends (friends' SummonFriendView), the letters after
 * it (at the title's end) search them, a friend chosen goes into the title as "@name ", a touch on the list hides the soft keyboard.
 */
package com.ss.android.ugc.aweme.shortvideo.publish

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.friends.ui.MentionText
import com.ss.android.ugc.aweme.friends.ui.SummonFriendView
import com.ss.android.ugc.aweme.port.`in`.PublishService
import com.ss.android.ugc.aweme.profile.model.User

class PublishTitleFragment : Fragment(), PublishService.Callback {
    lateinit var title: EditText
        private set
    lateinit var summonFriendView: SummonFriendView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        title = EditText(context).apply { id = android.R.id.edit; hint = "Title, @ a friend" }
        summonFriendView = SummonFriendView(context).apply {
            callback = this@PublishTitleFragment
            visibility = View.GONE
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(summonFriendView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val key = MentionText.key(s) ?: return summonFriendView.setVisibility(View.GONE)
                summonFriendView.visibility = View.VISIBLE
                MentionText.list(summonFriendView, key)
            }
        })
    }

    override fun onItemSelected(user: User) {
        MentionText.pick(title.text, user)
    }

    override fun onDismiss() {
        KeyboardUtils.hideKeyboard(title)
    }
}
