/*
 * Holds the state of a bill payment screen and turns the entered amount and comment into a
 * confirmation screen. The screen data is the bill, the date, whether the paying account is shown
 * and whether scheduling is being edited. One of the setup methods fills the bill, category,
 * paying account and date first. onAmountCommentResult then sends the payment through the UBL path
 * or the general path. Each path builds a ConfirmPayBillDto and posts it on navToConfirmBill. Both
 * paths force-unwrap the bill, so a setup method must run before any payment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import java.util.Calendar
import kotlinx.coroutines.Job

class PayBillViewModel : BaseViewModel() {

    private val _bill = MutableLiveData<GetBill.GNBBill>()
    val bill: LiveData<GetBill.GNBBill>
        get() = _bill

    private val _date = MutableLiveData<Calendar>()
    val date: LiveData<Calendar>
        get() = _date

    private val _navToConfirmBill = SingleLiveEvent<ConfirmPayBillDto>()
    val navToConfirmBill: LiveData<ConfirmPayBillDto>
        get() = _navToConfirmBill

    private val _visibility = MutableLiveData<Boolean>()
    val visibility: LiveData<Boolean>
        get() = _visibility

    private val _editScheduleIsChecked = MutableLiveData<Boolean>()
    val editScheduleIsChecked: LiveData<Boolean>
        get() = _editScheduleIsChecked

    /**
     * The same Calendar instance is mutated and then posted to _date, so any earlier reference
     * held by an observer also sees the new time.
     */
    private var selectedDate: Calendar = Calendar.getInstance()
    var accFrom: String = ""
    private var category = ""
    private var isAddedBill = false
    var scheduledPaymentNid: Int = 0

    fun setupSelectedBill(bill: GetBill.GNBBill?, dueDate: String, categoryType: String) {
        _bill.value = bill
        category = categoryType
        selectedDate.time = DateUtils.formatDate(dueDate)
        // GNB bills hide the account field and clear accFrom. Every other bill type shows the
        // field and pays from the bill's default paying account.
        if (_bill.value?.billType == BillType.GNB) {
            _visibility.value = false
            accFrom = ""
        } else {
            _visibility.value = true
            accFrom = _bill.value?.defaultPayingAccNum.toString()
        }
        isAddedBill = false
        _date.value = selectedDate
    }

    /**
     * Posts a fresh Calendar for the current moment and leaves selectedDate untouched.
     */
    fun prepareDateForPay() {
        _date.value = Calendar.getInstance()
    }

    /**
     * The cleared category makes the payment methods fall back to the bill's own category.
     * Visibility and accFrom keep whatever an earlier setup left.
     */
    fun setupBillFromAddedBill(addedBill: BillsBillProvider?) {
        _bill.value = BillHelper.transformToGNB(addedBill)
        category = ""
        isAddedBill = true
    }

    fun getCategory(): String {
        return category
    }

    /**
     * Rebuilds the screen from an existing scheduled payment. scheduledPaymentNid is kept so later
     * code can refer to that schedule. A null category becomes empty, which again defers to the
     * bill's category at payment time.
     */
    fun setEditScheduledData(data: ScheduledPaymentDto) {
        isAddedBill = true
        _editScheduleIsChecked.value = true
        selectedDate.time = DateUtils.formatDate(data.scheduleDate)
        _date.value = selectedDate
        _bill.value = BillHelper.transformToGNB(data)
        if (_bill.value?.billType == BillType.GNB) {
            _visibility.value = false
            accFrom = ""
        } else {
            _visibility.value = true
            accFrom = _bill.value?.defaultPayingAccNum.toString()
        }
        category = data.category ?: ""
        scheduledPaymentNid = data.scheduledPaymentNid
    }

    /**
     * The path is chosen from the bill type when the coroutine runs. UBL_BILL goes to payUBLBill,
     * and every other type, GNB included, goes to payBill.
     */
    fun onAmountCommentResult(comment: AmountComment): Job {
        return vmScopeLaunch {
            if (bill.value?.billType == BillType.UBL_BILL) {
                payUBLBill(comment)
            } else {
                payBill(comment)
            }
        }
    }

    private fun payBill(comment: AmountComment): Job {
        return vmScopeLaunch {
            // If category is "", the bill's category is used; either value is then normalised by
            // getPartialCapitalizedBillsCat.
            val updatedCategory = category.ifEmpty { bill.value?.category }
                .getPartialCapitalizedBillsCat()
            // Commas and spaces are stripped, so "1,250.50" becomes "1250.50" and "1 250" becomes
            // "1250".
            val amount = comment.amount.replace(",", "").replace(" ", "")
            var bankNid = 0
            var isPay = comment.isPay

            // For GNB bills the isPay flag is forced to false and bankNid stays 0. Otherwise
            // bankNid comes from bank only when one is set.
            if (_bill.value?.billType == BillType.GNB) {
                isPay = false
            } else {
                bank.value?.let {
                    bankNid = it.bankNid
                }
            }

            // When billHolderIdentifier is null, the subscriber identifier is sent in its place.
            val payBillResponse = payBillUseCase.invoke(
                accFrom,
                _bill.value?.billHolderIdentifier
                    ?: _bill.value?.subscriberIdentifier.toString(),
                bankNid,
                comment.comment,
                isPay,
                amount,
                updatedCategory
            )

            // Builds today at 00:00:00, with milliseconds left as they are, to test whether the
            // transaction was created before today.
            val minimumDate = Calendar.getInstance()
            minimumDate.set(Calendar.HOUR_OF_DAY, 0)
            minimumDate.set(Calendar.MINUTE, 0)
            minimumDate.set(Calendar.SECOND, 0)
            // The response date is shown when the payment predates today or its status is
            // non-empty and not "Completed", such as "Pending". An empty or null status, or
            // "Completed" with a creation time today, shows the current time instead. The other
            // fields are the same in both branches.
            if (payBillResponse.createdAt.before(minimumDate.time) || (!payBillResponse.status.isNullOrEmpty() && payBillResponse.status != "Completed")) {
                // The display name falls back to billHolderName as text when displayName is null.
                _navToConfirmBill.value =
                    ConfirmPayBillDto(
                        displayName = bill.value?.displayName ?: bill.value?.billHolderName
                        .toString(),
                        amount = amount,
                        sup = payBillResponse.billSup,
                        date = formatDateCalendar(payBillResponse.createdAt),
                        transactionId = payBillResponse.transactionId
                            ?: payBillResponse.wpsOnlineTransactionId,
                        customerNotes = payBillResponse.customerNotes,
                        bill = _bill.value!!
                    )
            } else {
                _navToConfirmBill.value = ConfirmPayBillDto(
                    displayName = bill.value?.displayName ?: bill.value?.billHolderName
                    .toString(),
                    amount = amount,
                    sup = payBillResponse.billSup,
                    date = formatDateCalendar(Calendar.getInstance().time),
                    transactionId = payBillResponse.transactionId
                        ?: payBillResponse.wpsOnlineTransactionId,
                    customerNotes = payBillResponse.customerNotes,
                    bill = _bill.value!!
                )
            }
        }
    }

    /**
     * Differs from payBill in several ways. The bank comes from the comment and may be null, a
     * missing identifier is sent as empty, and isPay is passed unchanged. Response fields are
     * turned into strings.
     */
    private fun payUBLBill(comment: AmountComment): Job {
        return vmScopeLaunch {
            val amount = comment.amount.replace(",", "").replace(" ", "")
            val updatedCategory = category.ifEmpty { bill.value?.category }.getPartialCapitalizedBillsCat()
            val payUBLBillResponse = payMyUBLBill(
                accFrom,
                _bill.value?.billHolderIdentifier.orEmpty(),
                comment.bank?.bankNid,
                comment.comment,
                comment.isPay,
                amount,
                updatedCategory
            )

            val minimumDate = Calendar.getInstance()
            minimumDate.set(Calendar.HOUR_OF_DAY, 0)
            minimumDate.set(Calendar.MINUTE, 0)
            minimumDate.set(Calendar.SECOND, 0)
            // The creation time is turned into text and parsed back with dayTimeFormat before it
            // is compared with the start of today.
            val createdAt = formatCustomOnlineDate(payUBLBillResponse.createdAt.toString(), dayTimeFormat.get())
            // Same choice as the general path: an older or non-completed UBL payment shows its
            // parsed creation date, otherwise the current time is shown.
            if (createdAt.before(minimumDate.time) || (!payUBLBillResponse.status.isNullOrEmpty() && payUBLBillResponse.status != "Completed")) {
                _navToConfirmBill.value =
                    ConfirmPayBillDto(
                        displayName = bill.value?.displayName ?: bill.value?.billHolderName
                        .toString(),
                        amount = amount,
                        sup = payUBLBillResponse.billSup.toString(),
                        date = formatDateCalendar(createdAt),
                        transactionId = payUBLBillResponse.transactionId.toString(),
                        customerNotes = payUBLBillResponse.customerNotes.toString(),
                        bill = _bill.value!!
                    )
            } else {
                _navToConfirmBill.value = ConfirmPayBillDto(
                    displayName = bill.value?.displayName ?: bill.value?.billHolderName
                    .toString(),
                    amount = amount,
                    sup = payUBLBillResponse.billSup.toString(),
                    date = formatDateCalendar(Calendar.getInstance().time),
                    transactionId = payUBLBillResponse.transactionId.toString(),
                    customerNotes = payUBLBillResponse.customerNotes.toString(),
                    bill = _bill.value!!
                )
            }
        }
    }

}
