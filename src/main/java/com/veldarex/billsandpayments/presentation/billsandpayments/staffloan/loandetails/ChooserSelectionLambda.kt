/*
 * Adapts a two-argument callback taking a nullable Boolean and an Int into a call to
 * LoanDetailsFragmentCollectAndBindChooser.onChooserSelection. The flows, binding, views and
 * fragment that call needs are captured at construction and passed along unchanged on every
 * invocation.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.view.View
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ChooserSelectionLambda(
    val selectionFlow: MutableStateFlow<*>,
    val binding: LayoutItemSelectionBinding,
    val selectorView: View,
    val optionsFlow: StateFlow<*>,
    val containerView: View?,
    val fragment: LoanDetailsFragment,
    val targetView: View,
    val valueFlow: StateFlow<*>
) : Function2<Boolean?, Int, Any?> {
    override fun invoke(selected: Boolean?, index: Int): Any? {
        // Arguments go in the same order as the constructor fields, with the two callback
        // arguments appended last; the helper's result is returned as is.
        return LoanDetailsFragmentCollectAndBindChooser.onChooserSelection(
            selectionFlow,
            binding,
            selectorView,
            optionsFlow,
            containerView,
            fragment,
            targetView,
            valueFlow,
            selected,
            index,
        )
    }
}
