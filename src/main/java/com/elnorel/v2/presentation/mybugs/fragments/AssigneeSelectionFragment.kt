/*
 * Shows a bottom sheet where the user picks assignees. UI events (search text, item toggles and
 * the apply button) become SelectionIntents sent to the view model. The fragment collects the view
 * model's state while started. Idle and FilterUpdate states resubmit the visible list. ApplyFilter
 * posts the chosen filter as fragment result "assignees" under key "selected" and then dismisses.
 * Any dismissal sends CancelFilter, so arguments must be set before the view model is first
 * touched.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentFilterSelectionBinding
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.SelectedFilter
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
import com.elnorel.v2.presentation.mybugs.viewmodels.AssigneeSelectionViewModel
import com.elnorel.v2.presentation.reportissue.adapter.AssigneeSuggestionAdapter

internal class AssigneeSelectionFragment : BaseBottomSheetDialogFragment<FiFragmentFilterSelectionBinding>(
        FiFragmentFilterSelectionBinding::class.java
) {

    /**
     * The factory reads requireArguments() on first access, which throws if no arguments were set.
     * Missing "actionText" and "actionHint" become empty strings, "single" defaults to false, and
     * "filter" may be null.
     */
    private val viewModel: AssigneeSelectionViewModel by viewModels {
        val filter = requireArguments().getParcelable<SelectedFilter>("filter")
        val actionText = requireArguments().getString("actionText") ?: ""
        val actionHint = requireArguments().getString("actionHint") ?: ""
        val single = requireArguments().getBoolean("single", false)
        BugReportDependencyManager.bugReportDependencyManager.AssigneeSelectionViewModelFactory(
                actionText,
                actionHint,
                single,
                filter
        )
    }

    /**
     * The toggle callback forwards both the item and its adapter position, so the view model can
     * update that exact row.
     */
    private val mAssigneeSuggestionAdapter by lazy {
        AssigneeSuggestionAdapter { item, position ->
            viewModel.onIntent(SelectionIntent.OnToggle(item, position))
        }
    }

    /**
     * This runs on every dismissal, including the one after ApplyFilter, so CancelFilter is sent
     * then as well.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onIntent(SelectionIntent.CancelFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Make background transparent
        fiMakeBackgroundTransparent()
        // Apply Binding to the UI
        binding.apply {
            // Tapping the sheet's root hides the soft keyboard.
            root.fiOnClick { root.HideKeyboard() }
            ivClose.apply {
                fiIncreaseHitArea()
                fiOnClick {
                    dismiss()
                }
            }
            btnApply.apply {
                text = viewModel.actionText
                fiOnClick {
                    viewModel.onIntent(SelectionIntent.OnApply)
                }
            }
            viewSearch.etSearch.hint = viewModel.actionHint
            // Each text change shows the clear icon only for non-blank text and sends the new text
            // as a search. For example, typing "a" shows the icon and searches "a", while "  "
            // hides it but still sends "  ".
            viewSearch.etSearch.addTextChangedListener {
                viewSearch.ivClearSearch.fiVisibility(!it.isNullOrBlank())
                viewModel.onIntent(SelectionIntent.FilterSearchTextChange(it.toString()))
            }
            viewSearch.ivClearSearch.apply {
                fiIncreaseHitArea(8)
                fiOnClick {
                    viewSearch.etSearch.fiClear()
                }
            }
            rvFilter.apply {
                // Turning off the item animator stops toggled rows from playing change animations
                // on each update.
                setItemAnimator(null)
                addItemDecoration(
                        MarginDecoration(
                                requireContext(),
                                R.dimen._20sdp,
                                R.dimen._10sdp
                        )
                )
                adapter = mAssigneeSuggestionAdapter
            }
        }
        // Observers start after the adapter is attached, so the first submitted list has a
        // RecyclerView to render into.
        initObservers()
    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            viewModel.state.collect {
                when (it.state) {
                    // Idle and FilterUpdate render the same way.
                    FilterState.Idle -> onFilterUpdate(it)
                    FilterState.FilterUpdate -> onFilterUpdate(it)
                    is FilterState.ApplyFilter -> {
                        // The applied filter is handed to whichever caller registered a listener
                        // for "assignees", before the sheet closes.
                        setFragmentResult(
                                "assignees",
                                bundleOf("selected" to (it.state as FilterState.ApplyFilter).filter)
                        )
                        dismiss()
                    }
                }
            }
        }
    }

    private fun onFilterUpdate(it: SelectionState<Assignee>) {
        mAssigneeSuggestionAdapter.submitList(it.filterSelection.listToShow)
    }

    /**
     * Returning true opts this sheet into the base class's resizable soft-input handling.
     */
    override fun isResizableSoftInput() = true
}
