/*
 * Declares the contract for looking up IPS account details by account number, card or MSISDN and
 * for re-initialising the repository.
 */
package com.veldarex.tempbase.tempdata.repo

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.ipsaccount.IPSAccountDetailsDTO

interface IAccountsRepo {
    suspend fun getIpsAccountDetails(ipsAccountNoOrCardOrMSISDN: String, accountType: String): Result<IPSAccountDetailsDTO>
    fun reInit()
}
