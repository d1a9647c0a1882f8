package app.com.brd.data.models.paymentsmodels

// The prepaid voucher purchase; PayMobileVoucherAdapter lists its denominations (an id and the amount it shows).
class BuyPrepaidVoucher {
    data class GnbPPVDenominationList(
        val ttId: String?,
        val value: String?
    )
}
