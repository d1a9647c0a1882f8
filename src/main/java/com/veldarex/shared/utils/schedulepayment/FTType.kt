package com.veldarex.shared.utils.schedulepayment

/**
 * Kind of fund transfer a schedule makes: to a CNIC or to another account. [value] is the category
 * string that the schedule-payment screens pass around (ScheduleContent.name); it is the constant's
 * own name, as with [BillType].
 */
enum class FTType {
    TRANSFER_FUNDS_CNIC,
    TRANSFER_FUNDS_OTHERS;

    val value: String
        get() = name
}
