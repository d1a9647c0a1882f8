/*
 * Shows a bottom sheet where the user searches complaint titles, toggles them and then returns the
 * chosen filter to the caller as a fragment result. Each user action (search text, row toggle,
 * apply) goes to the view model as a SelectionIntent, and closing the sheet sends CancelFilter.
 * The view redraws only from the view model's state flow. Idle and FilterUpdate states refresh the
 * list and the Apply button. An ApplyFilter state publishes the result under the key "title" and
 * closes the sheet.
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
import com.elnorel.shared.data.model.ComplaintTitle
import com.elnorel.shared.data.model.SelectedFilter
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
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.ComplaintTitleSelectionViewModel
import com.elnorel.v2complaint.presentation.reportcomplaint.adapter.TitleSuggestionAdapter

class ComplaintTitleSelectionFragment :
    BaseBottomSheetDialogFragment<FiFragmentFilterSelectionComplaintBinding>(
        FiFragmentFilterSelectionComplaintBinding::class.java
    ) {

    /**
     * Built lazily from the fragment arguments on first access. A missing action text or hint
     * becomes an empty string, a missing "single" flag becomes false, and "filter" is null when
     * absent.
     */
    internal val viewModel: ComplaintTitleSelectionViewModel by viewModels {
        ComplaintReportDependencyManager.complaintReportDependencyManager.ComplaintTitleSelectionViewModelFactory(
            requireArguments().getString("actionText") ?: "",
            requireArguments().getString("actionHint") ?: "",
            requireArguments().getBoolean("single", false),
            requireArguments().getParcelable<SelectedFilter>("filter"),
        )
    }

    /**
     * Each row tap sends the tapped title and its adapter position to the view model. The
     * adapter's list is replaced only from state in onFilterUpdate, not changed here.
     */
    private val mTitleSuggestionAdapter by lazy {
        TitleSuggestionAdapter { title, position ->
            viewModel.onIntent(SelectionIntent.OnToggle(title, position))
        }
    }

    override fun isResizableSoftInput(): Boolean = true

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on every close, whether from the close icon, a swipe, or the dismiss that follows
        // an applied filter.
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

            btnApply.text = viewModel.actionText
            btnApply.fiOnClick {
                viewModel.onIntent(SelectionIntent.OnApply)
            }

            viewSearch.etSearch.hint = viewModel.actionHint
            viewSearch.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                // Runs after each edit. The clear icon shows only for non-blank text, and the
                // whole current text is sent as the new search query.
                override fun afterTextChanged(s: Editable?) {
                    viewSearch.ivClearSearch.fiVisibility(!s.isNullOrBlank())
                    viewModel.onIntent(SelectionIntent.FilterSearchTextChange("$s"))
                }
            })

            viewSearch.ivClearSearch.fiIncreaseHitArea(8)
            viewSearch.ivClearSearch.fiOnClick {
                // Clearing the field fires afterTextChanged, which hides this icon and sends the
                // emptied query.
                viewSearch.etSearch.fiClear()
            }

            // With no item animator, each list resubmission after a toggle redraws rows directly
            // instead of running change animations.
            rvFilter.itemAnimator = null
            rvFilter.addItemDecoration(
                MarginDecoration(
                    requireContext(),
                    R.dimen._20sdp,
                    R.dimen._10sdp
                )
            )
            rvFilter.adapter = mTitleSuggestionAdapter
        }

        initObservers()
    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            // Each emitted state is handled as a whole, so the list and the button follow the
            // latest state rather than applying step-by-step changes.
            viewModel.state.collect { state ->
                when (state.state) {
                    FilterState.Idle -> {
                        onFilterUpdate(state)
                    }

                    FilterState.FilterUpdate -> {
                        onFilterUpdate(state)
                    }

                    is FilterState.ApplyFilter -> {
                        // The caller reads the selection under key "selected" in the "title"
                        // result. The dismiss that follows also triggers onDismiss and its
                        // CancelFilter intent.
                        setFragmentResult(
                            "title",
                            bundleOf("selected" to (state.state as FilterState.ApplyFilter).filter)
                        )
                        dismiss()
                    }
                }
            }
        }
    }

    internal fun onFilterUpdate(state: SelectionState<ComplaintTitle>) {
        this.mTitleSuggestionAdapter.submitList(state.filterSelection.listToShow)
        // Apply is enabled only while the pending selection is non-empty. One pending title
        // enables it, and zero disables it.
        this.binding.btnApply.isEnabled = state.filterSelection.tempSelectedList.isNotEmpty()
    }

}
