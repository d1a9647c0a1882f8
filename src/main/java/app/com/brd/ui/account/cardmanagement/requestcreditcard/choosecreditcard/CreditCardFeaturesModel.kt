package app.com.brd.ui.account.cardmanagement.requestcreditcard.choosecreditcard

import androidx.annotation.DrawableRes

/**
 * A card of the credit-card choice. Written from ChooseCreditCardAdapter (icon, features, the flipped side) and the
 * choice's collectors (cardType, which goes on to the request's steps).
 */
data class CreditCardFeaturesModel(
    val cardType: String,
    @DrawableRes val icon: Int,
    val features: List<String>,
    var isCardFlipped: Boolean = false
) {
    fun toggleFlipCard() {
        isCardFlipped = !isCardFlipped
    }
}
