/*
 * Drives the utility bill payment screen by holding the bill being paid and turning user actions
 * into navigation events, which are sent through a channel that the UI collects as a flow on the
 * main dispatcher. Scheduling a payment wraps the current bill in a SelectedRegisteredCompany and
 * puts it in a Bundle under a key that is built at runtime by decodeString. Refreshing debit
 * accounts updates the pending CreateScheduledTransfersViewData and keeps the previously chosen
 * account when it is still listed. It can then open the advance money transfer screen, which also
 * clears that pending data. decodeString resolves its helper functions through MethodLookup and
 * caches them, and it reads method names produced by decodeName from NAME_BYTES.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.MutableLiveData
import com.veldarex.billsandpayments.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.SPType
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * Each action runs in a coroutine started by vmScopeLaunch, or posts through the BaseViewModel
 * event helpers, so callers never block on the use cases.
 */
@HiltViewModel
class PayUtilityBillViewModel @Inject constructor(
    private val isSupportedAccountsUseCase: IsSupportedAccountsUseCase,
    private val validateBillBusinessLogicUseCase: ValidateBillBusinessLogicUseCase,
    private val applyTransferUseCase: ApplyTransferWithCurrencyConversionUseCase,
    private val getFeeForPayBill: GetUtilityBillByIdUseCase,
    private val getFeeWithoutPayApplyForPayBill: GetFeeForWithoutPayApplyForPayUseCase,
    private val getRegisteredCompanyUseCase: GetRegisteredCompanyUseCase,
) : BaseViewModel() {

    /**
     * onScheduleClicked dereferences this with !!, so a bill must be set before scheduling can
     * start.
     */
    val bill = MutableLiveData<GetBill.GNBBill>()
    private lateinit var scheduleBill: SGPayToAccount.Table
    /**
     * Both values are read once, at construction, from the saved state, and each is null when its
     * argument was not passed.
     */
    val scheduleDataToUpdate = savedStateHandle.get<BaseScheduledTransaction?>("transferToUpdateData")
    val scheduleDataToDuplicate = savedStateHandle.get<BaseScheduledTransaction?>("transferToDuplicateData")

    /**
     * A rendezvous Channel makes each send suspend until a collector takes the event, and
     * receiveAsFlow hands each event to exactly one collector.
     */
    private val payBillEventsChannel = Channel<PayBillEvent>()
    val payBillEventsFlow = payBillEventsChannel.receiveAsFlow().flowOn(Dispatchers.Main)

    var transferFee: FeeType? = null
    var isValidateError: Boolean = false
    var predefinedAmount: Double? = null

    /**
     * Holds the pending schedule data. setAccountRegisteredForDebit fills it with fresh accounts,
     * and navigateToAdvanceMoneyTransfer sets it back to null.
     */
    var schdeViewData: CreateScheduledTransfersViewData? = null
    var utilityBillFee: IFee? = null

    /**
     * Keeps the account that was selected before a refresh, so the same account can be selected
     * again from the new list.
     */
    private var lastKnownSelectedAccount: SelectedRegisteredCompany? = null

    fun onScheduleClicked(): Job = vmScopeLaunch {
        // If the bill is missing or has no type, the type falls back to BillType.UTILITY_BILL.
        val content = ScheduleContent(
            SPType.BILLS,
            bill.value?.billType?.value ?: BillType.UTILITY_BILL.value
        )
        val company = SelectedRegisteredCompany(
            scheduleBill,
            null,
            content,
            bill.value!!.payableAmount,
        )
        val bundle = Bundle()
        bundle.putParcelable(
            decodeString(-16777212 - Color.rgb(0, 0, 0), intArrayOf(-986751110, -1956758205)).intern(),
            company
        )
        // send suspends inside the launched coroutine until the UI collects the navigation event.
        payBillEventsChannel.send(
            PayBillEvent.NavigateToSchedulePaymentScreen(R.id.payment_schedule_payment_graph, bundle)
        )
    }

    fun setAccountRegisteredForDebit(openImmediately: Boolean = false) {
        vmScopeLaunch {
            showLoading()
            // A when expression takes the first branch that matches, so the NetworkConnection case
            // must come before the general Failure case. Each retry lambda calls this method again
            // with the same openImmediately flag.
            when (val data = getRegisteredCompanyUseCase(SGPayToAccount.TransactionType.DEBIT.value)) {
                is UblResult.Failure.NetworkConnection -> {
                    postEvent(BaseEvent.NetworkIssue) { setAccountRegisteredForDebit(openImmediately) }
                }
                is UblResult.Failure -> {
                    postEvent(BaseEvent.ServerIssue) { setAccountRegisteredForDebit(openImmediately) }
                }
                is UblResult.Success -> {
                    // The previous selection is saved before the block below overwrites
                    // selectedCurrentAccount.
                    lastKnownSelectedAccount = schdeViewData?.selectedCurrentAccount
                    schdeViewData?.also { sch ->
                        sch.selectedCurrentAccount = data.data.firstOrNull { it.accountNumber == sch.selectedCurrentAccount?.accountNumber }
                        // The previous account number wins, and the first account is the fallback.
                        // For example, if A2 was selected and the list is [A1, A2], A2 stays
                        // selected; if the list is [A1, A3], A1 is chosen; if the list is empty,
                        // the result is null.
                        sch.selectedCurrentAccount =
                            data.data.firstOrNull { it.accountNumber == lastKnownSelectedAccount?.accountNumber } ?: data.data.firstOrNull()
                        // This cast requires the use case to return an ArrayList; any other List
                        // type throws ClassCastException.
                        sch.accountsList = data.data as ArrayList<SelectedRegisteredCompany>

                        // Navigation happens only when the caller asks for it, after the account
                        // list has been refreshed.
                        if (openImmediately && schdeViewData != null)
                            navigateToAdvanceMoneyTransfer(sch)

                    }
                }
            }
            // This runs after every branch, including both failure branches, so the loading
            // indicator is always dismissed.
            hideLoading()
        }
    }

    fun navigateToAdvanceMoneyTransfer(data: CreateScheduledTransfersViewData) {
        val bundle = Bundle().also {
            it.putParcelable(KeyConstants.CREATE_SCHEDULED_TRANSFER_VIEW_DATA_KEY, data)
        }
        postEvent(
            event = PayBillEvent.NavigateToAdvanceMoneyTransferScreen(
                navigateFromBillsAndPayments = true,
                scheduledTransferData = bundle
            )
        )
            // Clearing the data after posting the event means a later account refresh skips the
            // also block and does not open the screen again.
            schdeViewData = null
    }

    /**
     * Maps a transfer container to schedule view data, parsing the fee strings as numbers. For
     * example, a localTransferFee of "12.5" becomes 12.5, and a non-numeric one becomes 0.0, while
     * non-numeric original and foreign fees become null and a blank foreign currency code becomes
     * null.
     */
    private fun savePaySummaryData(
        dataContainer: TransferFlowDataContainer,
    ) = CreateScheduledTransfersViewData(
        accountsList = ArrayList(),
        toAccount = dataContainer.toAccount,
        transferFee = TransferFee(
            transferId = dataContainer.transferId,
            transferFee = TransferFee.FeesContainer(
                localCurrencyCode = dataContainer.localCurrencyCode,
                localFee = dataContainer.localTransferFee.toDoubleOrNull() ?: 0.0,
                localOriginalCurrencyCode = dataContainer.localFeeCurrencyCode,
                originalLocalFee = dataContainer.originalLocalTransferFee.toDoubleOrNull(),
                foreignCurrencyCode = dataContainer.foreignCurrencyCode.ifBlank { null },
                foreignFee = dataContainer.foreignTransferFee.toDoubleOrNull(),
            ),
            totalAmount = dataContainer.totalAmount,
        ),
        pcCode = dataContainer.pcCode,
        sendRate = dataContainer.sendRate,
        receiveRate = dataContainer.receiveRate,
        contractNumber = dataContainer.contractNumber,
    )
}

