/*
 * Rebuilds the loan-details chooser for every list the collected flow emits. Each item is turned
 * into a label with mapItems and the chooser is created on the shared binding. The previously
 * selected position is then restored.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.view.View
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Binds the chooser to each list that the flow emits; a selection goes to [ChooserSelectionLambda]. */
internal class LoanDetailsFragmentCollectAndBindChooser11(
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
) : suspend (Any?) -> Unit {

    /**
     * list must be a List and selectedPosition must hold an Int, or the casts throw; an item that
     * mapItems turns into null is shown as the text null.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(list: Any?) {
        // Built anew on each emission around the same flows and views, so every selection writes
        // to the same selectedPosition.
        val selection = ChooserSelectionLambda(
            selectedPosition, binding, groupToToggle, isAdjustmentTypeVisible,
            adjustmentSelection, fragment, continueButton, isButtonEnabled
        )
        // setSelectedValue reapplies the stored position, so a new list with fewer items still
        // receives the old index.
        SingleItemChooserComponent(
            binding,
            title,
            showIcon = false,
            items = (list as List<Any?>).map { (mapItems as (Any?) -> Any?)(it).toString() },
            actionState = { expanded, position -> selection(expanded, position) }
        ).setSelectedValue(selectedPosition.value as Int)
    }
}
