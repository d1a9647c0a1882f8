/*
 * Shows the user's reported bugs with a search bar, a filter panel and paged loading, driven by
 * MyBugsViewModel in an intent and state style. Every UI event becomes a MyBugIntent passed to
 * onIntent, and the collected state is dispatched on its MyBugViewState case to a small set of
 * view-update methods. A separate one-shot event channel opens tag, status or assignee bottom
 * sheets, whose fragment results return as ApplyFilter intents. Back handling is a dispatcher
 * callback registered once per view lifecycle, and bar colours are set on resume and reset on
 * pause. A Failed state whose error reports unauthorized access clears the session and the back
 * stack, then shows sign-in.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentMyBugsBinding
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.network.pagination.PaginationScrollListener
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.extensions.fiClear
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiCircularAnim
import com.elnorel.shared.extensions.fiEmptyClickListener
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.extensions.fiSetBackgroundTint
import com.elnorel.shared.extensions.fiSetNavigationBarColor
import com.elnorel.shared.extensions.fiSetStatusBarColor
import com.elnorel.shared.extensions.fiShow
import com.elnorel.shared.extensions.fiShowKeyboard
import com.elnorel.shared.extensions.fiSupportFragmentManager
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.utils.MarginDecoration
import com.elnorel.shared.utils.goneViews
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2.presentation.mybugs.FilterOption
import com.elnorel.v2.presentation.mybugs.adapter.FilterAdapter
import com.elnorel.v2.presentation.mybugs.adapter.MyBugAdapter
import com.elnorel.v2.presentation.mybugs.extensions.addFilterDivider
import com.elnorel.v2.presentation.mybugs.intent.MyBugIntent
import com.elnorel.v2.presentation.mybugs.state.MyBugViewState
import com.elnorel.v2.presentation.mybugs.state.MyBugsState
import com.elnorel.v2.presentation.mybugs.viewmodels.MyBugsViewModel
import com.elnorel.v2.presentation.signin.fragments.SignInFragment
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The base class inflates FiFragmentMyBugsBinding through the constructor reference, and the
 * binding is then read as binding.
 */
