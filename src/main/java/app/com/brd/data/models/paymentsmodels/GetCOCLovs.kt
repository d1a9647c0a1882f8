package app.com.brd.data.models.paymentsmodels

/**
 * Response of PaymentsRepo.getCocLovs. No caller reads a field of it.
 */
class GetCOCLovs
