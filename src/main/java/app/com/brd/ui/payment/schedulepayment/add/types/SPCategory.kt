package app.com.brd.ui.payment.schedulepayment.add.types

/**
 * The kinds of payment a new schedule can be added for.
 */
enum class SPCategory {
    MobileTopUp,
    WizTopUp,
    BankTransfers,
    UtilityBills,
    ISPBills,
    MobileBills,
    UBLBills,
    Donations
}
