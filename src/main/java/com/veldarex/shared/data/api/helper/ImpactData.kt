package com.veldarex.shared.data.api.helper

/** Last month's counts of debit and of digital transactions, kept in the session for the impact page. */
class ImpactData(
    var currentMonthDbTransCount: Int = 0,
    var currentMonthDigiTransCount: Int = 0
)
