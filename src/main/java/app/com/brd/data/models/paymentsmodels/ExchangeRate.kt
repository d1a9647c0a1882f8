/*
 * One currency's buy and sell rates, kept as text and Parcelable so screens can pass it on.
 */
package app.com.brd.data.models.paymentsmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExchangeRate(
    val currencyCode: String?,
    val currencyDescription: String?,
    val buyRate: String?,
    val sellRate: String?
) : Parcelable
