package app.com.brd.data.models.paymentsmodels

/**
 * Response of PaymentsRepo.quickTransferFromAccount. No caller reads a field of it.
 */
class QuickTransferFromAccount
