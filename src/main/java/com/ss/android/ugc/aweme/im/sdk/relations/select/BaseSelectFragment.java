package com.ss.android.ugc.aweme.im.sdk.relations.select;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.R;
import com.bytedance.ies.dmt.ui.widget.DmtDefaultStatus;
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationAdapterFactory;
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.sdk.widget.IndexView;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.List;

/**
 * A select screen: a list of contacts (or groups, or members) from a view model, with a search
 * head and an index bar, the user picking some of them. The kind of list is the select type, the
 * argument {@code key_member_list_type}. Each subclass gives its layout, list adapter and view
 * model, and what its confirm does.
 *
 * <p>When its view is made it takes the view model from the host activity's store, lays out the
 * list, then follows the view model: the loaded contacts, the search results, the selection and
 * the index; and it asks for the contacts.
 */
public abstract class BaseSelectFragment extends Fragment implements ViewModelFactoryProvider {
    private final ReflectViewModelFactory viewModelFactory = new ReflectViewModelFactory();
    private final RelationAdapterFactory adapterFactory = new RelationAdapterFactory();
    private int selectType;
    /** The member list's type that the page's view model loads (the page's argument). */
    protected int memberListType;
    @Nullable
    private BaseSelectListAdapter<IMContact> adapter;
    /** At most how many may be picked (the argument key_number_limit; 0: no limit). */
    protected int memberLimit;
    private BaseMemberListViewModel viewModel;
    private View baseContentView;
    private IndexView indexView;
    private SearchHeadListView searchHeadView;

    /** The page's layout; by default the one getLayoutRes names. */
    public int getLayoutId() {
        return getLayoutRes();
    }

    /** The page's layout under its other name. */
    public int getLayoutRes() {
        return getLayoutRes(false);
    }

    /** The page's layout (flag: not used here): the title bar and the search head over the list. */
    public int getLayoutRes(boolean flag) {
        return R.layout.im_select_fragment;
    }

    /** The picture of the empty list under another name (selected: after a failed load); 0 for none. */
    public int getLayoutId(boolean selected) {
        return 0;
    }

    /** The list's adapter: by default the factory's one of the select type, made on first use. */
    public BaseSelectListAdapter<IMContact> getAdapter() {
        if (adapter == null) {
            adapter = adapterFactory.createSelectListAdapter(requireActivity(), selectType, getArguments());
        }
        return adapter;
    }

    /** The screen's view model, from the owner's store. */
    public abstract BaseMemberListViewModel createViewModel(LifecycleOwner owner);

    /** The page's title; by default getTitleText's. */
    public String getTitle() {
        return getTitleText();
    }

    public String getTitleText() {
        return "";
    }

    @NonNull
    @Override
    public ReflectViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    /** The same factory under its other name. */
    @NonNull
    public ReflectViewModelFactory getModelFactory() {
        return viewModelFactory;
    }

    /** The same factory under a third name. */
    @NonNull
    public ReflectViewModelFactory provideFactory() {
        return viewModelFactory;
    }

    /** Makes the list adapter of a select type. */
    public RelationAdapterFactory getAdapterFactory() {
        return adapterFactory;
    }

    /** The same adapter factory under its other name. */
    public RelationAdapterFactory getRelationAdapterFactory() {
        return adapterFactory;
    }

    public int getSelectType() {
        return selectType;
    }

    public BaseMemberListViewModel getViewModel() {
        return viewModel;
    }

    /** The view made from the layout (null before onCreateView). */
    @Nullable
    public View getBaseContentView() {
        return baseContentView;
    }

    @Nullable
    public IndexView getIndexView() {
        return indexView;
    }

    /** The search head over the list: the layout's own (im_select_search_head), else one made on first use. */
    public SearchHeadListView getSearchHeadView() {
        if (baseContentView != null) {
            SearchHeadListView inLayout = baseContentView.findViewById(R.id.im_select_search_head);
            if (inLayout != null) {
                searchHeadView = inLayout;
            }
        }
        if (searchHeadView == null) {
            searchHeadView = new SearchHeadListView(requireContext());
        }
        return searchHeadView;
    }

    public void setSearchHeadView(@Nullable SearchHeadListView view) {
        searchHeadView = view;
    }

    /** What an empty list shows unless the page has its own: that nothing was found. */
    public View getDefaultEmptyView() {
        DmtDefaultView view = new DmtDefaultView(requireContext());
        view.setStatus(new DmtDefaultStatus.Builder(requireContext()).title(R.string.im_selector_no_result).getStatus());
        return view;
    }

    /** Whether the search head goes on top of the list as its first header: while the page is searchable and shows it. */
    public boolean needsSearchHead() {
        return isSearchable() && shouldShowSearchBar();
    }

