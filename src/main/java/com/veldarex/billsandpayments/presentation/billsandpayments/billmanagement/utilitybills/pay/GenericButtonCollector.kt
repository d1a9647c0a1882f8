/*
 * Collects a Boolean flow for PayUtilityBillFragment. On true it shows the generic button with the
 * schedule label and icon, whose click calls viewModel.onScheduleClicked. After every emission,
 * true or false, it runs buildIn with the button's GEN_BUTTON animation.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.showGenericButton

import kotlinx.coroutines.flow.FlowCollector

internal class GenericButtonCollector(private val fragment: PayUtilityBillFragment) : FlowCollector<Boolean> {
    public override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.showGenericButton(fragment.getString(R.string.schedule), R.drawable.ic_icon_schedule) {
                fragment.viewModel.onScheduleClicked()
            }
        }
        fragment.buildIn(*arrayOf(AnimModel(fragment.genericButton, ComponentAnimation.GEN_BUTTON)))
    }
}
