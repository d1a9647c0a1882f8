package app.com.brd.data.models.paymentsmodels

/**
 * Response of PaymentsRepo.epRegistration. No caller reads a field of it.
 */
class EPRegistration
