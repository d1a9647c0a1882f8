package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import androidx.lifecycle.MutableLiveData
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

// This file is part of the BillDetailsViewModel class, showing the part that loads ISP bill
// details in the background. It uses these members declared in other parts of the class:
//   private val repoPay: PaymentsRepo
//   private val billDetailsEventsChannel: Channel<BillDetailsEvent>
//   private var detailBillId: String?
//   private var detailBillLoadData: DetailBillLoadData?
//   private fun showLoader()
//   fun getBill(): LiveData<GetBill.GNBBill>
//   sealed class BillDetailsEvent
//   class BillDetailsEvent.ShowErrorMessage(error: String) : BillDetailsEvent
class BillDetailsViewModel : BaseViewModel() {

    /**
     * Loads the details of the current ISP bill and records whether it can be paid.
     */
    fun detailISPBill(): Job =
        vmScopeLaunch(this) {
            showLoader()
            when (
                val response =
                    repoPay.detailISPBillLoadData(
                        trimDot(getBill().value?.ttId!!),
                        getBill().value?.accessKey!!,
                        getBill().value?.companyName!!,
                        getBill().value?.consumerNo!!
                    )
            ) {
                is Result.Success -> {
                    hideLoader()
                    var data = response.data
                    with(data) {
                        when (response.data.response.isSuccessful) {
                            true -> {
                                isPayable.postValue(true)
                                detailBillId = data.strBillId
                                detailBillLoadData = data
                                hideLoader()
                            }

                            false -> {
                                isPayable.postValue(false)
                            }
                        }
                    }
                }

                is Result.Error -> {
                    hideLoader()
                    billDetailsEventsChannel.send(BillDetailsEvent.ShowErrorMessage(response.error))
                }
            }
        }

    val isPayable: MutableLiveData<Boolean> = MutableLiveData()
}
