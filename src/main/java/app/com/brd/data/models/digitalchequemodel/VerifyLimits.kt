package app.com.brd.data.models.digitalchequemodel

// DigitalChequeRepo.verifyAccountLimit answers with it; no caller reads a field of it.
class VerifyLimits
