package com.veldarex.shared.utils.schedulepayment

/**
 * What a schedule pays: a bill ([BILLS]) or a fund transfer ([FUNDS]).
 */
enum class SPType {
    BILLS,
    FUNDS
}
