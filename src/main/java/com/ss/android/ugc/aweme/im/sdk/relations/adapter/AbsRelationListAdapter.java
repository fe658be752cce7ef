package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the contact lists: the contacts shown (matched against a search keyword, which rows
 * highlight), the ones picked in multi-select mode, and the listener told of a tapped row.
 */
public abstract class AbsRelationListAdapter extends RecyclerView.Adapter<AbsRelationListAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List<IMContact> contacts = new ArrayList<>();
    public final List<IMContact> selectedContacts = new ArrayList<>();
    public boolean multiSelectMode;
    public String keyword;
    public ItemClickListener onItemClickListener;
    /** A view shown as the list's first row (null: none). */
    public View headerView;
    /** 1: no section letters on the rows. */
    public int mode;
    /** Whether select-list rows show their section title. */
    public boolean hasSectionHeader;
    /** The select icon's start margin with and without multi-select mode. */
    public int selectedMarginStart;
    public int unselectedMarginStart;
    public LinearLayoutManager layoutManager;
    /** Run when the list is scrolled to its end (null: nothing more to load). */
    public Runnable loadMoreTask;

    /** Told of a tap on a row's view; the view's tags carry the contact and the row kind. */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /** A row of the list: it finds its views once, then binds a contact at a position. */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final AbsRelationListAdapter adapter = AbsRelationListAdapter.this;
        public ImageView selectIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            findViews();
        }

        public void findViews() {
        }

        public void bind(IMContact contact, int position) {
        }

        public void recycle() {
        }
    }

    /** The key a contact is grouped under in an indexed list (null: not grouped). */
    public String getIndexKey(IMContact contact) {
        return null;
    }

    public int headerCount() {
        return headerView == null ? 0 : 1;
    }

    public boolean isHeaderPosition(int position) {
        return position < headerCount();
    }

    public ViewHolder createRelationViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    public void bindRelationViewHolder(ViewHolder holder, int position) {
        holder.bind(contacts.get(position), position);
    }

    /** The line under a contact's name (null: none). */
    public String getContactSubtitle(IMContact contact) {
        return null;
    }

    /** Redraws the rows showing the contact at position. */
    public void refreshSameContacts(int position) {
        notifyItemChanged(position);
    }

    /** Shows contacts, matched against keyword (null when not searching). */
    public void setContacts(List<? extends IMContact> contacts, String keyword) {
        this.contacts.clear();
        this.contacts.addAll(contacts);
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedContacts.size();
    }

    public void notifySelectionChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return contacts.get(position).getType();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        holder.recycle();
    }

    /** Shows the user's name, its match of keyword highlighted. */
    protected void bindNameText(TextView view, IMUser user, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            view.setText(user.getDisplayName());
        } else {
            highlightText(view, user.getDisplayName(), keyword, 0);
        }
    }

    /** Shows the contact's subtitle under its name, its match of keyword highlighted; hidden when there is none. */
    protected void bindAliasText(TextView view, IMUser user, String keyword) {
        String alias = getContactSubtitle(user);
        if (TextUtils.isEmpty(alias)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(keyword)) {
            view.setText(alias);
        } else {
            highlightText(view, alias, keyword, 0);
        }
    }

    /** Shows text with the first match of keyword at or after from highlighted (case ignored). */
    protected void highlightText(TextView view, String text, String keyword, int from) {
        if (text == null) {
            view.setText(null);
            return;
        }
        SpannableString span = new SpannableString(text);
        int start = text.toLowerCase().indexOf(keyword.toLowerCase(), from);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFE2C55")), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }
}