class MyBugsFragment : BaseFragmentVB<FiFragmentMyBugsBinding>(
    FiFragmentMyBugsBinding::inflate
) {

    /**
     * The view model is scoped to this fragment and built by the factory from the shared
     * dependency manager, so list, filter and search state outlive view recreation.
     */
    private val myBugsViewModel: MyBugsViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager.MyBugsViewModelFactory()
    }

    /**
     * A tapped bug is passed to the details screen as a Parcelable under "myBug". The details
     * fragment is added rather than replaced, so this fragment stays underneath and back returns
     * to it with its state intact.
     */
    private val mMyBugAdapter: MyBugAdapter by lazy {
        MyBugAdapter {
            hideKeyboardAndClearFocus()
            val bundle = Bundle()
            bundle.putParcelable("myBug", it)
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            transaction.add(R.id.fi_fragmentContainer, MyBugDetailsFragment::class.java, bundle, "TAG")
            transaction.addToBackStack("TAG")
            transaction.commit()
        }
    }

    /**
     * The first lambda forwards an add-filter click with its single argument. The second forwards
     * removal of one selected value from one option. Both only send intents; the resulting chips
     * come back through state and updateFilterCount.
     */
    private val filterAdapter: FilterAdapter by lazy {
        FilterAdapter(
            {
                myBugsViewModel.onIntent(
                    MyBugIntent.OnAddFilterClick(
                        it
                    )
                )
            },
            { filterOption, filter ->
                myBugsViewModel.onIntent(MyBugIntent.OnRemoveFilterItem(filterOption, filter))
            }
        )
    }

    /**
     * The callback is created enabled. Its enabled flag is then toggled in step with the view
     * lifecycle by onCreateView and onDestroyView.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    override fun onDestroyView() {
        // The callback is disabled once the view is gone, so back presses stop reaching this
        // fragment until a new view re-enables it.
        super.onDestroyView(); onBackPressedCallback.isEnabled = false
        fiSetNavigationBarColor(R.color.fi_white)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // It must be re-enabled here because onDestroyView disabled it. Passing viewLifecycleOwner
        // removes the callback when that view is destroyed, so each new view registers exactly
        // one.
        onBackPressedCallback.isEnabled = true
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping empty background sends OnSearchToggle(false), which leaves search mode.
        binding.root.fiOnClick {
            myBugsViewModel.onIntent(MyBugIntent.OnSearchToggle(false))
        }

        setupFilter()

        setupTopBarComponent()

        setupSearchComponent()

        setupMyBugs()

        // Observers start last, so the first emitted state finds both adapters attached and every
        // listener in place.
        initObservers()

    }

    override fun onResume() {
        super.onResume()
        fiSetStatusBarColor(R.color.Grey_000)
        fiSetNavigationBarColor(R.color.Grey_000)
    }

    override fun onPause() {
        super.onPause()
        fiSetStatusBarColor(R.color.fi_white)
        fiSetNavigationBarColor(R.color.fi_white)
    }


    /**
     * The stack is popped before the view model is told. OnBackClick therefore arrives after the
     * pop has been requested.
     */
    private fun onBackPressed() {
        fiPopBackStack()
        myBugsViewModel.onIntent(MyBugIntent.OnBackClick)
    }

    private fun setupFilter() {
        binding.apply {
            fabFilter.fiOnClick { myBugsViewModel.onIntent(MyBugIntent.OnFilterToggle) }

            componentMyBugsFilter.apply {

                viewFilters.fiEmptyClickListener()

                btnClearAll.fiOnClick { myBugsViewModel.onIntent(MyBugIntent.ClearAllFilter) }

                btnApply.fiOnClick { myBugsViewModel.onIntent(MyBugIntent.ApplyAllFilter) }

                rvFilters.apply {
                    adapter = filterAdapter
                    // With the animator removed, list resubmits and chip changes redraw without
                    // change animations.
                    itemAnimator = null
                    addItemDecoration(
                        MarginDecoration(
                            requireContext(),
                            R.dimen._20sdp,
                            R.dimen._10sdp
                        )
                    )
                }

                // The chips are seeded synchronously from the current state value, so they show
                // before the state collector delivers its first emission.
                filterAdapter.submitList(myBugsViewModel.state.value.filterItems)
            }
        }
    }

    private fun setupTopBarComponent() {
        binding.componentTopBar.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupSearchComponent() {

        binding.componentSearchBar.apply {
            // Search mode follows the field's focus. hideKeyboardAndClearFocus drops focus, so it
            // also sends OnSearchToggle(false) through this listener.
            etSearch.setOnFocusChangeListener { _, hasFocus ->
                myBugsViewModel.onIntent(
                    MyBugIntent.OnSearchToggle(hasFocus)
                )
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // This fires on every edit, including the programmatic clear in onIdle, and each
                // time it sends the whole current text.
                override fun afterTextChanged(s: Editable?) {
                    myBugsViewModel.onIntent(MyBugIntent.SearchTextChange(s.toString()))
                }

            })
            ivCloseSearch.setOnClickListener {
                myBugsViewModel.onIntent(MyBugIntent.ClearSearchClick)
            }
            tvCancel.fiIncreaseHitArea()
            // The Cancel label and the close icon send the same intent. The enlarged hit area
            // makes the small label easier to tap.
            tvCancel.fiOnClick {
                myBugsViewModel.onIntent(MyBugIntent.ClearSearchClick)
            }
        }
    }

    private fun setupMyBugs() {
        binding.componentMyBugs.rvMyBugs.apply {
            // The cast requires the layout XML to have already set a LinearLayoutManager;
            // otherwise the !! or the cast throws here. isLastPage and isLoading read the view
            // model's myBugsState directly, so each scroll check sees current values rather than
            // the last collected state.
            addOnScrollListener(object : PaginationScrollListener(layoutManager!! as LinearLayoutManager){
                override fun isLastPage(): Boolean {
                    return myBugsViewModel.myBugsState.endReached
                }

                override fun isLoading(): Boolean {
                    return myBugsViewModel.myBugsState.isPageLoading
                }

                override fun loadMoreItems() {
                    myBugsViewModel.onIntent(MyBugIntent.LoadNextPage)
                }

            })
            adapter = mMyBugAdapter
            itemAnimator = null
            addFilterDivider(false)
        }
    }

    private fun initObservers() {
        // receiveAsFlow on a channel hands each event to a single receiver and never replays it. A
        // sheet therefore opens once per event and does not reopen when collection restarts.
        fiLaunchWhenStarted {
            myBugsViewModel.filterSheetEvent
                .receiveAsFlow()
                .collect { pair ->
                    onFilterEvent(pair)
                }
        }
        fiLaunchWhenStarted {
            // The inner mBugState field selects the case. The outer MyBugsState carries the lists
            // and flags that the handlers read.
            myBugsViewModel.state.collect { mBugState ->
                when (mBugState.mBugState) {

                    MyBugViewState.Idle -> {
                        onIdle(mBugState)
                    }

                    // While loading, both the list and the empty view are hidden, and the filter
                    // panel is synced to the state.
                    MyBugViewState.Loading -> {
                        showLoadingDialog()
                        onFilterState(mBugState)
                        onMyBugsLoading()
                    }

                    // Only the adapter's page-loading flag changes here. The items already shown
                    // are left as they are.
                    MyBugViewState.LoadingNextPage -> {

                        onNextPageLoading(mBugState)
                    }

                    MyBugViewState.Loaded -> {
                        hideLoadingDialog()
                        onMyBugsLoaded(mBugState)
                    }

                    // OnApplyFilter, OnClearFilter and OnClearFilterAll all refresh the chips, the
                    // list and the Clear All visibility the same way.
                    MyBugViewState.OnApplyFilter -> {
                        updateFilterCount(mBugState)
                    }

                    MyBugViewState.OnAssigneeAndTagLoading -> {
                        showLoadingDialog()
                    }

                    MyBugViewState.OnPartialsLoaded -> {
                        hideLoadingDialog()
                    }

                    MyBugViewState.OnClearFilter -> {
                        updateFilterCount(mBugState)
                    }

                    MyBugViewState.OnClearFilterAll -> {
                        updateFilterCount(mBugState)
                    }

                    MyBugViewState.CancelFilter -> {}

                    is MyBugViewState.TextSearch -> mMyBugAdapter.submitList(mBugState.mMyBugs)

                    is MyBugViewState.OnSearchViewState -> {
                        // The when subject is a property path and is not smart-cast, so the case
                        // is cast again to read enable.
                        if ((mBugState.mBugState as MyBugViewState.OnSearchViewState).enable) {
                            showSearchBar()
                        } else {
                            hideKeyboardAndClearFocus()
                        }
                    }

                    MyBugViewState.OnFilterViewToggle -> {
                        hideLoadingDialog()
                        onFilterState(mBugState)
                    }

                    is MyBugViewState.Failed ->{
                        // The list or the empty view is shown first, whatever the error. Only an
                        // unauthorized error, read through fiOrDefault when error is null, then
                        // clears the session and the stack and adds SignInFragment as the only
                        // back-stack entry.
                        hideLoadingDialog()
                        onMyBugsLoaded(mBugState)
                        val error = (mBugState.mBugState as MyBugViewState.Failed).error
                        if(error?.isUnauthorizedAccess().fiOrDefault()){
                            BugReportingAndComplaintSession.clearSession()
                            fiClearBackStack()
                            val transaction = requireActivity().supportFragmentManager.beginTransaction()
                            transaction.setReorderingAllowed(true)
                            transaction.add(R.id.fi_fragmentContainer, SignInFragment::class.java, null, "TAG")
                            transaction.addToBackStack("TAG")
                            transaction.commit()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onNextPageLoading(mBugState: MyBugsState) {
        // Once the end is reached the flag is forced to false, whatever isPageLoading says, so no
        // loading state shows after the last page. Otherwise the flag mirrors the state.
        if (mBugState.endReached) {
            mMyBugAdapter.isPageLoading = false
            return
        }
        mMyBugAdapter.isPageLoading = mBugState.isPageLoading
    }

    /**
     * The pair carries the current selection first and the option second. None opens nothing.
     */
    private fun onFilterEvent(it: Pair<SelectedFilter, FilterOption>) {
        when (it.second) {
            FilterOption.Tag -> {
                openTagSelection(it.first)
            }
            FilterOption.Status -> {
                openStatusSelection(it.first)
            }

            FilterOption.Assignee ->{
                openAssigneeSelection(it.first)
            }

            FilterOption.None -> {}
        }
    }
    /**
     * The "assignees" key must match the key the assignee sheet posts its result under, or the
     * listener never fires. The same rule holds for the other two openers.
     */
    private fun openAssigneeSelection(filter: SelectedFilter) {
        openFilterWithResultListener(
            AssigneeSelectionFragment(),
            "assignees",
            actionText = getString(R.string.fi_add_to_filter),
            actionHint = getString(R.string.fi_search_assignees),
            FilterOption.Assignee,
            filter
        )
    }

    private fun openTagSelection(filter: SelectedFilter) {
        openFilterWithResultListener(
            TagSelectionFragment(),
            "tags",
            actionText = getString(R.string.fi_add_to_filter),
            actionHint = getString(R.string.fi_search_tags),
            FilterOption.Tag,
            filter
        )
    }

    private fun openStatusSelection(filter: SelectedFilter) {
        openFilterWithResultListener(
            StatusSelectionFragment(),
            "statuses",
            actionText = getString(R.string.fi_add_to_filter),
            actionHint = getString(R.string.fi_search_status),
            FilterOption.Status,
            filter
        )
    }

    /**
     * The sheet receives actionText, actionHint and the current selection as arguments.
     * Registering the listener again under the same key replaces any earlier listener. The result
     * bundle must contain a "selected" list, for example two picked tags under "tags", which
     * becomes ApplyFilter with those two and FilterOption.Tag.
     */
    private fun openFilterWithResultListener(
        sheet: BottomSheetDialogFragment,
        requestKey: String,
        actionText: String,
        actionHint: String,
        filterOption: FilterOption,
        filter: SelectedFilter
    ) {
        sheet.apply {
            arguments = Bundle().apply {
                putString("actionText", actionText)
                putString("actionHint", actionHint)
                putParcelable("filter", filter)
            }
            // The result listener belongs to this fragment, not to the sheet.
            this@MyBugsFragment.setFragmentResultListener(requestKey) { _, bundle ->
                // List<Nothing> fits whatever element type ApplyFilter takes.
                @Suppress("UNCHECKED_CAST")
                val selected = bundle.get("selected") as List<Nothing>
                // The filter option comes from this call's parameters, not from the result bundle.
                myBugsViewModel.onIntent(
                    MyBugIntent.ApplyFilter(
                        selected,
                        filterOption
                    )
                )
            }
        }.fiShow(this.fiSupportFragmentManager)
    }


    /**
     * Both lists are resubmitted, so chips and bugs reflect the new filter together. Clear All is
     * then rechecked.
     */
    private fun updateFilterCount(mBugState: MyBugsState) {
        filterAdapter.submitList(mBugState.filterItems)
        mMyBugAdapter.submitList(mBugState.mMyBugs)
        checkFilters(mBugState)
    }

    /**
     * Requesting focus fires the focus listener, which sends OnSearchToggle(true) even when search
     * mode is already on.
     */
    private fun showSearchBar() {
        binding.componentSearchBar.apply {
            tvCancel.fiVisible()
            etSearch.requestFocus()
            etSearch.fiShowKeyboard()
        }
    }

    /**
     * filterEnabled drives the panel's circular reveal and the FAB look. True gives a black tint
     * with the enabled icon; false gives white with the disabled icon.
     */
    private fun onFilterState(mBugState: MyBugsState) {
        binding.apply {
            checkFilters(mBugState)
            componentMyBugsFilter.root.fiCircularAnim(mBugState.filterEnabled)
            fabFilter.fiSetBackgroundTint(if (mBugState.filterEnabled) R.color.fi_black else R.color.fi_white)
            fabFilter.setImageResource(if (mBugState.filterEnabled) R.drawable.fi_ic_filter_enabled else R.drawable.fi_ic_filter_disabled)
        }
    }

    private fun checkFilters(mBugState: MyBugsState) {
        binding.apply {
            componentMyBugsFilter.apply {
                // Selections are flattened across all options. For example, Tag with two picks and
                // Status with none gives two items and shows Clear All; no picks anywhere hides
                // it.
                val filterList = mBugState.filterItems.map { it.selectedItems }.flatten()
                btnClearAll.fiVisibility(filterList.isNotEmpty())
            }
        }
    }

    /**
     * Idle resets the search bar and drops focus, which also sends OnSearchToggle(false). It then
     * shows the state's current list.
     */
    private fun onIdle(mBugState: MyBugsState) {
        binding.componentSearchBar.apply {
            tvCancel.fiGone()
            etSearch.fiClear()
        }
        hideKeyboardAndClearFocus()
        mMyBugAdapter.submitList(mBugState.mMyBugs)
    }

    /**
     * Both views stay hidden until onMyBugsLoaded decides which one to show.
     */
    private fun onMyBugsLoading() {
        binding.componentMyBugs.apply {
            goneViews(
                rvMyBugs,
                viewNoBugs
            )
        }

    }

    /**
     * For an empty result the list is hidden and not resubmitted, so the adapter keeps its earlier
     * items behind the no-bugs view. The page-loading flag is reset in both branches.
     */
    private fun onMyBugsLoaded(mBugState: MyBugsState) {
        binding.componentMyBugs.apply {
            mMyBugAdapter.isPageLoading = false
            if (mBugState.mMyBugs.isEmpty()) {
                rvMyBugs.fiGone()
                viewNoBugs.fiVisible()
            } else {
                mMyBugAdapter.submitList(mBugState.mMyBugs)
                rvMyBugs.fiVisible()
                viewNoBugs.fiGone()
            }

        }
    }

    private fun hideKeyboardAndClearFocus() {
        binding.componentSearchBar.apply {
            etSearch.apply {
                // Clearing focus triggers the focus listener with false before the keyboard is
                // hidden.
                clearFocus()
                HideKeyboard()
            }
        }
    }

}
