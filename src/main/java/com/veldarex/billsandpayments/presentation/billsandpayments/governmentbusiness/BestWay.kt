package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness

// The biller access key whose payments go by the bill's own consumer number and key (the review
// screen calls it the NADRA fee). No file gives the key: the plainest one its name shows (README, guesses).
private const val BEST_WAY_ACCESS_KEY = "BESTWAY"

fun String?.isBestWay(): Boolean = equals(BEST_WAY_ACCESS_KEY, ignoreCase = true)
