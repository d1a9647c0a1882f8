package app.com.brd.data.models.digitalchequemodel

// DigitalChequeRepo.getChequeLimitsAndConfigurations answers with it; no caller reads a field of it.
class GetChequeLimitAndConfigurations
