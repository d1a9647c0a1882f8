/*
 * Loan types, payment modes and adjustment types, each list empty by default.
 */
package com.veldarex.shared.data.model.paymentsmodels.staffloan.domain

data class OutDSLOV(
    val loanTypesList: List<LoanType> = emptyList(),
    val staffLoanPaymentMode: List<PaymentMode> = emptyList(),
    val adjustmentTypes: List<String> = emptyList()
)
