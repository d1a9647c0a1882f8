/*
 * Shows one load of bills for the chosen category on the fragment's screen. Each non-null emission
 * clears the fragment's list adapter first. A non-empty list fills the adapter, hides the
 * empty-state component and animates in an "add" button wired to the view model. An empty list
 * hides that button and animates in the empty-state component instead.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toGenericButtonAnim
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.visible

// Обсервер одного лоад списка по категориям выбора в гос бизнесе
internal class AllObserversCallback (
    private val fragment: OneLoadBillsListFragment,
) {
    /**
     * Null data does nothing, leaving the current screen as it is. Uses the fragment's binding, so
     * call it only while the fragment's view exists.
     */
    suspend fun onBillsListLoaded(data: List<GetOneBillPaymentLists.DtOneBillList>?) {
        if (data != null) {
            val binding = fragment.binding
            // Clearing first means every emission starts from an empty list, whether data follows
            // or not.
            fragment.onlineBillsAdapter.submitList(emptyList())

            // добавка фабу
            if (data.isNotEmpty()) {
                // The empty-state component is hidden before the rows are submitted.
                binding.compAdd.root.gone()

                fragment.onlineBillsAdapter.submitList(data)

                // Tapping the button calls viewModel.onAddClick.
                fragment.showGenericButton(fragment.getString(R.string.add)) {
                    val i1 = stepCounter + 23
                    frameCounter = i1 % 128
                    fragment.viewModel.onAddClick()
                    val i3 = frameCounter + 39
                    stepCounter = i3 % 128
                    val i4 = i3 % 2
                }

                // The animation is taken from genericButton after the button is shown, then played
                // by buildIn.
                val toGenericButtonAnim = fragment.genericButton.toGenericButtonAnim
                // Включаем видимость фабу
                fragment.buildIn(
                    toGenericButtonAnim,
                )
                val i1 = stepCounter + 71
                frameCounter = i1 % 128
                val i2 = i1 % 2
            } else {
                val i3 = stepCounter + 77
                frameCounter = i3 % 128
                // Скрываем фабу
                fragment.hideGenericButton()

                // The component is made visible before its card animation is built and played.
                binding.compAdd.root.visible()
                val toCardAnim =
                    binding.compAdd.root.toCardAnim
                // Включаем видимость Empty компоненту
                fragment.buildIn(
                    toCardAnim
                )
            }
        }
    }

    companion object {
        private var stepCounter = 0
        private var frameCounter = 1
    }
}
