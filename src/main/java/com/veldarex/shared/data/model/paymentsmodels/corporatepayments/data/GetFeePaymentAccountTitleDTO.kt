package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data

/**
 * Response of PaymentsRepo.getFeePaymentAccountsTitle. No caller reads a field of it.
 */
class GetFeePaymentAccountTitleDTO
