package com.veldarex.shared.data.model.paymentsmodels

/**
 * Response of PaymentsRepo.getAutoTypeInquiry. No caller reads a field of it.
 */
class GetAutoTypeInquiry
