/*
 * Shows a bottom sheet where the user searches assignees, toggles them and applies the choice.
 * Every user action becomes a SelectionIntent sent to AssigneeSelectionViewModel, and the sheet
 * redraws from the view model's state flow. The view model is set up from the fragment arguments
 * "filter", "actionText", "actionHint" and "single". When the state turns into ApplyFilter, the
 * chosen filter is posted as a fragment result and the sheet closes. Any dismissal sends
 * CancelFilter, so it also arrives after an apply.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels

import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentFilterSelectionComplaintBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.IFilterModel
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.extensions.fiClear
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiMakeBackgroundTransparent
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.utils.MarginDecoration
import com.elnorel.v2complaint.presentation.mycomplaints.intent.SelectionIntent
import com.elnorel.v2complaint.presentation.mycomplaints.state.FilterState
import com.elnorel.v2complaint.presentation.mycomplaints.state.SelectionState
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.AssigneeSelectionViewModel
import com.elnorel.v2complaint.presentation.reportcomplaint.adapter.AssigneeSuggestionAdapter

class AssigneeSelectionFragment :
    BaseBottomSheetDialogFragment<FiFragmentFilterSelectionComplaintBinding>(
        FiFragmentFilterSelectionComplaintBinding::class.java
    ) {

    /**
     * The factory runs on the first access to the view model, and only then are the arguments
     * read. requireArguments throws if the fragment has no Bundle. Missing texts become empty
     * strings, "single" defaults to false, and the filter may be null.
     */
    private val viewModel: AssigneeSelectionViewModel by viewModels {
        val assigneeFilter = requireArguments().getParcelable<SelectedFilter>("filter")
        val actionText = requireArguments().getString("actionText") ?: ""
        val actionHint = requireArguments().getString("actionHint") ?: ""
        val isSingle = requireArguments().getBoolean("single", false)

        ComplaintReportDependencyManager
            .complaintReportDependencyManager
            .AssigneeSelectionViewModelFactory(
                actionText,
                actionHint,
                isSingle,
                assigneeFilter
            )
    }

    /**
     * The click callback forwards the tapped assignee, cast to IFilterModel, together with its
     * adapter position as an OnToggle intent.
     */
    private val assigneeSuggestionAdapter by lazy {
        AssigneeSuggestionAdapter { assignee, position ->
            viewModel.onIntent(SelectionIntent.OnToggle(assignee as IFilterModel, position))
        }
    }

    /**
     * This runs for every way of closing the sheet, including the dismiss() after ApplyFilter, so
     * CancelFilter is sent after the result has already been posted.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onIntent(SelectionIntent.CancelFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fiMakeBackgroundTransparent()
        binding.apply {
            // Tapping any empty area of the sheet hides the soft keyboard.
            root.fiOnClick { root.HideKeyboard() }
            ivClose.fiIncreaseHitArea()
            ivClose.fiOnClick { dismiss() }
            btnApply.text = viewModel.actionText
            btnApply.fiOnClick { viewModel.onIntent(SelectionIntent.OnApply) }

            viewSearch.etSearch.hint = viewModel.actionHint
            viewSearch.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                // The clear icon shows only when the text has non-whitespace characters. Every
                // edit still sends the whole text, so "  " hides the icon but searches for "  ".
                override fun afterTextChanged(text: Editable?) {
                    viewSearch.ivClearSearch.fiVisibility(!text.isNullOrBlank())
                    viewModel.onIntent(
                        SelectionIntent.FilterSearchTextChange(text.toString())
                    )
                }

            })
            viewSearch.ivClearSearch.apply {
                fiIncreaseHitArea(8)
                fiOnClick {
                    viewSearch.etSearch.fiClear()
                }
            }
            // With the animator removed, rows redrawn after a toggle or search update appear
            // without change animations.
            rvFilter.itemAnimator = null
            rvFilter.addItemDecoration(
                MarginDecoration(
                    requireContext(),
                    R.dimen._20sdp,
                    R.dimen._10sdp
                )
            )
            rvFilter.adapter = assigneeSuggestionAdapter
        }
        initObservers()
    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            viewModel.state.collect {
                // Idle is handled like FilterUpdate, so the first emitted state already fills the
                // list.
                when (it.state) {
                    FilterState.FilterUpdate, FilterState.Idle -> {
                        onFilterUpdate(it)
                    }

                    is FilterState.ApplyFilter -> {
                        // Callers must listen on the request key "assignees" and read the filter
                        // from "selected". The explicit cast is needed because the compiler does
                        // not smart-cast the state property.
                        setFragmentResult(
                            "assignees",
                            bundleOf(
                                "selected" to (it.state as FilterState.ApplyFilter).filter
                            )
                        )
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Only listToShow, the search-filtered list, is handed to the adapter.
     */
    private fun onFilterUpdate(uiState: SelectionState<Assignee>) {
        assigneeSuggestionAdapter.submitList(uiState.filterSelection.listToShow)
    }

    override fun isResizableSoftInput(): Boolean = true
}
