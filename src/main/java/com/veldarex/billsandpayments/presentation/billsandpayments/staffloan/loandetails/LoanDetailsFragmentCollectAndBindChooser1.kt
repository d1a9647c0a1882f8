/*
 * Runs as a suspending block that collects a flow and hands each emitted value to a
 * LoanDetailsFragmentCollectAndBindChooser11 built from the same binding, title, selection state,
 * views, visibility flow and button-enabled flow. The constructor only stores these references, so
 * nothing is collected until invoke is called. That call then suspends until the flow completes or
 * the caller is cancelled.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.view.View
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Parameters are star-projected, so their element and item types are set only by the caller and by
 * the collector class that receives them.
 */
internal class LoanDetailsFragmentCollectAndBindChooser1(
    private val flow: Flow<*>,
    private val mapItems: Function1<*, *>,
    private val binding: LayoutItemSelectionBinding,
    private val title: String,
    private val selectedPosition: MutableStateFlow<*>,
    private val groupToToggle: View,
    private val isAdjustmentTypeVisible: StateFlow<*>,
    private val adjustmentSelection: View?,
    private val fragment: LoanDetailsFragment,
    private val continueButton: View,
    private val isButtonEnabled: StateFlow<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Rebinds the chooser on every emission, cancelling the previous binding
        flow.collectLatest(
            LoanDetailsFragmentCollectAndBindChooser11(
                mapItems,
                binding,
                title,
                selectedPosition,
                groupToToggle,
                isAdjustmentTypeVisible,
                adjustmentSelection,
                fragment,
                continueButton,
                isButtonEnabled
            )
        )
    }
}