    public boolean shouldShowSearchBar() {
        return true;
    }

    /** Hides the search head (an empty list has nothing to search). */
    public void hideSearchHead() {
        getSearchHeadView().setVisibility(View.GONE);
    }

    /** Whether more than one may be picked. */
    public boolean isMultiSelectable() {
        return true;
    }

    /** Whether the page offers to add to the list (no add entry here). */
    public boolean isAddEnabled() {
        return true;
    }

    /** Whether the page offers to pick all (no pick-all entry here). */
    public boolean canSelectAll() {
        return true;
    }

    /** The page's title bar (title_bar or im_select_title_bar), null when its layout has none. */
    @Nullable
    public ImTextTitleBar titleBar() {
        if (baseContentView == null) {
            return null;
        }
        ImTextTitleBar bar = baseContentView.findViewById(R.id.im_select_title_bar);
        return bar != null ? bar : baseContentView.findViewById(R.id.title_bar);
    }

    /** Shows the page's state in its title bar: the title. */
    public void updateTitleBar() {
        ImTextTitleBar bar = titleBar();
        if (bar != null) {
            bar.setTitle(getTitle());
        }
    }

    public boolean isSearchable() {
        return true;
    }

    /** Whether the page puts headers over its list (addHeaderView()). */
    public boolean hasHeader() {
        return true;
    }

    /** Whether more than one may be picked; with one only, a pick is handed to onUsersSelected at once. */
    public boolean allowsMultiSelect() {
        return isMultiSelectable();
    }

    /** Whether the page shows in a bottom sheet rather than full screen. */
    public boolean isBottomSheet() {
        return false;
    }

    /** The list's background: while searching (isSearch) or not; 0 for none. */
    public int getBackgroundRes(boolean isSearch) {
        return 0;
    }

    /** A view of the page by id (null before its view is made). */
    @Nullable
    public View getCachedView(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    /** Forgets the views found by getCachedView (nothing is kept here). */
    public void clearCache() {
    }

    /** The same as getCachedView. */
    @Nullable
    public View findCachedView(int id) {
        return getCachedView(id);
    }

    /** The same as clearCache. */
    public void clearViewCache() {
        clearCache();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    public void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectType = arguments.getInt("key_member_list_type", 0);
            memberListType = selectType;
            memberLimit = arguments.getInt("key_number_limit", 0);
        }
        readArguments();
    }