private val NAME_BYTES = byteArrayOf()
private val STRING_KEYS = intArrayOf()

// Decodes a string stored as pairs of encrypted ints, using round keys resolved through reflection.
private fun decodeString(length: Int, data: IntArray): String {
    val state = IntArrayUtils()
    val block = CharArray(4)
    val out = CharArray(data.size * 2)

    var keys = STRING_KEYS
    val transformedKeys = IntArray(keys.size)
    // Each key goes through the one-int method cached under -642622809, which is resolved on the
    // first miss. Later in the function, only the size of this transformed array is read.
    for (index in keys.indices) {
        val args = arrayOf<Any?>(keys[index])
        val value = try {
            var method: Any? = MethodLookup.getCached(-642622809)
            if (method == null) {
                val nameByte = (NAME_BYTES[1] + 1).toByte()
                method = MethodLookup.resolve(
                    511 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    3 - View.MeasureSpec.getMode(0),
                    (ImageFormat.getBitsPerPixel(0) + 37199).toChar(),
                    1742618425,
                    false,
                    decodeName(nameByte.toInt(), nameByte.toInt(), nameByte),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // to show the method's own error.
            throw e.cause ?: e
        }
        transformedKeys[index] = value
    }
    keys = transformedKeys

    val roundKeys = IntArray(keys.size)
    var sourceKeys = STRING_KEYS
    val copiedKeys = IntArray(sourceKeys.size)
    // The same reflected transform is applied again, and these results are what get copied into
    // roundKeys.
    for (index in sourceKeys.indices) {
        val args = arrayOf<Any?>(sourceKeys[index])
        val value = try {
            var method: Any? = MethodLookup.getCached(-642622809)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val nameByte = (NAME_BYTES[1] + 1).toByte()
                method = MethodLookup.resolve(
                    511 - KeyEvent.normalizeMetaState(0),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3,
                    (Color.red(0) + 37198).toChar(),
                    1742618425,
                    false,
                    decodeName(nameByte.toInt(), nameByte.toInt(), nameByte),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        copiedKeys[index] = value
    }
    sourceKeys = copiedKeys
    System.arraycopy(sourceKeys, 0, roundKeys, 0, keys.size)

    state.index = 0
    // Only the reflected calls, which receive state, can change state.index, so they are what move
    // the loop forward.
    while (state.index < data.size) {
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        // Shifting the high char back and adding the low char rebuilds the original int. For
        // example, 0x00410042 splits into 0x0041 and 0x0042 and becomes 0x00410042 again.
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        IntArrayUtils.prepareKeys(roundKeys)
        // Each round XORs left with roundKeys[round], scrambles it, and combines the result with
        // state through the reflected method; then the halves move, with right taking the new
        // value.
        for (round in 0 until 16) {
            state.left = state.left xor roundKeys[round]
            val scrambled = IntArrayUtils.scramble(state.left)
            val args = arrayOf<Any?>(state, scrambled, state, state)
            val result = try {
                var method: Any? = MethodLookup.getCached(1115630962)
                if (method == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val nameByte = NAME_BYTES[1]
                    val nextByte = (nameByte + 1).toByte()
                    method = MethodLookup.resolve(
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 534,
                        3 - View.getDefaultSize(0, 0),
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                        -65845012,
                        false,
                        decodeName(nextByte.toInt(), nextByte.toInt(), (-nameByte).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = result
        }
        // The halves are swapped back and then XORed with roundKeys[16] and roundKeys[17], so
        // roundKeys needs at least 18 entries.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        IntArrayUtils.prepareKeys(roundKeys)
        // The four chars of the pair at state.index go to out positions state.index * 2 through
        // state.index * 2 + 3.
        out[state.index * 2] = block[0]
        out[state.index * 2 + 1] = block[1]
        out[state.index * 2 + 2] = block[2]
        out[state.index * 2 + 3] = block[3]
        try {
            val args = arrayOf<Any?>(state, state)
            var method: Any? = MethodLookup.getCached(-286704317)
            if (method == null) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                method = MethodLookup.resolve(
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 23,
                    6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 10249).toChar(),
                    1350916317,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Chars beyond length are dropped, and a length larger than out throws an index exception.
    return String(out, 0, length)
}

// Builds a method name from NAME_BYTES by running sums starting at the given seed.
private fun decodeName(first: Int, second: Int, seed: Byte): String {
    // Produces second * 3 + 1 bytes. The first byte is seed + 100, and each later byte adds the
    // next NAME_BYTES entry, starting at position first * 2 + 4. For example, second = 2 gives a
    // 7-char name.
    val source = NAME_BYTES
    val last = second * 3
    var value = seed + 100
    var position = first * 2 + 4
    val bytes = ByteArray(last + 1)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        val next = index + 1
        if (index == last) {
            // ISO-8859-1 maps each byte to exactly one char, so the name length equals the byte
            // count.
            return String(bytes, Charsets.ISO_8859_1)
        }
        val step = source[position]
        position++
        value += step
        index = next
    }
}
