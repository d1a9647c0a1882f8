/*
 * Shows a bottom sheet where the user searches and toggles tags, then hands the chosen filter back
 * to the caller. The view model is built from the "actionText", "actionHint" and "filter"
 * arguments. Search edits, toggles and the apply button reach it as intents, and its state flow
 * drives the list. When that state becomes ApplyFilter, the filter is posted as the "tags"
 * fragment result and the sheet closes.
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
import com.elnorel.complaint.databinding.FiFragmentFilterSelectionComplaintBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.data.model.Tag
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
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.TagSelectionViewModel
import com.elnorel.v2complaint.presentation.reportcomplaint.adapter.TagSuggestionAdapter

class TagSelectionFragment :
    BaseBottomSheetDialogFragment<FiFragmentFilterSelectionComplaintBinding>(
        FiFragmentFilterSelectionComplaintBinding::class.java
    ) {


    /**
     * Holds no selection logic: each toggle goes to the view model as an OnToggle intent, and the
     * list is redrawn only when the state flow emits.
     */
    private val mFilterSuggestionAdapter by lazy {
        TagSuggestionAdapter(onTagToggle = { item, selected ->
            viewModel.onIntent(SelectionIntent.OnToggle(item, selected))
        })
    }

    /**
     * requireArguments() throws if the fragment was created without arguments. Missing strings
     * become empty text, and the "filter" parcelable may be null.
     */
    private val viewModel: TagSelectionViewModel by viewModels {
        ComplaintReportDependencyManager.complaintReportDependencyManager
            .TagSelectionViewModelFactory(
                requireArguments().getString("actionText") ?: "",
                requireArguments().getString("actionHint") ?: "",
                requireArguments().getParcelable("filter"))
    }
    /**
     * Runs on every dismissal, including the dismiss() calls from the close icon and from the
     * ApplyFilter branch. So CancelFilter is also sent after an apply, once the result has been
     * posted.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onIntent(SelectionIntent.CancelFilter)
    }

    /**
     * Initialize fragment view here
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Make background transparent
        fiMakeBackgroundTransparent()

        binding.apply {

            // Tapping the sheet's background closes the soft keyboard.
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
            viewSearch.etSearch.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The clear icon shows only for non-blank text. The full current text, including
                // an empty string, goes to the view model on every edit.
                override fun afterTextChanged(s: Editable?) {
                    viewSearch.ivClearSearch.fiVisibility(!s.isNullOrBlank())
                    viewModel.onIntent(
                        SelectionIntent.FilterSearchTextChange(s.toString())
                    )
                }

            })
            viewSearch.ivClearSearch.fiIncreaseHitArea(8)
            viewSearch.ivClearSearch.fiOnClick {
                // Clearing the field fires afterTextChanged, which hides the icon and sends an
                // empty query.
                viewSearch.etSearch.fiClear()
            }

            // With no item animator, each resubmitted list appears without item animations.
            rvFilter.itemAnimator = null

            rvFilter.addItemDecoration(
                MarginDecoration(
                    requireContext(),
                    com.elnorel.complaint.R.dimen._20sdp,
                    com.elnorel.complaint.R.dimen._10sdp
                )
            )

            rvFilter.adapter = mFilterSuggestionAdapter

        }


        // Starts collecting only after the adapter is attached, so the first state can be drawn at
        // once.
        initObservers()
    }


    private fun initObservers() {
        fiLaunchWhenStarted {
            viewModel.state.collect {
                // Idle and FilterUpdate both redraw the list. Only ApplyFilter ends the sheet, and
                // any other state is ignored.
                when(it.state) {
                    FilterState.Idle -> {
                        onFilterUpdate(it)
                    }
                    FilterState.FilterUpdate -> {
                        onFilterUpdate(it)
                    }
                    is FilterState.ApplyFilter -> {
                        // The caller must listen for key "tags" and read the filter under
                        // "selected".
                        setFragmentResult("tags",bundleOf("selected" to it.state.filter))
                        dismiss()
                    }
                    else -> {

                    }
                }
            }
        }
    }


    private fun onFilterUpdate(state: SelectionState<Tag>) {
        // Shows listToShow from the selection state, not the full tag set.
        mFilterSuggestionAdapter.submitList(state.filterSelection.listToShow)
    }

    override fun minHeightPercent(): Float = 0.79f

    override fun isResizableSoftInput(): Boolean = true

}
