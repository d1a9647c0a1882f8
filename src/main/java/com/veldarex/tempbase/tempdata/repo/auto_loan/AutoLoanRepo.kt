/*
 * Declares the car-loan data operations as suspend functions, each returning a Result that wraps
 * its response model. Every parameter is a String, so amounts such as carPrice, tenure and
 * customerDeposit arrive as text and any formatting is up to the caller. Two of the four calls
 * take a defaultAccountId, and the two request-making calls share one set of car, customer and
 * payment fields.
 */
package com.veldarex.tempbase.tempdata.repo.auto_loan

import com.veldarex.network.utils.Result
import com.veldarex.tempbase.tempdata.models.autoloanmodels.CallAutoLoanInquiryModel
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GenerateCarAutoLoanSRModel
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GetCarAutoLoanListModel

/**
 * Car loans: the customer's loan accounts, the list of car-loan requests, and a new request made from
 * the car-finance mini-app's answer (before login from the lending screen, after login from the list).
 */
interface AutoLoanRepo {

    /**
     * Takes no arguments: the implementation identifies the customer from the session fields
     * alone.
     */
    suspend fun callAutoLoanInquiry(): Result<CallAutoLoanInquiryModel>

    /**
     * defaultAccountId is sent as one encrypted field next to the session fields, and the result
     * is the list model whose DataTable rows the list screen passes to the details screen.
     */
    suspend fun getCarAutoLoanList(defaultAccountId: String): Result<GetCarAutoLoanListModel>

    /**
     * This variant takes source but no defaultAccountId, and the implementation sends only IP and
     * device ID as session context, so it does not rely on a user id, session id or token.
     */
    suspend fun generateCarAutoLoanSR(
        carType: String,
        source: String,
        categoryID: String,
        identityID: String,
        userContactNo: String,
        userEmail: String,
        userEmploymentType: String,
        userName: String,
        carManufacturer: String,
        carModel: String,
        carColor: String,
        carYearOfManufacture: String,
        carTransmission: String,
        carEngineSize: String,
        carPrice: String,
        monthlyInstallment: String,
        calculatorName: String,
        insurerName: String,
        userMonthlyIncome: String,
        userExistingLoanAmount: String,
        userCreditCardLimit: String,
        tenure: String,
        customerDeposit: String,
        accountNumber: String,
        branchCodeST: String,
        ibanNumber: String
    ): Result<GenerateCarAutoLoanSRModel>

    /**
     * This variant has the same fields as generateCarAutoLoanSR, except that defaultAccountId
     * replaces source, and its form also carries the user, session and token fields.
     */
    suspend fun generateCarAutoLoanSRInside(
        defaultAccountId: String,
        carType: String,
        categoryID: String,
        identityID: String,
        userContactNo: String,
        userEmail: String,
        userEmploymentType: String,
        userName: String,
        carManufacturer: String,
        carModel: String,
        carColor: String,
        carYearOfManufacture: String,
        carTransmission: String,
        carEngineSize: String,
        carPrice: String,
        monthlyInstallment: String,
        calculatorName: String,
        insurerName: String,
        userMonthlyIncome: String,
        userExistingLoanAmount: String,
        userCreditCardLimit: String,
        tenure: String,
        customerDeposit: String,
        accountNumber: String,
        branchCodeST: String,
        ibanNumber: String
    ): Result<GenerateCarAutoLoanSRModel>
}
