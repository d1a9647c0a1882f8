package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.PostpaidBillPayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class MobilePayeeDetailsViewModel : BaseViewModel() {

    /**
     * Model for user's mobile postpaid bill payment
     */
    private val _postpaidBillModel = MutableLiveData<PostpaidBillPayModel>()
    val postpaidBillModel: LiveData<PostpaidBillPayModel>
        get() = _postpaidBillModel

    private val _returnSnackBarEvent = MutableLiveEvent<String?>()
    val returnSnackBarEvent: LiveEvent<String?>
        get() = _returnSnackBarEvent

    /**
     * Channel carrying [MobilePayeeDetailsEvent]s to the UI
     */
    private val mobilePayeeDetailsEventChannel = Channel<MobilePayeeDetailsEvent>()

    /**
     * Sealed class to let UI know about events from [MobilePayeeDetailsViewModel]
     */
    sealed class MobilePayeeDetailsEvent {
        /**
         * Event asking UI to confirm payee deletion
         */
        class ShowConfirmationForDeletePayee(val model: PostpaidBillPayModel) : MobilePayeeDetailsEvent()

        /**
         * Event to inform UI that payee is deleted
         */
        class PayeeDeleted(val payeeName: String?) : MobilePayeeDetailsEvent()

        /**
         * Event to inform UI of payee addition
         * Holds reference of PostpaidBillPayModel
         */
        class ShowConfirmationForAddPayee(val model: PostpaidBillPayModel?) : MobilePayeeDetailsEvent()

        /**
         * Event to inform UI that payee is added
         */
        class PayeeAdded(val model: PostpaidBillPayModel?) : MobilePayeeDetailsEvent()

        /**
         * Event for SnackBar display once payee is added
         */
        object PayeeAddedSnackBar : MobilePayeeDetailsEvent()

        /**
         * General event to show error on UI
         */
        class ShowError(errorMsg: String?) : MobilePayeeDetailsEvent() {
            val errorMsg: String = errorMsg ?: BaseBackendViewModel.DEFAULT_ERROR
        }
    }

    /**
     * Function to initialize [PostpaidBillPayModel] model
     */
    internal fun initPayeeDetailsModel(postpaidModel: PostpaidBillPayModel?) {
        _postpaidBillModel.value = postpaidModel
    }

    internal fun onEditPayee() {
        vmScopeLaunch {
            mobilePayeeDetailsEventChannel.send(
                MobilePayeeDetailsEvent.ShowConfirmationForDeletePayee(postpaidBillModel.value!!)
            )
        }
    }

    /**
     * Asks UI to confirm deletion of the current payee
     */
    fun onDeleteClick(): Job =
        vmScopeLaunch {
            mobilePayeeDetailsEventChannel.send(
                MobilePayeeDetailsEvent.ShowConfirmationForDeletePayee(postpaidBillModel.value!!)
            )
        }
}
