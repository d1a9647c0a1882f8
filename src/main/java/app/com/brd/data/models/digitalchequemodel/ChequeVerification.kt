package app.com.brd.data.models.digitalchequemodel

// DigitalChequeRepo.verifyDigitalCheque answers with it; no caller reads a field of it.
class ChequeVerification
