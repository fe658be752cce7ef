/*
 * Watches the relations search field. Each text change toggles the clear button. After a change, a
 * non-empty query goes to the search provider, while empty text puts the provider's full contact
 * list back through RelationsView.showContacts.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.im.sdk.relations.core.SearchResultProvider;

public final class SearchTextWatcher implements TextWatcher {
  public static ChangeQuickRedirect changeQuickRedirect;
  final RelationsView relationsView;

  SearchTextWatcher(RelationsView relationsView) {
    this.relationsView = relationsView;
  }

  public final void afterTextChanged(Editable editable) {
    if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 124031).isSupported) {
      return;
    }
    String query = editable.toString();
    if (!TextUtils.isEmpty(query)) {
      FeedUtils feedUtils = this.relationsView.feedUtils;
      // The search call runs unless FeedUtils' patch redirect handles the query. Either way, a
      // non-empty query returns here without showing the full list.
      if (!PatchProxy.proxy(new Object[]{query}, feedUtils, FeedUtils.changeQuickRedirect, false, 123950).isSupported && !TextUtils.isEmpty(query)) {
        feedUtils.searchProvider.search(query.toString());
        return;
      }
      return;
    }
    // Empty text, such as after the clear button is pressed, shows the provider's contacts. With
    // no provider, nothing changes.
    SearchResultProvider searchResultProvider = this.relationsView.feedUtils.searchProvider;
    if (searchResultProvider != null) {
      this.relationsView.showContacts(searchResultProvider.getContacts());
    }
  }

  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    if (PatchProxy.proxy(new Object[]{charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 124030).isSupported) {
      return;
    }
    // Visibility switches between GONE and VISIBLE only when it disagrees with whether the text is
    // empty. A button set INVISIBLE elsewhere is left as it is.
    if (!TextUtils.isEmpty(charSequence) && this.relationsView.clearButton.getVisibility() == View.GONE) {
      this.relationsView.clearButton.setVisibility(View.VISIBLE);
    } else if (TextUtils.isEmpty(charSequence) && this.relationsView.clearButton.getVisibility() == View.VISIBLE) {
      this.relationsView.clearButton.setVisibility(View.GONE);
    }
  }
}
