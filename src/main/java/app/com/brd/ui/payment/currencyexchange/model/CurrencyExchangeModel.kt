package app.com.brd.ui.payment.currencyexchange.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A currency exchange between two own accounts on its way through the amount and review screens.
 */
@Parcelize
data class CurrencyExchangeModel(
    val fromRegisteredAccountId: String,
    val fromAccountCCY: String,
    val fromAccountName: String,
    val fromAccountNo: String,
    val toRegisteredAccountId: String,
    val toAccountCCY: String,
    val toAccountName: String,
    val toAccountNo: String,
    val conversionRate: Double,
    val currentConversionRate: String,
    var amount: String = ""
) : Parcelable
