package app.com.brd.data.models.paymentsmodels

import app.com.brd.R

/**
 * The image shown beside a currency code in the exchange-rate list. No file names per-currency art,
 * so every code gets the one placeholder (a guess named in the README).
 */
fun String?.getCurrencyImage(): Int = R.drawable.ic_currency_flag
