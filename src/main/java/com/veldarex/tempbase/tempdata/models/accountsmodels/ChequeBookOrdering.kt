package com.veldarex.tempbase.tempdata.models.accountsmodels

/**
 * Response of AccountsRepo.getChequeBookOrdering. No caller in this tree reads a field of it.
 */
class ChequeBookOrdering
