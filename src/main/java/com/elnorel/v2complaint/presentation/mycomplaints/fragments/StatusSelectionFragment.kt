/*
 * Shows a bottom sheet where the user can search statuses, toggle them, and return the chosen
 * filter to the screen that opened it. Each user action (typing, toggling an item, pressing apply,
 * dismissing the sheet) is sent to StatusSelectionViewModel as a SelectionIntent. The fragment
 * then redraws from the view model's state flow. The "filter" and "actionHint" arguments must be
 * set before the view model is first read.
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
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.extensions.fiClear
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiMakeBackgroundTransparent
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.utils.MarginDecoration
import com.elnorel.v2complaint.presentation.mycomplaints.intent.SelectionIntent
import com.elnorel.v2complaint.presentation.mycomplaints.state.FilterState
import com.elnorel.v2complaint.presentation.mycomplaints.state.SelectionState
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.StatusSelectionViewModel
import com.elnorel.v2complaint.presentation.reportcomplaint.adapter.StatusSuggestionAdapter

internal class StatusSelectionFragment : BaseBottomSheetDialogFragment<FiFragmentFilterSelectionComplaintBinding>(
    FiFragmentFilterSelectionComplaintBinding::class.java
) {

    override fun isResizableSoftInput(): Boolean = true
    override fun minHeightPercent(): Float = .67f

    /**
     * The factory runs on first access and reads the arguments, so requireArguments throws if the
     * fragment has no bundle. A missing "filter" is passed on as null, and a missing hint becomes
     * an empty string.
     */
    private val viewModel: StatusSelectionViewModel by viewModels {
        val filter = requireArguments().getParcelable<SelectedFilter>("filter")
        val actionHint = requireArguments().getString("actionHint").orEmpty()
        ComplaintReportDependencyManager.complaintReportDependencyManager.StatusSelectionViewModelFactory(filter, actionHint)
    }

    /**
     * Each toggle sends both the item and its adapter position, so the view model can update the
     * correct row.
     */
    private val mStatusSuggestionAdapter by lazy {
        StatusSuggestionAdapter { item, pos ->
            viewModel.onIntent(SelectionIntent.OnToggle(item, pos))
        }
    }

    /**
     * Runs on every dismissal, including the one that follows applying a filter, so CancelFilter
     * is sent after OnApply as well.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onIntent(SelectionIntent.CancelFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fiMakeBackgroundTransparent()

        binding.run {
            root.fiOnClick {
                root.HideKeyboard()
            }

            ivClose.fiIncreaseHitArea()
            ivClose.fiOnClick {
                dismiss()
            }

            btnApply.setOnClickListener {
                viewModel.onIntent(SelectionIntent.OnApply)
            }

            viewSearch.run {
                etSearch.setHint(viewModel.actionHint)
                etSearch.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // The clear icon shows only when the text is not blank. Every change,
                        // including clearing the field, sends the full current text to the view
                        // model.
                        ivClearSearch.fiVisibility(!s.isNullOrBlank())
                        viewModel.onIntent(SelectionIntent.FilterSearchTextChange(s.toString()))
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                })
                ivClearSearch.fiIncreaseHitArea(8)
                ivClearSearch.fiOnClick {
                    etSearch.fiClear()
                }
            }

            rvFilter.run {
                // With no item animator, toggled rows are redrawn in place without change
                // animations.
                itemAnimator = null
                addItemDecoration(
                    MarginDecoration(
                        requireContext(), R.dimen._20sdp, R.dimen._10sdp
                    )
                )
                adapter = mStatusSuggestionAdapter
            }
        }
        initObservers()
    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            viewModel.state.collect {
                // Idle and FilterUpdate both redraw the list. Any other state is ignored.
                when (it.state) {
                    FilterState.Idle -> {
                        onFilterUpdate(it)
                    }

                    FilterState.FilterUpdate -> {
                        onFilterUpdate(it)
                    }

                    is FilterState.ApplyFilter -> {
                        // The opener must listen on the "statuses" request key and read the filter
                        // from the "selected" bundle key.
                        setFragmentResult(
                            "statuses", bundleOf("selected" to it.state.filter)
                        )
                        dismiss()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun onFilterUpdate(state: SelectionState<Status>) {
        // Only listToShow is displayed, so the view model alone decides which statuses the search
        // leaves visible.
        mStatusSuggestionAdapter.submitList(state.filterSelection.listToShow)

    }
}
