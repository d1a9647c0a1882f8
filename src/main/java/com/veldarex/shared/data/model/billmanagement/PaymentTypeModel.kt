package com.veldarex.shared.data.model.billmanagement

/**
 * One way to pay a card bill (full, minimum, outstanding, other amount), as PaymentTypeSelectionViewModel builds
 * them and PaymentTypesAdapter shows them: [type] 3 is the "other amount" row, whose [amount] is its text.
 */
data class PaymentTypeModel(
    val type: Int,
    val title: String,
    val amountToPay: String,
    val currency: String
) {
    val amount: String get() = amountToPay
}
