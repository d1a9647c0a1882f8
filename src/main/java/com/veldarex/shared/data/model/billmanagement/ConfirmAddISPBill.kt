package com.veldarex.shared.data.model.billmanagement

/**
 * Response of PaymentsRepo.confirmAddISPBill. No caller reads a field of it.
 */
class ConfirmAddISPBill
