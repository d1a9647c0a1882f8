package app.com.brd.data.models.creditcardpinchangemodels

import android.os.Parcelable
import com.veldarex.shared.data.model.accountmodels.ATMCard
import kotlinx.parcelize.Parcelize

/**
 * The card a card-management screen works on: a credit card or a debit (ATM) card.
 */
@Parcelize
data class CreditCardModel(
    val creditCard: GetCreditCardList.GnbCreditCardList? = null,
    val atmCard: ATMCard.Card? = null
) : Parcelable
