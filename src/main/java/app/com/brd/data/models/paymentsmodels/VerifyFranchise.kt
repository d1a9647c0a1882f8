package app.com.brd.data.models.paymentsmodels

/**
 * Response of PaymentsRepo.verifyFranchise. No caller reads a field of it.
 */
class VerifyFranchise
