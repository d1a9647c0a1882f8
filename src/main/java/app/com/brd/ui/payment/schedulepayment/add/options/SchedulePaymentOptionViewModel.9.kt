/*
 * Holds the editable state of one scheduled-payment option and turns user input and the complete
 * click into interactor calls. The state is a single SchedulePaymentOptionData in privateData,
 * which setForNecData or coverRequestToData must seed before addInputListeners, parseInputState or
 * coverDataToRequest run, since they dereference it with !!. Each input change is written into
 * that object, and then the enable flags are recomputed. A complete click packs the latest amount,
 * date and type into a request, which is either added to a list or sent as an update, depending on
 * isFromSinglePaymentAmount.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import androidx.lifecycle.MutableLiveData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import timber.log.Timber
import java.util.UUID

class SchedulePaymentOptionViewModel(
    private val schedulePaymentOptionInteractor: SchedulePaymentOptionInteractor,
    private val isFromSinglePaymentAmount: Boolean,
    private val uid: UUID? = null
) : BaseViewModel() {
    private val privateData: MutableLiveData<SchedulePaymentOptionData> = MutableLiveData()
    /**
     * Exposes the same MutableLiveData instance, not a read-only view, so observers see every
     * value assigned to privateData.
     */
    val data = privateData

    private val privateEventData: SingleLiveEvent<SPOptionEvent> = SingleLiveEvent()
    val event = privateEventData

    /**
     * Replaces any existing state with a fresh object where only repeatingPayment is set, so
     * earlier input is discarded.
     */
    fun setForNecData(repeatData: Int) {
        privateData.value = SchedulePaymentOptionData(
            repeatingPayment = repeatData
        )
    }

    fun getSchedulePaymentOption() = schedulePaymentOptionInteractor.getSchedulePaymentOption(uid)

    fun addInputListeners(
        toObservable: Flowable<SchedulePaymentOptionInputState>
    ): Disposable = toObservable
        .filter {
            // The filter has a side effect: setInputState writes the input into the current data
            // object. Only inputs for which it returns true go on to trigger a flag recomputation.
            privateData.value!!.setInputState(it)
        }
        .subscribe {
            parseInputState()
        }

    private fun parseInputState() {
        val data = privateData.value!!
        val paymentAmount = NumberUtils.getValidValue(data.paymentAmountInpuState) ?: ""
        val totalAmount = NumberUtils.getValidValue(data.totalAmountInputState) ?: ""
        val startDate = data.startDate
        val endDate = data.endDate
        val startDateCurrency = data.currency
        val numOfPayments = data.numOfPayment

        // The radio button is enabled once any field has content. For example, a start date alone
        // gives true.
        data.enableRadioButton = (paymentAmount.isNotEmpty() || totalAmount.isNotEmpty())
                || startDate.isNotEmpty() || endDate.isNotEmpty() || startDateCurrency.isNotEmpty() || numOfPayments.isNotEmpty()

        // When every field is empty, the method returns early and enableCompleteButton keeps
        // whatever value it had before.
        if (paymentAmount.isEmpty() && totalAmount.isEmpty() && startDate.isEmpty() && endDate.isEmpty() && startDateCurrency.isEmpty() && numOfPayments.isEmpty())
            return

        val isIncompleteData = incompleteDataValidator(data)
        // The complete button follows the validator. It is disabled whenever a required field for
        // the current repeating state is missing.
        when {
            isIncompleteData -> {
                data.enableCompleteButton = false
                return
            }

            else -> {
                data.enableCompleteButton = true
            }
        }

    }

    private fun incompleteDataValidator(data: SchedulePaymentOptionData): Boolean {
        val paymentAmount = data.paymentAmountInpuState ?: ""
        val totalAmount = data.totalAmountInputState ?: ""
        val startDate = data.startDate
        val endDate = data.endDate
        val startDateCurrency = data.currency
        val numOfPayments = data.numOfPayment

        // Finite repeating needs an end date. Every other state needs a number of payments
        // instead. Both branches also need payment amount, total amount, start date and currency.
        // For example, a finite option with everything but an end date counts as incomplete.
        return if (RepeatingPaymentState.REPEATING_FINITE == data.repeatingPaymentState) {
            paymentAmount.isEmpty() ||
                    totalAmount.isEmpty() ||
                    endDate.isEmpty() ||
                    startDate.isEmpty() ||
                    startDateCurrency.isEmpty()
        } else {
            numOfPayments.isEmpty() ||
                    paymentAmount.isEmpty() ||
                    startDate.isEmpty() ||
                    totalAmount.isEmpty() ||
                    startDateCurrency.isEmpty()
        }
    }

    fun createSchedulePaymentObservable(
        schedulePaymentAmount: Observable<String>,
        schedulePaymentDate: Observable<String>,
        schedulePaymentType: Observable<String>,
        completeClickEvent: Flowable<Unit>
    ): Disposable = completeClickEvent
        .withLatestFrom(
            schedulePaymentAmount.toFlowable(BackpressureStrategy.LATEST),
            schedulePaymentDate.toFlowable(BackpressureStrategy.LATEST),
            schedulePaymentType.toFlowable(BackpressureStrategy.LATEST),
            Function4<Unit, String, String, String, SchedulePaymentOptionRequest> { _, amt, date, type ->
                SchedulePaymentOptionRequest(
                    schedulePaymentType = type,
                    paymentAmount = amt,
                    schedulePaymentDate = date,
                    uid = uid
                )
            })
        .subscribe {
            // True adds the request as a new list entry. False updates the existing payment
            // identified by uid.
            when (isFromSinglePaymentAmount) {
                true -> schedulePaymentOptionInteractor.addSchedulePaymentOptionToList(it)
                false -> schedulePaymentOptionInteractor.updateSchedulePayment(it)
            }
        }

    fun deleteSchedulePayment() {
        Timber.d("ViewModel deleting SchedulePayment $uid")
        // Throws if the view model was built without a uid.
        schedulePaymentOptionInteractor.deleteSchedulePayment(uid!!)
    }


    fun coverRequestToData(schedulePaymentOption: SchedulePaymentOptionRequest) {
        // Replaces the whole state. The complete button starts enabled, and the amount input field
        // is filled with the trimmed amount string.
        privateData.value = SchedulePaymentOptionData(
            uid = schedulePaymentOption.uid,
            paymentAmountInpuState = schedulePaymentOption.paymentAmount.trimToDecimal(),
            schedulePaymentType = schedulePaymentOption.schedulePaymentType,
            repeatingPayment = schedulePaymentOption.repeatingPayment,
            paymentAmount = schedulePaymentOption.paymentAmount,
            totalAmount = schedulePaymentOption.totalAmount,
            startDate = schedulePaymentOption.startDate,
            endDate = schedulePaymentOption.endDate,
            currency = schedulePaymentOption.currency,
            numOfPayment = schedulePaymentOption.numOfPayment,
            schedulePaymentDate = schedulePaymentOption.schedulePaymentDate,
            enableCompleteButton = true
        )
    }

    fun coverDataToRequest(): SchedulePaymentOptionRequest {
        val data = privateData.value!!
        // Maps the stored fields back into a request. paymentAmountInpuState and the enable flags
        // are not carried over.
        return SchedulePaymentOptionRequest(
            uid = data.uid,
            paymentAmount = data.paymentAmount,
            schedulePaymentType = data.schedulePaymentType,
            schedulePaymentDate = data.schedulePaymentDate,
            endDate = data.endDate,
            numOfPayment = data.numOfPayment,
            repeatingPayment = data.repeatingPayment,
            totalAmount = data.totalAmount,
            startDate = data.startDate,
            currency = data.currency
        )
    }

    /**
     * Only ShowErrorMessage is declared, holding a message for a one-shot delivery through event.
     */
    sealed class SPOptionEvent {
        data class ShowErrorMessage(val msg: String) : SPOptionEvent()
    }
}
