package com.ss.android.ugc.aweme.im.sdk.relations;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.client.IMClient;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ResultCallback;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.AbsRelationListAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.RelationIndexerListAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.SearchResultProvider;
import com.ss.android.ugc.aweme.im.sdk.share.content.ShareContentBuilder;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The list of one's contacts, with a search field over it. Given a share package, a tapped contact
 * is asked for in the share dialog and sent the package; without one, a tapped contact's chat
 * opens. In multi-select mode taps pick contacts, up to the IM setting's limit.
 */
public class RelationsView extends FrameLayout {
    public final Context hostContext;
    public final AbsRelationListAdapter listAdapter = new RelationIndexerListAdapter();
    public final FeedUtils feedUtils;
    public final View clearButton;
    public final EditText searchEditText;
    private final TextView titleView;
    /** What a tapped contact is sent (null: a tap opens the chat). */
    public SharePackage sharePackage;
    /** The share dialog's title. */
    public String shareContent;
    /** Told whether a share was sent (true) or cancelled (false). */
    public ResultCallback<Boolean> shareCallback;

    public RelationsView(Context context) {
        super(context);
        hostContext = context;
        LayoutInflater.from(context).inflate(R.layout.im_relations_view, this);
        titleView = findViewById(R.id.im_relation_title);
        searchEditText = findViewById(R.id.im_relation_search);
        clearButton = findViewById(R.id.im_relation_search_clear);
        RecyclerView list = findViewById(R.id.im_relation_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(listAdapter);
        listAdapter.onItemClickListener = new ContactItemClickListener(this);
        feedUtils = new FeedUtils(new SearchResultProvider((contacts, keyword) -> {
            listAdapter.setContacts(contacts, keyword);
            return Unit.INSTANCE;
        }));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        clearButton.setOnClickListener(new HideKeyboardOnClickListener(this));
    }

    public Context getHostContext() {
        return hostContext;
    }

    public Activity getHostActivity() {
        return ActivityUtils.getActivity(hostContext);
    }

    /** The list's contacts: all of them show until a search; a word typed before they come searches them. */
    public void setContacts(List<IMContact> contacts) {
        feedUtils.searchProvider.setContacts(contacts);
        String keyword = searchEditText.getText().toString();
        if (keyword.isEmpty()) {
            showContacts(contacts);
        } else {
            feedUtils.searchProvider.search(keyword);
        }
    }

    /** Shows contacts, no search keyword marked. */
    public void showContacts(List<IMContact> contacts) {
        listAdapter.setContacts(contacts == null ? Collections.emptyList() : contacts, null);
    }

    /** A user one blocked cannot be picked. */
    public boolean canSelectContact(IMContact contact) {
        return !(contact instanceof IMUser && ((IMUser) contact).isBlock());
    }

    /** A picked contact: the keyboard goes away for what follows. */
    public void onContactSelected(IMContact contact) {
        KeyboardUtils.hideKeyboard(searchEditText);
    }

    /** A user whose chat opens: the keyboard goes away. */
    public void onUserSelected(IMUser user) {
        KeyboardUtils.hideKeyboard(searchEditText);
    }

    /** The title counts the contacts picked. */
    public void refreshSelectionViews() {
        int count = listAdapter.getSelectedCount();
        String title = getContext().getString(R.string.im_relation_title);
        titleView.setText(count == 0 ? title : title + " (" + count + ")");
    }

    /** Sends the contact the share package's card (when there is one) and then the text written with it. */
    public void sendTextMessage(IMContact contact, String text) {
        BaseContent content = sharePackage == null ? null : ShareContentBuilder.buildContent(sharePackage);
        if (content != null) {
            ShareContentBuilder.sendToContacts(Collections.singletonList(contact), text, sharePackage, content, null);
        } else if (text != null && !text.trim().isEmpty()) {
            IMClient.inst().sendText(contact.toUidString(), text, null);
        }
    }
}
