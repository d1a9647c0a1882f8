/*
 * Decides whether paying is allowed from the view model's current state: the consumer number's
 * length must lie within the type's min and max, a user account must exist, and when is1Bill()
 * holds an item must also be selected.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import com.veldarex.shared.data.api.helper.UserSession

internal class PayEnabledCalculator(private val model: PayOnlineViewModel) {

    /**
     * The argument is ignored; model must hold a String consumer number and an Int selected
     * position, or the casts throw.
     */
    fun isEnabled(it: Array<Any?>): Boolean {
        val minLength = model.data.typeMinValue.toInt()
        val maxLength = model.data.typeMaxValue.toInt()
        val length = (model.consumerNumber.value as String).length
        // Both bounds are inclusive: with min 5 and max 10, lengths 5 to 10 pass and 11 fails.
        val isValidLength: Boolean =
            (minLength <= length) && (length <= maxLength)
        return if (model.is1Bill()) {
            if ((model.selectedItemPosition.value as Int) != -1) {
                if (isValidLength) {
                    UserSession.accounts.isNotEmpty()
                } else
                    false
            } else
                false
        } else
            isValidLength && UserSession.accounts.isNotEmpty()
    }
}
