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
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter;
import com.ss.android.ugc.aweme.im.sdk.widget.IndexView;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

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
    private int selectType;
    private BaseMemberListViewModel<?> viewModel;
    private View baseContentView;
    private IndexView indexView;
    private SearchHeadListView searchHeadView;

    public abstract int getLayoutId();

    public abstract BaseSelectListAdapter<IMContact> getAdapter();

    /** The screen's view model, from the owner's store. */
    public abstract BaseMemberListViewModel<?> createViewModel(LifecycleOwner owner);

    public abstract String getTitle();

    @NonNull
    @Override
    public ReflectViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    public int getSelectType() {
        return selectType;
    }

    public BaseMemberListViewModel<?> getViewModel() {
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

    /** The search head over the list; made on first use. */
    public SearchHeadListView getSearchHeadView() {
        if (searchHeadView == null) {
            searchHeadView = new SearchHeadListView(requireContext());
        }
        return searchHeadView;
    }

    /** Whether the search head goes on top of the list as its first header. */
    public boolean needsSearchHead() {
        return true;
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
        }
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
        if (needsSearchHead()) {
            addHeaderView(getSearchHeadView());
        }
        recyclerView.setAdapter(getAdapter());
        recyclerView.addOnScrollListener(new BaseSelectScrollListener(recyclerView, getContext(), this));
        indexView = baseContentView.findViewById(R.id.im_index_view);
    }

    /** Puts a view over the list's rows, under the headers added before it. */
    public void addHeaderView(View header) {
        getAdapter().addHeaderView(header);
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
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            statusView.showLoading();
        }
        viewModel.loadMembers();
    }

    public void onListLoaded(@Nullable List<IMContact> contacts) {
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            statusView.reset();
        }
        if (contacts == null || contacts.isEmpty()) {
            showEmptyView();
        }
        getAdapter().setData(contacts);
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
    }

    /** Shows on the confirm button what a confirm would do now; nothing in this base. */
    public void refreshConfirmButton() {
    }

    /** The user confirmed the selection: the keyboard goes; subclasses act on the selection. */
    public void onConfirmClick() {
        KeyboardUtils.hideKeyboard(getView());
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
