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
        val component = SingleItemChooserComponent(
            componentSelectPurpose,
            fragment.getString(R.string.valid_till),
            onItemClick =
                { list: Int -> invokeSuspendLambda0(fragment, list) },
            items = list,
            actionState =
                { z: Boolean, list: Int -> invokeSuspendLambda1(fragment, z, list) }
        )
        // A custom date chosen at position 3 is shown as the selected value
        if (fragment.viewModel.selectedFieldPosition.value == 3 &&
            fragment.viewModel.customDate.value.isNotBlank()
        ) {
            component.setSelectedValue(fragment.viewModel.customDate.value)
        } else {
            component.setSelectedValue(fragment.viewModel.selectedFieldPosition.value)
        }
    }

    internal companion object {
        fun invokeSuspendLambda0(
            fragment: ReceiveMoneyAccountSelectFragment,
            list: Int
        ) {
            fragment.viewModel.onCustomClicked(list)
        }

        fun invokeSuspendLambda1(
            fragment: ReceiveMoneyAccountSelectFragment,
            z: Boolean,
            list: Int
        ) {
            fragment.viewModel.selectedFieldPosition.value = list

            // purpose group is hidden while checked
            fragment.binding.groupPurpose.visibility(!z)
        }
    }
}
