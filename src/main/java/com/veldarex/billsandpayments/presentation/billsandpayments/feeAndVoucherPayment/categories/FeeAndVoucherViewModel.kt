/*
 * Fetches the fee and voucher categories once, when the view model is created, and exposes them as
 * observable data. The loader shows during the fetch. Any failure, whether an error result or an
 * unsuccessful response, goes out as an error event instead of updating the categories.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.CMTCategories
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

class FeeAndVoucherViewModel : BaseViewModel() {

    private val _cmtCategories: MutableLiveData<CMTCategories> = MutableLiveData()
    val cmtCategories: LiveData<CMTCategories> = _cmtCategories

    /**
     * Built lazily on first access, which happens inside the init block's coroutine.
     */
    private val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }

    init {
        showLoader()
        vmScopeLaunch {
            val response = repoPay.getCMTCategories()
            when (response) {
                is Result.Error -> {
                    hideLoader()
                    baseEventsChannel.send(BaseViewModel.BaseEvent.ShowErrorMessage(response.error))
                }
                is Result.Success -> {
                    hideLoader()
                    // A Success result can still carry a failed response, so its own status
                    // decides between publishing and reporting.
                    if (response.data.response.isSuccessful()){
                        // postValue is accepted from any thread the launched coroutine runs on.
                        _cmtCategories.postValue(response.data)
                    }else{
                        // A null return message is sent as an empty string.
                        baseEventsChannel.send(
                            BaseViewModel.BaseEvent.ShowErrorMessage(
                                response.data.strReturnMessage ?: ""
                            )
                        )
                    }

                }
            }
        }
    }
}
