package com.veldarex.shared.constant

/**
 * The categories of the app's local search. [value] is the category string that search results
 * carry and that the search sections compare against; it is the constant's own name.
 */
enum class LocalSearchItem {
    PAY_ANYONE,
    MOBILE_TOP_UP,
    MOBILE_PAYMENTS,
    MOBILE_POSTPAID_BILL,
    PAYMENT_REQUESTS,
    BILL_PAYMENTS,
    UTILITY_BILLS,
    ISP,
    CREDIT_CARD_PAYMENTS,
    UBL_CARDS_LOANS,
    ONE_BILL,
    ONE_LOAD,
    KUICK_PAY,
    M_tag,
    WIZ_TOP_UP,
    EDUCATION,
    REAL_ESTATE,
    GOVERNMENT_AND_TAXES,
    GOVERNMENT_ONLINE_PAYMENTS,
    ONLINE_SHOPPING,
    DONATION_AND_ZAKAT,
    SCHEDULE_PAYMENTS,
    MINI_STATEMENT,
    CERTIFICATES,
    QUICK_ACTIONS;

    val value: String
        get() = name
}