    /** Reads the page's own arguments, after the select type. */
    public void readArguments() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        baseContentView = inflater.inflate(getLayoutId(), container, false);
        return baseContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = createViewModel(requireActivity());
        initViews();
        setupListeners();
        initData();
        refreshList();
    }

    public void initViews() {
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (hasHeader()) {
            addHeaderView();
        }
        recyclerView.setAdapter(getAdapter());
        if (getBackgroundRes(false) != 0) {
            recyclerView.setBackgroundResource(getBackgroundRes(false));
        }
        recyclerView.addOnScrollListener(new BaseSelectScrollListener(recyclerView, getContext(), this));
        indexView = baseContentView.findViewById(R.id.im_index_view);
        ImTextTitleBar titleBar = titleBar();
        if (titleBar != null) {
            titleBar.setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {
                @Override
                public void onBackClick() {
                    requireActivity().finish();
                }

                @Override
                public void onSaveClick() {
                    onConfirmClick();
                }

                @Override
                public void onMenuClick() {
                }

                @Override
                public void onHelpClick() {
                }

                @Override
                public void onMiddleClick() {
                }

                @Override
                public void onMoreClick() {
                }

                @Override
                public void onSearchClick() {
                }
            });
        }
        updateTitleBar();
    }

    /** Puts the page's headers over the list: the search head, when it has one not in its layout. */
    public void addHeaderView() {
        if (needsSearchHead() && getSearchHeadView().getParent() == null) {
            addHeaderView(getSearchHeadView());
        }
    }

    /** Puts a view over the list's rows, under the headers added before it. */
    public void addHeaderView(View header) {
        getAdapter().addHeaderView(header);
    }

    /** The same under its other name. */
    public void addHeader(View header) {
        addHeaderView(header);
    }

    /** Typing in the search head searches; an empty box shows all the contacts again. */
    public void setupListeners() {
        getSearchHeadView().getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                if (getBackgroundRes(!keyword.isEmpty()) != 0) {
                    getRecyclerView().setBackgroundResource(getBackgroundRes(!keyword.isEmpty()));
                }
                if (keyword.isEmpty()) {
                    viewModel.searchKeyword.setValue("");
                    onListLoaded(viewModel.allContacts.getValue());
                } else {
                    viewModel.searchMembers(keyword);
                }
            }
        });
    }

    public void initData() {
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.allContacts.observe(owner, this::onListLoaded);
        viewModel.filteredContacts.observe(owner, this::onSearchResult);
        viewModel.selectedMembers.observe(owner, this::onSelectedMembersChanged);
        viewModel.indexData.observe(owner, index -> {
            if (indexView != null) {
                indexView.setIndex(index.getFirst(), index.getSecond());
            }
        });
    }

    /** Asks the view model for the contacts again. */
    public void refreshList() {
        refreshMemberList();
    }

    /** The same under its other name: shows the loading state and loads the contacts. */
    public void refreshMemberList() {
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            statusView.showLoading();
        }
        loadMembers();
    }

    /** Asks the view model for the members. */
    public void loadMembers() {
        viewModel.loadMembers();
    }

    /** Forgets the loaded state before a new first load (nothing is kept here). */
    public void resetState() {
    }

    /** A first page came: shows it, and whether more may come at the list's end. */
    public void loadSuccessHandler(@Nullable List<IMContact> list, boolean hasMore) {
        dismissLoading();
        if (list == null || list.isEmpty()) {
            showEmptyView();
        }
        getAdapter().setData(list);
        if (hasMore) {
            getAdapter().resetLoadMoreState();
        } else {
            getAdapter().showLoadMoreEmpty();
        }
    }

    /** A next page came: it goes under the rows, and whether more may come. */
    public void loadMoreHandler(@Nullable List<IMContact> list, boolean hasMore) {
        getAdapter().appendData(list);
        if (hasMore) {
            getAdapter().resetLoadMoreState();
        } else {
            getAdapter().showLoadMoreEmpty();
        }
    }

    public void showLoadingStatus() {
        showLoading();
    }

    public void showErrorStatus() {
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            statusView.showError();
            statusView.setVisibility(View.VISIBLE);
        }
    }

    /** What the list shows when empty: the default empty view, with the page's picture, unless the page has its own. */
    public View createEmptyView() {
        int picture = getEmptyLayoutRes(false);
        if (picture == 0) {
            return getDefaultEmptyView();
        }
        DmtDefaultView view = new DmtDefaultView(requireContext());
        view.setStatus(new DmtDefaultStatus.Builder(requireContext()).placeholder(picture)
                .title(R.string.im_selector_no_result).getStatus());
        return view;
    }

    /** The picture of the empty list (isLoadFailed: after a failed load); 0 for none. */
    public int getEmptyLayoutRes(boolean isLoadFailed) {
        return getLayoutId(isLoadFailed);
    }

    public void onListLoaded(@Nullable List<IMContact> contacts) {
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            statusView.reset();
        }
        if (contacts == null || contacts.isEmpty()) {
            showEmptyView();
            hideSearchHead();
        }
        getAdapter().setData(contacts);
        onListRefreshed(contacts);
    }

    /** The list shows new contacts. */
    public void onListRefreshed(@Nullable List<IMContact> contacts) {
    }

    public void onSearchResult(@Nullable List<IMContact> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            showEmptyView();
        } else if (getStatusView() != null) {
            getStatusView().reset();
        }
        getAdapter().setData(contacts);
    }

    public void onSelectedMembersChanged(@Nullable List<IMContact> members) {
        getAdapter().notifyDataSetChanged();
        refreshConfirmButton();
        updateTitleBar();
        if (!allowsMultiSelect() && members != null && !members.isEmpty()) {
            onUsersSelected(new ArrayList<Object>(members));
        }
    }

    /** A page that picks one only: that one was picked. */
    public void onUsersSelected(@Nullable List<Object> selectedUsers) {
    }

    /** Shows on the confirm button what a confirm would do now; nothing in this base. */
    public void refreshConfirmButton() {
    }

    /** The user confirmed the selection: the keyboard goes; the page acts on the selection. */
    public void onConfirmClick() {
        KeyboardUtils.hideKeyboard(getView());
        submitManagers();
        removeSelectedMembers();
    }

    /** A page that makes the picked members admins does it here. */
    public void submitManagers() {
    }

    /** A page that takes the picked members out of a role does it here. */
    public void removeSelectedMembers() {
    }

    public RecyclerView getRecyclerView() {
        return baseContentView.findViewById(R.id.recycler_contact);
    }

    @Nullable
    public DmtStatusView getStatusView() {
        return baseContentView == null ? null : baseContentView.findViewById(R.id.status_view);
    }

    public void showEmptyView() {
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            statusView.setBuilder(new DmtStatusView.Builder(requireContext()).setEmptyView(createEmptyView()));
            statusView.showEmpty();
            statusView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading() {
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            statusView.showLoading();
        }
    }

    public void dismissLoading() {
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            statusView.reset();
        }
    }
}
