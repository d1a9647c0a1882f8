package app.com.brd.data.models.paymentsmodels

/**
 * Response of PaymentsRepo.ePFinalization. No caller reads a field of it.
 */
class EPFinalization
