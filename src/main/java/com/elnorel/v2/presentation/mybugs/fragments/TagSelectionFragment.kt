/*
 * Shows a bottom sheet where the user searches and toggles tags, then hands the chosen filter back
 * to the opener as a fragment result. The arguments "actionText", "actionHint" and "filter" seed
 * the view model. Typing, item toggles, apply and dismissal are each sent to the view model as a
 * SelectionIntent, and the fragment only renders the state it emits. Idle and FilterUpdate states
 * redraw the list, while ApplyFilter publishes the result and closes the sheet.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentFilterSelectionBinding
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.extensions.fiClear
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiMakeBackgroundTransparent
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.utils.MarginDecoration
import com.elnorel.v2.presentation.mybugs.intent.SelectionIntent
import com.elnorel.v2.presentation.mybugs.state.FilterState
import com.elnorel.v2.presentation.mybugs.state.SelectionState
import com.elnorel.v2.presentation.mybugs.viewmodels.TagSelectionViewModel
import com.elnorel.v2.presentation.reportissue.adapter.TagSuggestionAdapter

class TagSelectionFragment :
    BaseBottomSheetDialogFragment<FiFragmentFilterSelectionBinding>(FiFragmentFilterSelectionBinding::class.java) {

    override fun isResizableSoftInput(): Boolean = true
    override fun minHeightPercent(): Float = 0.79f

    /**
     * The arguments are read only when the view model is first created, and requireArguments
     * throws if the fragment has no arguments bundle. Missing texts fall back to empty strings,
     * and a missing "filter" is passed on as null.
     */
    private val viewModel: TagSelectionViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager.TagSelectionViewModelFactory(
            requireArguments().getString("actionText") ?: "",
            requireArguments().getString("actionHint") ?: "",
            requireArguments().getParcelable<SelectedFilter>("filter")
        )
    }
    /**
     * Every dismissal sends CancelFilter, whether it comes from the close icon, from outside the
     * sheet, or from the dismiss() that follows ApplyFilter.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onIntent(SelectionIntent.CancelFilter)
    }
    /**
     * The adapter never changes the selection itself. A tapped item and its position go to the
     * view model, and the updated list comes back through the state flow.
     */
    private val mFilterSuggestionAdapter by lazy {
        TagSuggestionAdapter { filter, position ->
            viewModel.onIntent(
                SelectionIntent.OnToggle(
                    filter,
                    position
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fiMakeBackgroundTransparent()
        binding.apply {
            root.fiOnClick { root.HideKeyboard() }
            ivClose.fiIncreaseHitArea()
            ivClose.fiOnClick { dismiss() }
            btnApply.text = viewModel.actionText
            btnApply.fiOnClick { viewModel.onIntent(SelectionIntent.OnApply) }
            viewSearch.etSearch.hint = viewModel.actionHint
            viewSearch.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) = Unit

                // The clear icon is visible only while the query has non-blank text. Every edit,
                // including one that empties the field, sends the whole current text as the new
                // search query.
                override fun afterTextChanged(s: Editable?) {
                    viewSearch.apply {
                        ivClearSearch.fiVisibility(s.isNullOrBlank().not())
                    }
                    viewModel.onIntent(SelectionIntent.FilterSearchTextChange(s.toString()))
                }
            })
            viewSearch.ivClearSearch.fiIncreaseHitArea(8)
            viewSearch.ivClearSearch.fiOnClick { viewSearch.etSearch.fiClear() }
            rvFilter.apply {
                // With no item animator, the list swaps in place when a toggle makes the state
                // resubmit it, without change animations.
                itemAnimator = null
                addItemDecoration(
                    MarginDecoration(requireContext(), R.dimen._20sdp, R.dimen._10sdp)
                )
                adapter = mFilterSuggestionAdapter
            }
        }

        initObservers()
    }


    private fun initObservers() {
        fiLaunchWhenStarted {
            // Collection runs only while the fragment is at least started, so a state emitted
            // earlier is handled once it is visible again.
            viewModel.state.collect { state: SelectionState<Tag> ->
                when (state.state) {
                    FilterState.Idle -> onFilterUpdate(state)
                    FilterState.FilterUpdate -> onFilterUpdate(state)
                    is FilterState.ApplyFilter -> {
                        // The caller must listen with the request key "tags" and read the applied
                        // filter from the bundle key "selected".
                        setFragmentResult(
                            "tags",
                            bundleOf("selected" to (state.state as FilterState.ApplyFilter).filter)
                        )
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Idle and FilterUpdate both render the same way: the adapter gets whatever listToShow holds
     * for the current search and selection.
     */
    private fun onFilterUpdate(state: SelectionState<Tag>) =
        mFilterSuggestionAdapter.submitList(state.filterSelection.listToShow)
}
