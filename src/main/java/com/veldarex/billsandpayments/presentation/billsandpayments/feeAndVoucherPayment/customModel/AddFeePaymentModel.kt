package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel

import android.os.Parcelable
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.paymentsmodels.GetFCPBillingCompanies
import com.veldarex.shared.data.model.paymentsmodels.GetFCPBills
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetAutoTypeInquiry
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDetails
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What the fee-and-voucher screens hand on to each other: the payment kind (education or real
 * estate) and category the graph is entered with, then the payee, institution, voucher, amount
 * and account picked on the way.
 */
@Parcelize
data class AddFeePaymentModel(
    var educationType: String? = null,
    var categoryName: String? = null,
    var fcpBills: @RawValue GetFCPBills.DtFCPBill? = null,
    var fcpBillingCompanies: @RawValue GetFCPBillingCompanies.OutdtDataset.Table? = null,
    var name: String? = null,
    var studentId: String? = null,
    var voucherNumber: String? = null,
    var getAutoTypeInquiry: @RawValue GetAutoTypeInquiry? = null,
    var voucher: GetFCPBillsDetails.DtFCPBill? = null,
    var isVoucher: Boolean = false,
    var paymentModel: PaymentModel? = null,
    var amountComment: AmountComment? = null,
    var selectedAccountPosition: Int? = null
) : Parcelable
