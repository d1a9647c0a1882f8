/*
 * Bottom sheet that lets the user search and toggle statuses, then hands the chosen filter back to
 * the caller. Edits to the search text, item toggles and the apply button are all sent to the view
 * model as intents. The view model answers with a stream of states: idle or updated states refresh
 * the list, and an apply state posts the "statuses" fragment result and closes the sheet. Every
 * dismissal, including the one after applying, sends a cancel intent.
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
import com.elnorel.shared.data.model.Status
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
import com.elnorel.v2.presentation.mybugs.viewmodels.StatusSelectionViewModel
import com.elnorel.v2.presentation.reportissue.adapter.StatusSuggestionAdapter

class StatusSelectionFragment :
    BaseBottomSheetDialogFragment<FiFragmentFilterSelectionBinding>(FiFragmentFilterSelectionBinding::class.java) {

    /**
     * Built on first access from the arguments bundle: "filter" may be absent and then passes
     * null, and a missing "actionHint" becomes an empty string. requireArguments throws if the
     * fragment has no arguments.
     */
    private val viewModel: StatusSelectionViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager.StatusSelectionViewModelFactory(
            requireArguments().getParcelable<SelectedFilter>("filter"),
            requireArguments().getString("actionHint").orEmpty()
        )
    }

    /**
     * Each toggle reports the status and its adapter position to the view model, which decides the
     * new selection.
     */
    private val statusSuggestionAdapter: StatusSuggestionAdapter by lazy {
        StatusSuggestionAdapter(onStatusToggle = { status, pos ->
            viewModel.onIntent(SelectionIntent.OnToggle(status, pos))
        })
    }

    override fun isResizableSoftInput(): Boolean {
        return true
    }

    override fun minHeightPercent(): Float {
        return 0.67f
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for the close icon and for the dismiss() after applying, so CancelFilter always
        // follows a delivered result.
        viewModel.onIntent(SelectionIntent.CancelFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fiMakeBackgroundTransparent()

        // A tap on the sheet's background closes the soft keyboard.
        binding.root.fiOnClick {
            binding.root.HideKeyboard()
        }

        binding.ivClose.fiIncreaseHitArea()
        binding.ivClose.fiOnClick {
            dismiss()
        }

        binding.btnApply.setOnClickListener {
            // Only sends the intent; the result and the dismissal come later, when the state turns
            // into ApplyFilter.
            viewModel.onIntent(SelectionIntent.OnApply)
        }

        binding.viewSearch.apply {
            etSearch.hint = viewModel.actionHint
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The clear icon shows only for non-blank text, so "  " hides it, though those
                    // spaces are still sent as the query.
                    ivClearSearch.fiVisibility(!s.isNullOrBlank())
                    viewModel.onIntent(SelectionIntent.FilterSearchTextChange(s.toString()))
                }
            })

            ivClearSearch.fiIncreaseHitArea(8)
            ivClearSearch.fiOnClick {
                // Clearing the field fires afterTextChanged, which hides this icon and sends an
                // empty query.
                etSearch.fiClear()
            }
        }

        binding.rvFilter.apply {
            // With no item animator, each list submitted after a toggle is shown without change
            // animations.
            itemAnimator = null
            addItemDecoration(MarginDecoration(requireContext(), R.dimen._20sdp, R.dimen._10sdp))
            adapter = statusSuggestionAdapter
        }
        initObservers()
    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            viewModel.state.collect {
                // Each emitted SelectionState is routed by its inner FilterState.
                when (val state = it.state) {
                    is FilterState.ApplyFilter -> {
                        // Hands the chosen statuses back to the caller and closes the sheet
                        setFragmentResult(
                            "statuses", bundleOf(
                                "selected" to state.filter
                            )
                        )
                        // Dismissing also triggers onDismiss, which sends CancelFilter.
                        dismiss()
                    }

                    // Idle and FilterUpdate are handled the same way, both redrawing the list from
                    // the state.
                    FilterState.Idle -> {
                        onFilterUpdate(it)
                    }

                    FilterState.FilterUpdate -> {
                        onFilterUpdate(it)
                    }
                }
            }
        }
    }

    /**
     * Replaces the adapter's items with listToShow from the state's filterSelection.
     */
    internal fun onFilterUpdate(state: SelectionState<Status>) {
        statusSuggestionAdapter.submitList(state.filterSelection.listToShow)
    }
}
