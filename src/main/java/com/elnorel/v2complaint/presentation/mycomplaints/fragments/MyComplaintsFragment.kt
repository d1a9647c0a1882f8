/*
 * Shows the signed-in user's complaints as a paged, searchable and filterable list driven by
 * MyComplaintsViewModel. Clicks, text edits and scrolling become MyComplaintIntent values sent to
 * onIntent. Two collectors started through fiLaunchWhenStarted read the view model back. One
 * renders the state flow by branching on mComplaintState, and the other opens a filter bottom
 * sheet for each channel event. Each sheet returns its choice as a fragment result, which goes
 * back to the view model as an ApplyFilter intent.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentMyComplaintsBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.network.pagination.PaginationScrollListener
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.extensions.fiSetNavigationBarColor
import com.elnorel.shared.extensions.fiSetStatusBarColor
import com.elnorel.shared.extensions.fiSupportFragmentManager
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiClear
import com.elnorel.shared.extensions.fiEmptyClickListener
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiSetBackgroundTint
import com.elnorel.shared.extensions.fiShow
import com.elnorel.shared.extensions.fiShowKeyboard
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.utils.MarginDecoration
import com.elnorel.shared.utils.goneViews
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2complaint.presentation.mycomplaints.FilterOption
import com.elnorel.v2complaint.presentation.mycomplaints.adapter.FilterAdapter
import com.elnorel.v2complaint.presentation.mycomplaints.adapter.MyComplaintAdapter
import com.elnorel.v2complaint.presentation.mycomplaints.extensions.addFilterDivider
import com.elnorel.v2complaint.presentation.mycomplaints.intent.MyComplaintIntent
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintState
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintViewState
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.MyComplaintsViewModel
import com.elnorel.v2complaint.presentation.signin.fragments.SignInFragment
import kotlinx.coroutines.flow.receiveAsFlow

class MyComplaintsFragment : BaseFragmentVB<FiFragmentMyComplaintsBinding>(
    FiFragmentMyComplaintsBinding::inflate
) {
    /**
     * Scoped to the fragment rather than its view, so the state collected in initObservers
     * survives view recreation and resumes from its current value.
     */
    private val myComplaintsViewModel: MyComplaintsViewModel by viewModels {
        ComplaintReportDependencyManager.complaintReportDependencyManager.MyComplaintsViewModelFactory()
    }

    /**
     * Lazy, so one adapter lives for the fragment and is reattached to each new RecyclerView in
     * setupFilter. The first callback reports an add-filter click for a row, and the second
     * removes one selected value identified by filter type and title.
     */
    private val filterAdapter: FilterAdapter by lazy {
        FilterAdapter({
            myComplaintsViewModel.onIntent(
                MyComplaintIntent.OnAddFilterClick(it)
            )
        },{filterType, title->
            myComplaintsViewModel.onIntent(
                MyComplaintIntent.OnRemoveFilterItem(filterType, title)
            )
        })
    }

    private val mMyComplaintAdapter: MyComplaintAdapter by lazy {
        // The keyboard is hidden first so search focus does not carry over to the details screen.
        MyComplaintAdapter(onMyBugClick = {
            hideKeyboardAndClearFocus()
            val bundle = Bundle().apply {
                putParcelable("myComplaint", it)
            }
            requireActivity().supportFragmentManager.commit {
                setReorderingAllowed(true)
                // add rather than replace keeps this fragment and its list under the details
                // screen, so popping the back stack returns to the same items.
                add(R.id.fi_fragmentContainer, MyComplaintsDetailsFragmentNew::class.java, bundle, "TAG")
                addToBackStack("TAG")
            }
        })
    }

    /**
     * This callback is registered without a lifecycle owner, so it outlives the view.
     * onDestroyView removes it and onCreateView enables and adds it again.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        onBackPressedCallback.isEnabled = true
        // Added without an owner, this callback goes on top of the dispatcher and is asked before
        // callbacks added earlier.
        requireActivity().onBackPressedDispatcher.addCallback(
            onBackPressedCallback
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the background asks the view model to close search, which comes back as
        // OnSearchViewState(false) and clears focus and keyboard.
        binding.root.fiOnClick {
            myComplaintsViewModel.onIntent(MyComplaintIntent.OnSearchToggle(false))
        }

        // The setup calls attach adapters and listeners before initObservers starts collecting, so
        // the first rendered state always finds them in place.
        setupFilter()
        setupTopBarComponent()
        setupSearchComponent()
        setupMyBugs()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed so that back presses stop routing to this fragment once its view is gone.
        onBackPressedCallback.remove()
        // onPause also sets white, so the bars are restored whichever of the two runs last.
        fiSetNavigationBarColor(R.color.fi_white)
    }

    override fun onResume() {
        super.onResume()
        // Grey bars only while this screen is resumed; onPause sets them back to white.
        fiSetStatusBarColor(R.color.Grey_000)
        fiSetNavigationBarColor(R.color.Grey_000)
    }

    override fun onPause() {
        super.onPause()
        fiSetStatusBarColor(R.color.fi_white)
        fiSetNavigationBarColor(R.color.fi_white)
    }

    /**
     * Both the toolbar back button and the system back callback end here. The screen is popped
     * first, then the view model is told with OnBackClick.
     */
    private fun onBackPressed() {
        fiPopBackStack()
        myComplaintsViewModel.onIntent(MyComplaintIntent.OnBackClick)
    }

    private fun setupFilter() {
        binding.fabFilter.fiOnClick {
            myComplaintsViewModel.onIntent(MyComplaintIntent.OnFilterToggle)
        }

        binding.componentMyBugsFilter.apply {
            viewFilters.fiEmptyClickListener()
            btnClearAll.fiOnClick {
                myComplaintsViewModel.onIntent(MyComplaintIntent.ClearAllFilter)
            }
            btnApply.fiOnClick {
                myComplaintsViewModel.onIntent(MyComplaintIntent.ApplyAllFilter)
            }
            rvFilters.apply {
                adapter = filterAdapter
                // With no item animator, each submitList redraws rows without change animations.
                itemAnimator = null
                addItemDecoration(
                    MarginDecoration(
                        context = requireContext(),
                        horizontalMarginDimen = R.dimen._20sdp,
                        verticalMarginDimen = R.dimen._10sdp
                    )
                )
            }
            // Seeds the chips from the current state so they show before the collector's first
            // emission, including after view recreation.
            filterAdapter.submitList(myComplaintsViewModel.state.value.filterItems)
        }
    }

    private fun setupTopBarComponent() {
        binding.componentTopBar.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupSearchComponent() {
        binding.componentSearchBarComplaint.apply {
            etSearch.apply {
                // Focus alone drives the search mode. Clearing focus on a field that is already
                // unfocused fires no change, so the round trip through OnSearchViewState(false)
                // stops there.
                setOnFocusChangeListener { view, hasFocus ->
                    myComplaintsViewModel.onIntent(MyComplaintIntent.OnSearchToggle(hasFocus))
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    // Sends the full current text after every edit, not the changed range.
                    override fun afterTextChanged(text: Editable?) {
                        myComplaintsViewModel.onIntent(
                            MyComplaintIntent.SearchTextChange(
                                text.toString()
                            )
                        )
                    }
                })

            }
            // The close icon and the cancel label send the same ClearSearchClick intent.
            ivCloseSearch.setOnClickListener {
                myComplaintsViewModel.onIntent(MyComplaintIntent.ClearSearchClick)
            }
            tvCancel.fiIncreaseHitArea()
            tvCancel.fiOnClick {
                myComplaintsViewModel.onIntent(MyComplaintIntent.ClearSearchClick)
            }
        }
    }

    private fun setupMyBugs() {
        binding.componentMyBugs.apply {

            rvMyBugs.apply {
                // The cast requires the layout manager set on rvMyBugs to be a
                // LinearLayoutManager, or it throws when this listener is built.
                addOnScrollListener(object : PaginationScrollListener(
                    layoutManager as LinearLayoutManager
                ) {
                    override fun loadMoreItems() {
                        myComplaintsViewModel.onIntent(MyComplaintIntent.LoadNextPage)
                    }

                    // Both checks read myComplaintsState from the view model at scroll time rather
                    // than the last collected state, so they reflect a page load that is still
                    // running.
                    override fun isLastPage(): Boolean {
                        return myComplaintsViewModel.myComplaintsState.endReached
                    }

                    override fun isLoading(): Boolean {
                        return myComplaintsViewModel.myComplaintsState.isPageLoading
                    }
                })
                adapter = mMyComplaintAdapter
                itemAnimator = null
            }
            rvMyBugs.addFilterDivider(false)
        }
    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            // receiveAsFlow hands each channel element to one collector only, so each filter event
            // opens at most one sheet. The state flow below starts again from its latest value.
            myComplaintsViewModel.filterSheetEvent.receiveAsFlow().collect {
                onFilterEvent(it)
            }
        }

        fiLaunchWhenStarted {
            myComplaintsViewModel.state.collect {
                // The whole state is collected on each emission, and only mComplaintState picks
                // the handler. The other fields are read as needed by that handler.
                when (it.mComplaintState) {
                    MyComplaintViewState.Idle -> {
                        onIdle(it)
                    }

                    // The list and the empty view are both hidden during a full load, so neither
                    // stale rows nor the empty message appear under the dialog.
                    MyComplaintViewState.Loading -> {
                        showLoadingDialog()
                        onFilterState(it)
                        onMyBugsLoading()
                    }

                    // Only the adapter's footer flag changes while a further page loads; the list
                    // itself is updated when Loaded arrives.
                    MyComplaintViewState.LoadingNextPage -> {
                        onNextPageLoading(it)
                    }

                    MyComplaintViewState.Loaded -> {
                        hideLoadingDialog()
                        onMyBugsLoaded(it)
                    }

                    // Applying, clearing one and clearing all filters share updateFilterCount,
                    // which refreshes both lists and the Clear All button.
                    MyComplaintViewState.OnApplyFilter -> {
                        updateFilterCount(it)
                    }

                    MyComplaintViewState.OnAssigneeAndTagLoading -> {
                        showLoadingDialog()
                    }

                    MyComplaintViewState.OnPartialsLoaded -> {
                        hideLoadingDialog()
                    }

                    MyComplaintViewState.OnClearFilter -> {
                        updateFilterCount(it)

                    }

                    MyComplaintViewState.OnClearFilterAll -> {
                        updateFilterCount(it)
                    }

                    is MyComplaintViewState.TextSearch -> {
                        // Search results go straight to the adapter without switching the empty
                        // view.
                        mMyComplaintAdapter.submitList(it.mComplaints)
                    }

                    is MyComplaintViewState.OnSearchViewState -> {
                        // The is-branch has already matched, so this cast cannot fail.
                        if ((it.mComplaintState as MyComplaintViewState.OnSearchViewState).enable) {
                            showSearchBar()
                        } else {
                            hideKeyboardAndClearFocus()
                        }
                    }

                    MyComplaintViewState.CancelFilter -> {
                    }

                    MyComplaintViewState.OnFilterViewToggle -> {
                        hideLoadingDialog()
                        onFilterState(it)
                    }

                    is MyComplaintViewState.Failed -> {
                        // The list or empty view is redrawn from the complaints already held in
                        // state, so an empty result shows the empty message even on failure.
                        hideLoadingDialog()
                        onMyBugsLoaded(it)

                        // A null error makes the whole expression null, which fiOrDefault resolves
                        // to its default. Only an unauthorized error clears the session and moves
                        // to sign-in.
                        if ((it.mComplaintState as MyComplaintViewState.Failed).error?.isUnauthorizedAccess().fiOrDefault()) {
                            BugReportingAndComplaintSession.clearSession()
                            // The back stack is emptied before sign-in is added, so sign-in sits
                            // alone on top of the stack.
                            fiClearBackStack()
                            requireActivity().supportFragmentManager.commit {
                                setReorderingAllowed(true)
                                add(R.id.fi_fragmentContainer, SignInFragment::class.java, null, "TAG")
                                addToBackStack("TAG")
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Example: endReached true with isPageLoading true still turns the footer off. With endReached
     * false, the footer follows isPageLoading.
     */
    private fun onNextPageLoading(it: MyComplaintState) {
        if (it.endReached){
            mMyComplaintAdapter.isPageLoading = false
        }else{
            mMyComplaintAdapter.isPageLoading = it.isPageLoading
        }
    }

    /**
     * first carries the current selection for the sheet, and second picks which sheet opens. None
     * opens nothing.
     */
    private fun onFilterEvent(it: Pair<SelectedFilter, FilterOption>) {
        when (it.second) {
            FilterOption.None -> {}
            FilterOption.Status -> {
                openStatusSelection(it.first)
            }

            FilterOption.Assignee -> {
                openAssigneeSelection(it.first)
            }

            FilterOption.Tag -> {
                openTagSelection(it.first)
            }

            FilterOption.ComplaintTitle -> {
                openTitleSelection(it.first)
            }
        }
    }

    /**
     * The request key ties this sheet's result to the listener set in
     * openFilterWithResultListener. The sheet has to send its result under the same key.
     */
    private fun openAssigneeSelection(filter: SelectedFilter) {
        openFilterWithResultListener(
            onOpenFilterBottomSheet = AssigneeSelectionFragment(),
            requestKey = "assignees",
            actionText = getString(R.string.fi_add_to_filter),
            actionHint = getString(R.string.fi_search_assignees),
            filterOption = FilterOption.Assignee,
            filter = filter
        )
    }

    /**
     * The title sheet uses the issue-title string as its action text, unlike the add-to-filter
     * text of the other three sheets.
     */
    private fun openTitleSelection(filter: SelectedFilter) {
        openFilterWithResultListener(
            onOpenFilterBottomSheet = ComplaintTitleSelectionFragment(),
            requestKey = "title",
            actionText = getString(R.string.fi_issue_title),
            actionHint = getString(R.string.fi_search),
            filterOption = FilterOption.ComplaintTitle,
            filter = filter
        )
    }

    private fun openTagSelection(filter: SelectedFilter) {
        openFilterWithResultListener(
            onOpenFilterBottomSheet = TagSelectionFragment(),
            requestKey = "tags",
            actionText = getString(R.string.fi_add_to_filter),
            actionHint = getString(R.string.fi_search_tags),
            filterOption = FilterOption.Tag,
            filter = filter
        )
    }


    private fun openStatusSelection(filter: SelectedFilter) {
        openFilterWithResultListener(
            onOpenFilterBottomSheet = StatusSelectionFragment(),
            requestKey = "statuses",
            actionText = getString(R.string.fi_add_to_filter),
            actionHint = getString(R.string.fi_search_status),
            filterOption = FilterOption.Status,
            filter = filter
        )
    }


    /**
     * Builds the sheet arguments, registers the result listener, then shows the sheet. Registering
     * again under the same request key replaces the earlier listener, so reopening a sheet does
     * not stack listeners.
     */
    private fun openFilterWithResultListener(
        onOpenFilterBottomSheet: BottomSheetDialogFragment,
        requestKey: String,
        actionText: String,
        actionHint: String,
        filterOption: FilterOption,
        filter: SelectedFilter
    ) {
        val bundle = Bundle().apply {
            putString("actionText", actionText)
            putString("actionHint", actionHint)
            putParcelable("filter", filter)
        }
        // Expects the result to hold a list of string pairs under "selected". A missing value or
        // another type throws at this cast.
        setFragmentResultListener(requestKey, listener = { requestKey, result ->
            myComplaintsViewModel.onIntent(
                MyComplaintIntent.ApplyFilter(
                    result.get("selected") as List<Pair<String, String>>,
                    filterOption
                )
            )
        })
        // Arguments are set on the fresh instance before it is shown, so the sheet can read them
        // when it is created.
        onOpenFilterBottomSheet.arguments = bundle
        onOpenFilterBottomSheet.fiShow(fiSupportFragmentManager)
    }

    /**
     * Refreshes the filter chips and the complaint list together, then updates Clear All from the
     * same state.
     */
    private fun updateFilterCount(state: MyComplaintState) {
        filterAdapter.submitList(state.filterItems)
        mMyComplaintAdapter.submitList(state.mComplaints)
        checkFilters(state)
    }

    private fun showSearchBar() {
        binding.componentSearchBarComplaint.apply {
            tvCancel.fiVisible()
            // Focus is requested before showing the keyboard, since the keyboard attaches to the
            // focused view. This focus gain also sends OnSearchToggle(true) through the focus
            // listener.
            etSearch.requestFocus()
            etSearch.fiShowKeyboard()
        }
    }

    private fun onFilterState(state: MyComplaintState) {
        binding.apply {
            checkFilters(state)
            // filterEnabled switches tint and icon together: black with the enabled icon, or white
            // with the disabled one.
            fabFilter.fiSetBackgroundTint(if (state.filterEnabled) R.color.fi_black else R.color.fi_white)
            fabFilter.setImageResource(if (state.filterEnabled) R.drawable.fi_ic_filter_enabled else R.drawable.fi_ic_filter_disabled)
        }
    }

    private fun checkFilters(state: MyComplaintState) {
        // Example: two filter items with selections [] and ["Open"] flatten to one value, so Clear
        // All shows. If every selection is empty, it is hidden.
        binding.componentMyBugsFilter.btnClearAll.fiVisibility(state.filterItems.map { it.selectedItems }
            .flatten().isNotEmpty())
    }

    /**
     * Resets the search bar to its closed state and shows the full list held in state.
     */
    private fun onIdle(it: MyComplaintState) {
        binding.apply {
            componentSearchBarComplaint.apply {
                tvCancel.fiGone()
                etSearch.fiClear()
                hideKeyboardAndClearFocus()
            }
            mMyComplaintAdapter.submitList(it.mComplaints)
        }
    }

    private fun onMyBugsLoading() {
        binding.componentMyBugs.apply {
            goneViews(rvMyBugs, viewNoBugs)
        }
    }

    /**
     * When the list is empty the adapter keeps its previous items, but rvMyBugs is gone, so only
     * the empty view shows.
     */
    private fun onMyBugsLoaded(it: MyComplaintState) {
        binding.componentMyBugs.apply {
            mMyComplaintAdapter.isPageLoading = false
            if (it.mComplaints.isEmpty()) {
                rvMyBugs.fiGone()
                viewNoBugs.fiVisible()
            } else {
                mMyComplaintAdapter.submitList(it.mComplaints)
                rvMyBugs.fiVisible()
                viewNoBugs.fiGone()
            }
        }
    }

    /**
     * If the field had focus, clearing it fires the focus listener, which sends
     * OnSearchToggle(false).
     */
    private fun hideKeyboardAndClearFocus() {
        binding.componentSearchBarComplaint.etSearch.apply {
            clearFocus()
            this.HideKeyboard()
        }
    }
}
