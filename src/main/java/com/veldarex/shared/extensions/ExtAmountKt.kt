package com.veldarex.shared.extensions

// The amount with thousands separators: two decimals when [showDecimals], else the decimals as given
// (receipts and payment lists call it; the rule is given nowhere: a guess)
fun String?.formatAmount(showDecimals: Boolean): String =
    if (showDecimals) formatAmount() else this?.formatWithComma().orEmpty()
