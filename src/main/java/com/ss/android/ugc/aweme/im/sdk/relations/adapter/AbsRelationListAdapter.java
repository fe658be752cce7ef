package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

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

    /** Told of a tap on a row's view; the view's tags carry the contact and the row kind. */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /** A row of the list: it finds its views once, then binds a contact at a position. */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            findViews();
        }

        public void findViews() {
        }

        public abstract void bind(IMContact contact, int position);

        public void recycle() {
        }
    }

    /** The key a contact is grouped under in an indexed list (null: not grouped). */
    public abstract String getIndexKey(IMContact contact);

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
