package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

// The form is valid when an index is set (not -1) and the text has more than one character

internal class IsFormValidLambda internal constructor() : suspend (Int, String) -> Boolean {
  override suspend operator fun invoke(index: Int, text: String): Boolean = index != -1 && text.length > 1
}
