/*
 * Adds header rows and SectionIndexer support on top of AbsRelationListAdapter. Adapter positions
 * start with headerCount() header slots, so binding and view-type lookups subtract that count to
 * reach an index into contacts. Every SectionIndexer call is delegated to the optional
 * sectionIndexer field, and getSectionInfo combines those answers into a single reused SectionInfo
 * that tells a row whether it opens or closes a section. Each method first consults PatchProxy;
 * when a registered redirect reports the call as supported, its result replaces the method body.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.im.sdk.conversation.ContactUserConverter;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

public class IndexerListAdapter extends AbsRelationListAdapter implements SectionIndexer {
    public static ChangeQuickRedirect redirect;

    /**
     * Optional delegate for all section lookups; while it is null, positions and sections resolve
     * to -1 and getSections returns one blank title.
     */
    public SectionIndexer sectionIndexer;
    /**
     * A single shared instance that getSectionInfo overwrites in place, so a caller must read its
     * fields before asking about another position.
     */
    public SectionInfo sectionInfo = new SectionInfo();

    public static final class SectionInfo {
        public String sectionTitle;
        public boolean isSectionStart;
        public boolean isSectionEnd;
        /**
         * Starts at -1 so that a lookup for any non-negative position computes the fields instead
         * of hitting the cache.
         */
        public int position = -1;
    }

    public class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder createRelationViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, redirect, false, 124145);
        if (proxyResult.isSupported) {
            return (ViewHolder) proxyResult.result;
        }
        // Every view type gets a holder around the shared headerView here;
        // RelationIndexSelectListAdapter overrides this and calls back only for type 1 when a
        // header view exists.
        return new HeaderViewHolder(headerView);
    }

    @Override
    public final String getContactSubtitle(IMContact contact) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contact}, this, redirect, false, 124144);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns null when the contact does not convert to a user; with both a remark name and a
        // nickname it formats the nickname into a string resource, otherwise it returns the
        // signature.
        IMUser imUser = ContactUserConverter.toUser(contact);

        if (null != imUser) {
            if (!TextUtils.isEmpty(imUser.getRemarkName()) && !TextUtils.isEmpty(imUser.getNickName()))
                return AppContextManager.INSTANCE.getApplicationContext().getString(2131564053, imUser.getNickName());
            return imUser.getSignature();
        }

        return null;
    }

    @Override
    public final void bindRelationViewHolder(ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, redirect, false, 124140).isSupported) {
            return;
        }
        // Header slots bind nothing; with one header, position 3 binds contacts.get(2) and passes
        // 2 as the holder's position.
        if (isHeaderPosition(position))
            return;
        int realPosition = position - headerCount();
        holder.bind(contacts.get(realPosition), realPosition);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 124142);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // A null contacts list still reports the header rows.
        if (contacts != null)
            return contacts.size() + headerCount();
        else
            return headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 124141);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Header slots report view type 1; content rows ask the superclass using the index into
        // contacts.
        if (isHeaderPosition(position))
            return 1;

        return super.getItemViewType(position - headerCount());
    }

    public final SectionInfo getSectionInfo(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 124138);
        if (proxyResult.isSupported) {
            return (SectionInfo) proxyResult.result;
        }
        // Reuse the cached info when asked for the same position again
        if (sectionInfo.position == position)
            return sectionInfo;

        sectionInfo.position = position;
        // Example with sections starting at 0 and 5: position 5 maps to section 1 and
        // getPositionForSection(1) is 5, so it starts a section titled getSections()[1]; position
        // 4 is not a start, but getPositionForSection(1) - 1 equals 4, so it ends section 0.
        int sectionIndex = getSectionForPosition(position);

        if (sectionIndex != -1 && getPositionForSection(sectionIndex) == position) {
            sectionInfo.isSectionStart = true;
            sectionInfo.sectionTitle = (String) getSections()[sectionIndex];
        } else {
            sectionInfo.isSectionStart = false;
            sectionInfo.sectionTitle = null;
        }

        // When sectionIndex is -1 this compares against getPositionForSection(0).
        sectionInfo.isSectionEnd = getPositionForSection(sectionIndex + 1) - 1 == position;

        return sectionInfo;
    }

    @Override
    public int getPositionForSection(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{i}, this, redirect, false, 124139);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        if (sectionIndexer != null) {
            return sectionIndexer.getPositionForSection(i);
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{i}, this, redirect, false, 124147);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        if (sectionIndexer != null) {
            return sectionIndexer.getSectionForPosition(i);
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 124143);
        if (proxyResult.isSupported) {
            return (Object[]) proxyResult.result;
        }
        if (sectionIndexer != null) {
            return sectionIndexer.getSections();
        }
        // Without an indexer there is exactly one section, whose title is a single space.
        return new String[]{" "};
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindRelationViewHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRelationViewHolder(parent, viewType);
    }
}
