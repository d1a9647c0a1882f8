package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.view.View
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal object LoanDetailsFragmentCollectAndBindChooser {

    /**
     * A chooser's selection: the position is kept, the rest of the form hides while the list is open, the
     * adjustment chooser shows when the view model says so, and the continue button follows its state.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun onChooserSelection(
        selectionFlow: MutableStateFlow<*>,
        binding: LayoutItemSelectionBinding,
        selectorView: View,
        optionsFlow: StateFlow<*>,
        containerView: View?,
        fragment: LoanDetailsFragment,
        targetView: View,
        valueFlow: StateFlow<*>,
        selected: Boolean?,
        index: Int,
    ): Any? {
        (selectionFlow as MutableStateFlow<Int>).value = index
        selectorView.visibility(selected != true)
        containerView?.visibility(selected != true && optionsFlow.value == true)
        targetView.isEnabled = valueFlow.value == true
        return Unit
    }
}
