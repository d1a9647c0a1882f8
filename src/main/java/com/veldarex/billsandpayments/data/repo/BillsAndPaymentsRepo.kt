/*
 * Declares the suspending operations for bills and payments: loading the payment menu list,
 * loading the staff loan list of values, and starting and then verifying FIDO registration, each
 * wrapped in a Result.
 */
package com.veldarex.billsandpayments.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.billmanagement.GetPaymentMenuListResponse
import com.veldarex.shared.data.model.fido.FidoInitiateRegistrationDTO
import com.veldarex.shared.data.model.paymentsmodels.staffloan.data.StaffLoanLOVDTO

interface BillsAndPaymentsRepo {
   suspend fun getPaymentMenuList(): Result<GetPaymentMenuListResponse>
   suspend fun getStaffLoanLOV(): Result<StaffLoanLOVDTO>
   suspend fun fidoInitiateRegistration(): Result<FidoInitiateRegistrationDTO>
   /**
    * Takes the registration data as a single string and returns the same DTO type as
    * fidoInitiateRegistration.
    */
   suspend fun fidoVerifyRegistration(registrationData:String): Result<FidoInitiateRegistrationDTO>
}
