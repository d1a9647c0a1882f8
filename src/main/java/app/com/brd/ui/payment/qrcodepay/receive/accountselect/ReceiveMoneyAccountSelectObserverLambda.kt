/*
 * Builds a single-item chooser from a list of strings inside the fragment's purpose slot and
 * connects it to the fragment's view model. invoke creates the component and then restores the
 * previous selection from the view model. The companion functions are the component's callbacks:
 * item clicks go to onCustomClicked, and expand or collapse events store the position and toggle
 * the purpose group.
 */
package app.com.brd.ui.payment.qrcodepay.receive.accountselect

import app.com.brd.R

import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.visibility

internal class ReceiveMoneyAccountSelectObserverLambda(
    private val fragment: ReceiveMoneyAccountSelectFragment
) {
    suspend fun invoke(
        list: List<String>
    ) {
        val componentSelectPurpose = fragment.binding.componentSelectPurpose
        // Both callbacks go through the companion functions and are passed the fragment
        // explicitly.
        val component = SingleItemChooserComponent(
            componentSelectPurpose,
            fragment.getString(R.string.valid_till),
            onItemClick =
                { position: Int -> invokeSuspendLambda0(fragment, position) },
            items = list,
            actionState =
                { isExpanded: Boolean, position: Int -> invokeSuspendLambda1(fragment, isExpanded, position) }
        )
        // A custom date chosen at position 3 is shown as the selected value
        if (fragment.viewModel.selectedFieldPosition.value == 3 &&
            fragment.viewModel.customDate.value.isNotBlank()
        ) {
            component.setSelectedValue(fragment.viewModel.customDate.value)
        } else {
            // Otherwise the selection is restored by index, including position 3 when the custom
            // date is blank.
            component.setSelectedValue(fragment.viewModel.selectedFieldPosition.value)
        }
    }

    internal companion object {
        fun invokeSuspendLambda0(
            fragment: ReceiveMoneyAccountSelectFragment,
            position: Int
        ) {
            fragment.viewModel.onCustomClicked(position)
        }

        fun invokeSuspendLambda1(
            fragment: ReceiveMoneyAccountSelectFragment,
            isExpanded: Boolean,
            position: Int
        ) {
            // Each expand or collapse records the reported position, which invoke later reads back
            // to restore the selection.
            fragment.viewModel.selectedFieldPosition.value = position

            // purpose group is hidden while checked
            fragment.binding.groupPurpose.visibility(!isExpanded)
        }
    }
}
