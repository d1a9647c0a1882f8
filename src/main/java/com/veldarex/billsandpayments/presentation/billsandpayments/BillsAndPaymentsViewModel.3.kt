/*
 * Builds the bills-and-payments menu list for the screen. The private loader reads a shared cached
 * JSON string; when it is blank, the loader shows a progress indicator, calls the repository,
 * filters the menu into setData, and saves the whole response as JSON. Later calls parse that JSON
 * and apply the same filters without a network call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import com.google.gson.Gson
import com.veldarex.billsandpayments.data.repo.BillsAndPaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.billmanagement.GetPaymentMenuListResponse
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

class BillsAndPaymentsViewModel(private val repo: BillsAndPaymentsRepo) : BaseViewModel() {

    var sdkInitiateCallingCount = 0

    var payments: List<GetBillData.GnbBillList> = emptyList()

    // Loads the payment menu from the cache when present, otherwise from the repository.
    // Non-staff users never see the menu item with psmId 18.
    private fun fetchPaymentMenuList() =
        vmScopeLaunch {
            // A blank cache string, including whitespace only, counts as nothing cached.
            if (CachedResponse.BILLS_AND_PAYMENTS.isBlank()) {
                showLoader()

                when (val result = repo.getPaymentMenuList()) {
                    is Result.Success -> {
                        result.data.let { response ->
                            hideLoader()

                            // Only a successful response is cached, so a failed one is requested
                            // again on the next call.
                            if (response.response.isSuccessful()) {
                                // A null menu list becomes an empty list; live items are kept
                                // first, then the staff rule is applied.
                                setData(
                                    list = response.dtMenuList?.filter { it.isForLive() }
                                        .orEmpty().filter {
                                            if (!UserSession.isStaff) {
                                                // psmId is compared as a Double, so the item is
                                                // matched by 18.0.
                                                it.psmId != 18.0
                                            } else {
                                                true
                                            }
                                        }
                                )
                                // The unfiltered response is stored, so the staff check is applied
                                // again on every cached read, even if another user's session wrote
                                // the cache.
                                CachedResponse.BILLS_AND_PAYMENTS = Gson().toJson(response)
                            } else {
                                // The server's return message is passed on as the error text.
                                sendErrorEvent(response.strReturnMessage)
                            }
                        }
                    }
                    is Result.Error -> {
                        sendErrorEvent(result.error)
                    }

                }
            } else {
                // The cached path shows no loader and sends no error events.
                setData(
                    list = Gson().fromJson(
                        CachedResponse.BILLS_AND_PAYMENTS,
                        GetPaymentMenuListResponse::class.java
                    )
                        .dtMenuList?.filter { it.isForLive() }.orEmpty()
                        .filter {
                            if (!UserSession.isStaff) {
                                it.psmId != 18.0
                            } else {
                                true
                            }

                        }
                )
            }
        }
}
