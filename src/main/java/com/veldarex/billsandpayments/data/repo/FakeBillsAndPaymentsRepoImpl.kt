/*
 * Implements BillsAndPaymentsRepo with fixed behaviour and no other calls: the menu and staff loan
 * calls always return an error result, and both FIDO registration calls throw NotImplementedError
 * rather than returning a Result.
 */
package com.veldarex.billsandpayments.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.billmanagement.GetPaymentMenuListResponse
import com.veldarex.shared.data.model.fido.FidoInitiateRegistrationDTO
import com.veldarex.shared.data.model.paymentsmodels.staffloan.data.StaffLoanLOVDTO
import kotlin.NotImplementedError

class FakeBillsAndPaymentsRepoImpl : BillsAndPaymentsRepo {
    /**
     * A new error is built on every call, so callers only ever take their failure path for this
     * data.
     */
    override suspend fun getPaymentMenuList(): Result<GetPaymentMenuListResponse> {
        return Result.Error("", "")
    }

    override suspend fun getStaffLoanLOV(): Result<StaffLoanLOVDTO> {
        return Result.Error("", "")
    }

    override suspend fun fidoInitiateRegistration(): Result<FidoInitiateRegistrationDTO> {
        throw NotImplementedError()
    }

    override suspend fun fidoVerifyRegistration(registrationData: String): Result<FidoInitiateRegistrationDTO> {
        throw NotImplementedError()
    }
}
