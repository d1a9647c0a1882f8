/*
 * Parcelable record of a person's personal and bank details plus a currency choice: only name is
 * fixed at creation, and every other field is a var that starts empty or null.
 */
package app.com.brd.ui.payment.oftt.add

import android.os.Parcelable
import app.com.brd.data.models.paymentsmodels.GetOutwardCurrencyList
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddOFTTModel(
    val name: String,
    var address: String = "",
    var relationship: String = "",
    var id: String = "",
    var placeOfBirth: String = "",
    var dateOfBirth: String = "",
    var bankName: String = "",
    var accountNumber: String = "",
    var currencies: List<GetOutwardCurrencyList.Currency>? = null,
    var currency: String = "",
    var bankOption: Int? = null,
    var bankCodeAddress: String = ""
) : Parcelable
