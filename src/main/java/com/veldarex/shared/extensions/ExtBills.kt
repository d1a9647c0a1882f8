package com.veldarex.shared.extensions

/**
 * "1500.00" -> "1500": the whole part of an amount or id the services send with decimals. The rule is
 * given nowhere in the tree beyond the name: a guess (README).
 */
fun String.trimDecimal(): String = substringBefore('.')

/** The text of a string resource, read through the app's context as the shared models read theirs. */
fun Int.toStringFromResId(): String = com.veldarex.shared.SharedAppBuilder.getString(this)

/**
 * Hands the bill number that the barcode scanner sends back (FragmentBillBarcodeScanner sets it under the
 * same key as the request, Constants.BILL_BARCODE_RESULT) to [onResult].
 */
fun androidx.fragment.app.Fragment.setBillBarcodeFragmentResultListener(onResult: (String) -> Unit) =
    parentFragmentManager.setFragmentResultListener(com.veldarex.shared.constant.Constants.BILL_BARCODE_RESULT, this) { key, bundle ->
        bundle.getString(key)?.let(onResult)
    }

/**
 * Hands the amount and comment that the app's amount screen (AmountCommentFragment) sends back under
 * Constants.AMOUNT_COMMENT_REQUEST / AMOUNT_COMMENT_RESULT to [onResult].
 */
fun androidx.fragment.app.Fragment.setAmountCommentFragmentResultListener(
    onResult: (com.veldarex.shared.components.amountComment.AmountComment) -> Unit
) = parentFragmentManager.setFragmentResultListener(com.veldarex.shared.constant.Constants.AMOUNT_COMMENT_REQUEST, this) { _, bundle ->
    androidx.core.os.BundleCompat.getParcelable(
        bundle, com.veldarex.shared.constant.Constants.AMOUNT_COMMENT_RESULT,
        com.veldarex.shared.components.amountComment.AmountComment::class.java
    )?.let(onResult)
}

/** Turns a `when` statement into an expression, so that the compiler checks it covers every case. */
val <T> T.exhaustive: T
    get() = this
