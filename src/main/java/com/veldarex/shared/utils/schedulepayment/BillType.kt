package com.veldarex.shared.utils.schedulepayment

/**
 * Kind of bill a payee or a scheduled payment belongs to. [value] is the category string that the
 * schedule-payment screens pass around (ScheduleContent.categoryType) and compare in `when`s; it is
 * the constant's own name.
 */
enum class BillType {
    UTILITY_BILL,
    CREDIT_CARD,
    UBL_BILL,
    ISP_BILL,
    MOBILE_BILL,
    WIZ_TOP_UP,
    DONATION,
    TELCO_PACKAGES,
    MOBILE_TOP_UP,
    GNB;

    val value: String
        get() = name

    companion object {
        fun getBillType(value: String): BillType = entries.first { it.value == value }
    }
}
