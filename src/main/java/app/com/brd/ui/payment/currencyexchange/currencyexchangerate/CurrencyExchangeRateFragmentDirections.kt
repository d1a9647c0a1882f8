/*
 * Supplies the navigation action from the exchange rate screen to the currency exchange screen,
 * reached only through the companion function since the constructor is private.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangerate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

class CurrencyExchangeRateFragmentDirections private constructor() {
    companion object {
        fun actionCurrencyExchangeRateFragmentToCurrencyExchangeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_currencyExchangeRateFragment_to_currencyExchangeFragment)

    }
}
