/*
 * Handles taps on rows of the relations list by reading the row's IMContact and an integer from
 * view tags and routing to one of three paths. In multi-select mode the tap toggles the contact in
 * the adapter's selectedContacts, capped by the IM setting maxSelectCount. Otherwise, with no
 * share package it opens a chat through OpenChatWithContactAction, and with one it shares to that
 * contact through ShareContentBuilder. A third tag value shows a contact card via
 * ContactCardClickAction. The chat and card paths run only when
 * ContactConverter.checkContactThenRun calls them back.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.content.Context;
import android.view.View;

import com.bytedance.ies.dmt.ui.toast.ToastBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.AbsRelationListAdapter;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.sdk.conversation.ContactConverter;
import com.ss.android.ugc.aweme.im.sdk.conversation.ImManager;
import com.ss.android.ugc.aweme.im.sdk.share.content.ShareContentBuilder;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

public final class ContactItemClickListener implements AbsRelationListAdapter.ItemClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final RelationsView relationsView;

  ContactItemClickListener(RelationsView relationsView) {
    this.relationsView = relationsView;
  }

  @Override
  public final void onItemClick(View view, int position) {
    if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 124038).isSupported) {
      return;
    }
    // A row missing either tag is ignored. The integer read here is compared against fixed values
    // to pick the path.
    IMContact iMContact = (IMContact) view.getTag(83886080);
    Integer num = (Integer) view.getTag(50331648);
    if (num != null) {
      if (iMContact != null) {
        if (num.intValue() == 50331648 || num.intValue() == 50331649) {
          if (this.relationsView.listAdapter.multiSelectMode) {
            int maxSelectCount = ImManager.getInstance().getMainProxy().getIMSetting().maxSelectCount;
            // At the cap, only a contact that is already selected gets through, so it can still be
            // deselected. For example, with a cap of 9 and 9 selected, tapping a new contact shows
            // the limit toast and stops.
            if (this.relationsView.listAdapter.getSelectedCount() >= maxSelectCount) {
              AbsRelationListAdapter adapter = this.relationsView.listAdapter;
              // whether the contact is already selected
              PatchProxyResult containsResult = PatchProxy.proxy(new Object[]{iMContact}, adapter, AbsRelationListAdapter.changeQuickRedirect, false, 124126);
              boolean alreadySelected;
              if (containsResult.isSupported) {
                alreadySelected = (Boolean) containsResult.result;
              } else {
                alreadySelected = adapter.selectedContacts.contains(iMContact);
              }
              if (!alreadySelected) {
                ToastBuilder.makeToast(this.relationsView.getHostContext(), this.relationsView.getHostContext().getString(2131564290, new Object[]{Integer.valueOf(maxSelectCount)}), 0, 2).show();
                return;
              }
            }
            // canSelectContact gates deselection as well as selection, because it runs before the
            // toggle.
            if (!this.relationsView.canSelectContact(iMContact)) {
              return;
            }
            AbsRelationListAdapter listAdapter = this.relationsView.listAdapter;
            // toggles the selection; true when the contact became selected
            PatchProxyResult toggleResult = PatchProxy.proxy(new Object[]{iMContact}, listAdapter, AbsRelationListAdapter.changeQuickRedirect, false, 124122);
            boolean selected;
            // Without a patch, the toggle removes a contact that is present (selected becomes
            // false) or adds one that is absent (selected becomes true).
            if (toggleResult.isSupported) {
              selected = (Boolean) toggleResult.result;
            } else if (listAdapter.selectedContacts.contains(iMContact)) {
              listAdapter.selectedContacts.remove(iMContact);
              selected = false;
            } else {
              listAdapter.selectedContacts.add(iMContact);
              selected = true;
            }
            // The row is redrawn either way, but onContactSelected fires only for additions.
            // refreshSelectionViews then updates the views that depend on the new selection.
            this.relationsView.listAdapter.notifySelectionChanged(position);
            if (selected) {
              this.relationsView.onContactSelected(iMContact);
            }
            this.relationsView.refreshSelectionViews();
            return;
          } else if (this.relationsView.sharePackage == null) {
            ContactConverter.checkContactThenRun(this.relationsView.getHostContext(), iMContact, new OpenChatWithContactAction(this, iMContact));
          } else if (this.relationsView.canSelectContact(iMContact)) {
            this.relationsView.onContactSelected(iMContact);
            Context context = this.relationsView.getHostContext();
            SharePackage sharePackage = this.relationsView.sharePackage;
            String shareContent = this.relationsView.shareContent;
            ShareContactCallback shareContactCallback = new ShareContactCallback(this, iMContact);
            ShareContentBuilder.share(context, sharePackage, new IMContact[]{iMContact}, shareContent, shareContactCallback, new ShareCancelCallback(this));
          }
        } else if (num.intValue() == 100663296) {
          ContactConverter.checkContactThenRun(this.relationsView.getHostContext(), iMContact, new ContactCardClickAction(this, iMContact));
        }
      }
    }
  }
}
