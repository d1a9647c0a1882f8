package app.com.brd.data.models.digitalchequemodel

// DigitalChequeRepo.getDigitalChequeDetail answers with it; no caller reads a field of it.
class GetChequeDetails
