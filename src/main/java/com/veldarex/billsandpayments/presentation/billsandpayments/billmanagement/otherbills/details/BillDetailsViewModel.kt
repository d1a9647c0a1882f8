/*
 * Holds one bill taken from saved state, loads its type-specific details through PaymentsRepo, and
 * reports through isPayable whether it can be paid. Every one-off outcome goes through a single
 * rendezvous channel that the screen reads as a Flow: errors, the delete prompt, a finished
 * deletion and navigation to payment. Successful detail loads keep the bill id, load data and UBL
 * payment type in private fields, and onPayNowClicked copies them onto the bill before navigating,
 * so a detail load has to finish first for them to travel. A successful rename calls getBills,
 * which swaps in the fresh copy of the bill and rewrites the local search file when the stored
 * list changed. Several texts sent to the screen or the repository are rebuilt at run time by
 * private decoder objects, which call helper methods resolved reflectively by id and cached.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.os.SystemClock
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details.BillDetailsViewModel.BillDetailsEvent.ShowErrorMessage
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.MyResponse
import com.veldarex.shared.data.model.paymentsmodels.UBLCreditCard
import com.veldarex.shared.extensions.isUBLCreditCardBill
import com.veldarex.shared.utils.LocalSearchProvider
import decoder.DecodeCursor
import guard.CipherBlock
import guard.DecodeState
import kotlinx.coroutines.delay
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.reflect.CharPermuter
import reflect.MethodLookup
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.DetailBillLoadData
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.UBLPaymentType
import com.veldarex.network.utils.Result
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Reads savedStateHandle only while _bill is being initialised; every network call after that goes
 * through repoPay. Each public loader returns the Job started by vmScopeLaunch, so a caller can
 * wait on it or cancel it.
 */
class BillDetailsViewModel(savedStateHandle: SavedStateHandle, private val repoPay : PaymentsRepo) : BaseViewModel() {

    private val _payableLiveData = MutableLiveData<Boolean>()
    /**
     * Returns the mutable holder itself rather than a read-only view, so the screen observes the
     * same object the loaders write. detailUtilityBillBlock sets it with value, while every other
     * loader uses postValue.
     */
    val isPayable: MutableLiveData<Boolean> get() = _payableLiveData

    /**
     * Set only by a successful ISP, mobile or one-bill load, from strBillId; it stays null
     * otherwise, and onPayNowClicked assigns it to the bill whatever it holds.
     */
    private var detailBillId: String? = null
    /**
     * Set by a successful utility, ISP, mobile or one-bill load and read only in onPayNowClicked.
     * That method checks isInitialized first, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detailBillLoadData: DetailBillLoadData
    /**
     * Set only by the two UBL loaders, getCreditCardBillPayment and getBillPayment, after a
     * successful response; onPayNowClicked guards it the same way.
     */
    private lateinit var ublPaymentType: UBLPaymentType

    // Event
    private val billDetailsEventsChannel: Channel<BillDetailsEvent> = Channel()
    /**
     * Channel() is a rendezvous channel, so each send suspends its coroutine until a collector
     * takes the event, and receiveAsFlow hands each event to just one collector. An event sent
     * while nobody collects waits in the suspended sender until the screen collects again.
     */
    val billDetailsEvents: Flow<BillDetailsEvent> = billDetailsEventsChannel.receiveAsFlow()

    // live data
    private val _bill = MutableLiveData<GetBill.GNBBill>().apply {
        // The key is rebuilt by the companion's decode. The !! makes construction throw
        // NullPointerException when saved state holds no bill under that key, and every later
        // bill.value!! relies on this value being there.
        value = savedStateHandle.get<GetBill.GNBBill>(
            decode(-1 - MotionEvent.axisFromString(""), charArrayOf()).intern()
        )!!
    }
    /**
     * Read-only view of _bill. getBills replaces the held bill with its fresh copy from the
     * server, and the loaders read the current bill back through bill.value.
     */
    val bill: LiveData<GetBill.GNBBill> = _bill

    private val _billType = MutableLiveData<BillType>().apply {
        // Read once, from the bill present at construction. getBills never updates _billType, so
        // its dispatch keeps using the original bill's type.
        value = _bill.value!!.billType
    }
    val billType: LiveData<BillType> = _billType

    /**
     * isPaid defaults to true; passing false keeps isPayable false even when the server offers
     * payment.
     */
    fun detailUtilityBill(isPaid: Boolean = true): Job = vmScopeLaunch { detailUtilityBillBlock(isPaid) }

    // Loads a utility bill's details as the utility pay screen does; a paid bill's details say whether it can
    // be paid again.
    private suspend fun detailUtilityBillBlock(isPaid: Boolean) {
        showLoader()
        // The bill is read once, so a bill posted by getBills while the request runs does not
        // change the arguments.
        val bill = _bill.value!!
        // Every field is unwrapped with !!, so a bill missing any of them throws inside the
        // coroutine before the request is sent. trimDot is applied to every value except
        // paymentStatus.
        when (val result = repoPay.detailUtilityBillLoadData(
            bill.ttId!!.trimDot(),
            bill.billId!!.trimDot(),
            bill.paymentStatus!!,
            bill.isPayable!!.trimDot(),
            bill.payableAmount!!.trimDot(),
            bill.registeredConsumerId!!.trimDot()
        )) {
            is Result.Success -> {
                // On error the message goes to sendErrorEvent instead of billDetailsEventsChannel,
                // unlike the other loaders in this class.
                hideLoader()
                val data = result.data
                // A failed response leaves detailBillLoadData untouched, so load data from an
                // earlier successful load is still available to onPayNowClicked.
                if (data.response.isSuccessful()) {
                    detailBillLoadData = data
                    // Both conditions must hold: isPaid true with btnPay true makes the bill
                    // payable, and isPaid false or btnPay false gives false.
                    _payableLiveData.value = isPaid && data.btnPay
                } else _payableLiveData.value = false
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }


    /**
     * Loads the details of the current ISP bill and records whether it can be paid.
     */
    fun detailISPBill(): Job =
        vmScopeLaunch {
            showLoader()
            // All four arguments are read with !!, so a missing ttId, accessKey, companyName or
            // consumerNo throws inside the coroutine; only ttId goes through trimDot.
            when (
                val response =
                    repoPay.detailISPBillLoadData(
                        bill.value?.ttId!!.trimDot(),
                        bill.value?.accessKey!!,
                        bill.value?.companyName!!,
                        bill.value?.consumerNo!!
                    )
            ) {
                is Result.Success -> {
                    hideLoader()
                    var data = response.data
                    with(data) {
                        // Unlike the utility load, success alone marks the bill payable; no button
                        // flag from the response is consulted.
                        when (response.data.response.isSuccessful()) {
                            true -> {
                                isPayable.postValue(true)
                                // Kept for onPayNowClicked, which copies it onto the bill before
                                // navigating to the pay screen.
                                detailBillId = data.strBillId
                                detailBillLoadData = data
                                hideLoader()
                            }

                            false -> {
                                // A failed response keeps any detailBillId and detailBillLoadData
                                // left by an earlier successful load.
                                isPayable.postValue(false)
                            }
                        }
                    }
                }

                is Result.Error -> {
                    hideLoader()
                    // send suspends until the screen collects, so this coroutine stays alive until
                    // the error event is taken.
                    billDetailsEventsChannel.send(BillDetailsEvent.ShowErrorMessage(response.error))
                }
            }
        }

    // Loads a mobile bill's details as detailISPBill does, through the mobile call that takes the same values.
    fun detailMobileBill(): Job = vmScopeLaunch {
        showLoader()
        // Takes the same arguments with the same trimming as the ISP load; only the repository
        // call differs.
        when (val response = repoPay.detailMobileBillLoadData(
            bill.value!!.ttId!!.trimDot(), bill.value!!.accessKey!!, bill.value!!.companyName!!, bill.value!!.consumerNo!!
        )) {
            is Result.Success -> {
                hideLoader()
                response.data.also {
                    if (it.response.isSuccessful()) {
                        isPayable.postValue(true)
                        detailBillId = it.strBillId
                        detailBillLoadData = it
                    } else {
                        isPayable.postValue(false)
                    }
                }
            }
            is Result.Error -> {
                hideLoader()
                billDetailsEventsChannel.send(BillDetailsEvent.ShowErrorMessage(response.error))
            }
        }
    }

    // A UBL bill is a credit-card bill or a bill payment; each load sets the payment type the pay screen offers.
    fun detailUBLBill(): Job = if (bill.value!!.isUBLCreditCardBill) getCreditCardBillPayment() else getBillPayment()


    // Loads the details of the current bill and marks it payable when the response succeeds.
    fun detailOneBill(): Job = vmScopeLaunch {

        showLoader()

        // Passes consumerNoUnmap where the ISP and mobile loads pass consumerNo; the other three
        // arguments match theirs.
        when (val response = repoPay.detailOneBILLPAY(
            bill.value!!.ttId!!.trimDot(),
            bill.value!!.accessKey!!,
            bill.value!!.companyName!!,
            bill.value!!.consumerNoUnmap!!
        )) {
            is Result.Success -> {
                hideLoader()
                response.data.also {
                    if (it.response.isSuccessful()) {
                        isPayable.postValue(true)
                        detailBillId = it.strBillId
                        detailBillLoadData = it
                    } else {
                        isPayable.postValue(false)
                    }
                }
            }
            is Result.Error -> {
                hideLoader()
                billDetailsEventsChannel.send(BillDetailsEvent.ShowErrorMessage(response.error))
            }
        }


    }


    @Suppress("GoodTime")
    fun onDeleteClicked(): Job {
        val job = vmScopeLaunch {
            // PointF.length(0, 0) is the hypotenuse of two zero sides, 0.0, so seed comes out as
            // 0.
            val length = PointF.length(0.0f, 0.0f)
            val seed = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
            val out = arrayOfNulls<Any>(1)
            // The decoder writes its result into out[0] instead of returning it, and that text
            // becomes the confirmation prompt.
            DeleteClickedDecoder.decode(seed, charArrayOf(), out)
            val message = (out[0] as String).intern()
            // Only asks the screen to confirm; nothing is deleted here, and the request itself is
            // made by deleteBill.
            billDetailsEventsChannel.send(
                BillDetailsEvent.ShowConfirmationForDeleteBill(message)
            )
            val step = DeleteClickedDecoder.lambdaCounter + 121
            DeleteClickedDecoder.lambdaCounterMirror = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
        val step = launchCounter + 89
        launchCounterMirror = step % 128
        return job
    }

    // Decodes the packed text used by onDeleteClicked; the per-character work is done
    // by helper methods looked up reflectively through MethodCache.
    private object DeleteClickedDecoder {
        /**
         * Bytes read by methodName to build the name of the unmask helper.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private var decodeState = 0
        private var decodeStep = 1
        var lambdaCounter = 0
        var lambdaCounterMirror = 1
        /**
         * Combined with a fixed constant at the start of decode to seed DecodeCursor.prepare, and
         * passed unchanged to the unmask helper for every character.
         */
        private var key = -655621547808172582L

        /**
         * Writes the result into out[0]; data and seed are passed straight to
         * DecodeCursor.prepare.
         */
        fun decode(seed: Int, data: CharArray, out: Array<Any?>) {
            val cursor = DecodeCursor()
            // The first four prepared chars act as a repeating key: each later char is combined
            // with chars[index % 4], and decoding starts at index 4.
            val chars = DecodeCursor.prepare(key xor 0xda446ec43d8e9a58uL.toLong(), data, seed)
            cursor.index = 4
            while (cursor.index < chars.size) {
                val step = decodeStep + 99
                decodeState = step % 128
                // position counts from the first text char, so index 4 gives position 0 and index
                // 7 gives position 3.
                cursor.position = cursor.index - 4
                val target = cursor.index
                // Index 6 pairs with chars[2] and index 9 with chars[1]. The loop only writes from
                // index 4 upward, so those four key chars are never overwritten.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val position = cursor.position.toLong()
                val currentKey = key
                val decoded = try {
                    // The helper is looked up in the cache by id and resolved only on a miss; it
                    // takes three longs and returns the decoded char.
                    var unmask = decoder.MethodCache.lookup(-212998403)
                    if (unmask == null) {
                        val zero: Byte = 0
                        unmask = decoder.MethodCache.resolve(
                            KeyEvent.keyCodeFromString("") + 106,
                            Color.alpha(0) + 6,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 53785).toChar(),
                            1294041955,
                            false,
                            methodName(zero, zero.toInt(), zero.toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (unmask as Method).invoke(null, mixed, position, currentKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, and
                    // rethrowing the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                chars[target] = decoded
                try {
                    // The advance helper receives the cursor as both arguments. The loop ends only
                    // once cursor.index reaches the array size, so the helper has to move the
                    // index forward on each pass.
                    var advance = decoder.MethodCache.lookup(1863778244)
                    if (advance == null) {
                        val offset = TextUtils.getOffsetBefore("", 0) + 60
                        val maxVolume = AudioTrack.getMaxVolume()
                        val elapsed = SystemClock.elapsedRealtime()
                        advance = decoder.MethodCache.resolve(
                            offset,
                            7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (43250 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key chars, so a prepared array of exactly four chars yields an empty
            // string.
            val text = String(chars, 4, chars.size - 4)
            val step = decodeStep + 9
            decodeState = step % 128
            out[0] = text
        }

        // Builds a method name from the running sum of the bytes in nameTable.
        private fun methodName(shift: Byte, start: Int, count: Int): String {
            // Each char is a running sum: the next nameTable byte is added to value before each
            // write. With count 0 the length is 1, so only the starting value is written and the
            // table is never read.
            var value = 67 - start * 3
            val length = count * 4 + 1
            val table = nameTable
            var index = 4 - shift * 4
            val bytes = ByteArray(length)
            var written = 0
            if (table == null) {
                index++
                value = length + value
            }
            while (true) {
                bytes[written] = value.toByte()
                written++
                if (written == length) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes
                    // do not sign-extend.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val delta = table!![index]
                index++
                value += delta
            }
        }
    }

    // Copies the bill id, load data and payment type onto the current bill,
    // then asks the screen to open the pay screen for it.
    fun onPayNowClicked(): Job {
        return vmScopeLaunch {
            // Assigning through bill.value changes the held object in place, so LiveData observers
            // are not notified; the same object is sent in the event below. detailBillId is always
            // assigned here, even when it is null.
            bill.value?.detailBillId = detailBillId
            // Without this check, opening the pay screen before any detail load finished would
            // throw UninitializedPropertyAccessException.
            if (::detailBillLoadData.isInitialized) {
                bill.value?.detailBillLoadData = detailBillLoadData
            }
            if (::ublPaymentType.isInitialized) {
                bill.value?.ublPaymentType = ublPaymentType
            }
            // When a field was never loaded, the bill keeps whatever detailBillLoadData or
            // ublPaymentType it carried before.
            billDetailsEventsChannel.send(BillDetailsEvent.NavigateToPayScreen(bill.value!!))
        }
    }


    /**
     * Deletes the current bill on the server. A success, or the extra accepted response code, ends
     * in BillDeletedSuccessful; anything else ends in ShowErrorMessage.
     */
    fun deleteBill() = vmScopeLaunch {
        showLoader()
        // Deletes by consumerNoUnmap and the trimmed ttId; if either is null, the coroutine throws
        // before the request is sent.
        when (val result = repoPay.deleteBill(bill.value?.consumerNoUnmap!!, bill.value?.ttId!!.trimDot())) {
            is Result.Success -> {
                hideLoader()
                (result.data as GenericModel).apply {
                    // Success means either the shared isSuccessful check or an exact match with a
                    // response code decoded from DeleteBillStrings at offset 47.
                    if (response.isSuccessful() || response == DeleteBillStrings.decodeString(47, '\u7b25', 4).intern()) {
                        // When the server sends no strReturnMessage, a default decoded from
                        // DeleteBillStrings at offset 51 is shown instead.
                        billDetailsEventsChannel.send(
                            BillDetailsEvent.BillDeletedSuccessful(
                                strReturnMessage ?: DeleteBillStrings.decodeString(51, '\u0000', 26).intern()
                            )
                        )
                    } else {
                        // A failure without a message sends an empty string, so the screen
                        // receives an error event with no text.
                        billDetailsEventsChannel.send(
                            BillDetailsEvent.ShowErrorMessage(strReturnMessage ?: "")
                        )
                    }
                }
            }
            is Result.Error -> {
                hideLoader()
                billDetailsEventsChannel.send(
                    BillDetailsEvent.ShowErrorMessage(result.error)
                )
            }
        }
    }


    /*
    * To update the selected bill with a new name, then reload the bills
    * */
    fun onNameChanged(name: String) {
        // The loader is shown before the coroutine starts, so it is already visible when this
        // method returns.
        showLoader()
        vmScopeLaunch {
            // Passes ttId without trimDot, whereas the detail loads trim it; consumerNo and ttId
            // must both be non-null.
            when (val response = repoPay.updateBills(name, bill.value!!.consumerNo!!, bill.value!!.ttId!!)) {
                is Result.Error -> {
                    hideLoader()
                    billDetailsEventsChannel.send(ShowErrorMessage(response.error))
                }
                is Result.Success -> {
                    hideLoader()
                    val data = response.data as MyResponse
                    // Accepts either the shared success check or a decoded response code; only
                    // then is the list reloaded, so the renamed bill is fetched again.
                    if (data.response.isSuccessful() || data.response == decodeNameChangeText(View.combineMeasuredStates(0, 0) + 4, charArrayOf()).intern()) {
                        getBills()
                    } else {
                        // Any other response shows a fixed decoded text rather than the server's
                        // message.
                        billDetailsEventsChannel.send(ShowErrorMessage(decodeNameChangeText(15 - View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern()))
                    }
                }
            }
        }
        // Control-flow check
        val step = flowSeed + 23
        flowState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Reloads all of the user's bills, swaps in the fresh copy of the current bill, and updates
     * the stored search data when the list changed.
     */
    fun getBills(): Job =
        vmScopeLaunch {
            // onNameChanged has already hidden its own loader before calling this, so the loader
            // shown here is a new one.
            showLoader()
            val os = arrayOfNulls<Any>(1)
            // The first argument is the number of decoded chars to keep, and the decoded text
            // becomes the first argument of getBillOverload.
            GetBillsWorker.decryptChars(24 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(), os)
            when (
                val billResponse = repoPay.getBillOverload(
                    (os[0] as String).intern(),
                    ""
                )
            ) {
                is Result.Success -> {
                    // Keeps the loader on screen for half a second before the list is used.
                    delay(500)
                    hideLoader()
                    val localBills = billResponse.data
                    // Dispatches on the type captured at construction; each type reads its own
                    // dataset, and CREDIT_CARD reads dataset1Bill.oneBills.
                    when (billType.value) {
                        BillType.UTILITY_BILL -> {
                            // Posts each bill whose registeredConsumerId matches the current one,
                            // and a null dataset or list throws. If several match, postValue
                            // delivers only the last value set before the main thread runs; if
                            // none match, the old bill stays.
                            localBills.datasetUBP!!.utilityBills!!.forEach {
                                if (it.registeredConsumerId == bill.value!!.registeredConsumerId) {
                                    _bill.postValue(it)
                                }
                            }
                        }

                        BillType.MOBILE_BILL -> {
                            localBills.datasetOB!!.mobileBills!!.forEach {
                                if (it.registeredConsumerId == bill.value!!.registeredConsumerId) {
                                    _bill.postValue(it)
                                }
                            }
                        }

                        BillType.ISP_BILL -> {
                            localBills.datasetISP!!.ispBills!!.forEach {
                                if (it.registeredConsumerId == bill.value!!.registeredConsumerId) {
                                    _bill.postValue(it)
                                }
                            }
                        }

                        BillType.UBL_BILL -> {
                            localBills.datasetUBLBP!!.ublBills!!.forEach {
                                if (it.registeredConsumerId == bill.value!!.registeredConsumerId) {
                                    _bill.postValue(it)
                                }
                            }
                        }

                        BillType.CREDIT_CARD -> {
                            localBills.dataset1Bill!!.oneBills!!.forEach {
                                if (it.registeredConsumerId == bill.value!!.registeredConsumerId) {
                                    _bill.postValue(it)
                                }
                            }
                        }

                        else -> {}
                    }
                    // Loads the stored search data so the fresh list can be compared with the
                    // stored one.
                    val localSearch =
                        LocalSearchProvider.localSearch.getLocalSearchFile()
                    val currentObj =
                        LocalSearchProvider.localSearch.getLocalSearchObject(
                            localSearch
                        )
                    // Compares with equals, so the file is rewritten only when the stored list
                    // differs from the fresh one.
                    if (currentObj.billManagement != localBills) {
                        // Tags each bill with the type of the list it came from before storing, so
                        // later reads of the file know every bill's type. Each dataset must be
                        // non-null, while an inner list may be null or empty and is then skipped.
                        if (localBills.datasetUBP!!.utilityBills.isNullOrEmpty().not()) {
                            localBills.datasetUBP!!.utilityBills!!.forEach { ub ->
                                ub.billType = BillType.UTILITY_BILL
                            }
                        }
                        if (localBills.datasetISP!!.ispBills.isNullOrEmpty().not()) {
                            localBills.datasetISP!!.ispBills!!.forEach { ib ->
                                ib.billType = BillType.ISP_BILL
                            }
                        }
                        if (localBills.datasetOB!!.mobileBills.isNullOrEmpty().not()) {
                            localBills.datasetOB!!.mobileBills!!.forEach { ib ->
                                ib.billType = BillType.MOBILE_BILL
                            }
                        }
                        if (localBills.datasetUBLBP!!.ublBills.isNullOrEmpty().not()) {
                            localBills.datasetUBLBP!!.ublBills!!.forEach { ib ->
                                ib.billType = BillType.UBL_BILL
                            }
                        }
                        if (localBills.dataset1Bill!!.oneBills.isNullOrEmpty().not()) {
                            localBills.dataset1Bill!!.oneBills!!.forEach { ib ->
                                ib.billType = BillType.CREDIT_CARD
                            }
                        }
                        // Stores the whole list and rewrites the file as JSON in one step;
                        // writeText replaces the file's previous contents.
                        currentObj.billManagement = localBills
                        localSearch.writeText(currentObj.toJson())
                    }
                }

                is Result.Error -> {
                    hideLoader()
                    billDetailsEventsChannel.send(BillDetailsEvent.ShowErrorMessage(billResponse.error))
                }
            }
        }

    /**
     * Loads the credit-card form of a UBL bill; on success it marks the bill payable and stores
     * the payment type.
     */
    private fun getCreditCardBillPayment(): Job = vmScopeLaunch {
        showLoader()

        // Sends consumerNo, accessKey and the base currency held by UserSession.
        when (val response =
            repoPay.getCreditCardBillPayment(
                bill.value!!.consumerNo!!,
                bill.value!!.accessKey!!,
                UserSession.baseCurrencyTable2
            )) {
            is Result.Success -> {
                hideLoader()
                // Cast to UBLCreditCard; inside this block this.response names the model's field,
                // not the outer response variable.
                with(response.data as UBLCreditCard) {
                    if (this.response.isSuccessful()) {
                        isPayable.postValue(true)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // Stored for onPayNowClicked: minPayment and fullPayment, plus a label
                        // decoded by StringDecoder.
                        ublPaymentType = UBLPaymentType(
                            minPayment,
                            fullPayment,
                            StringDecoder.decode(
                                15 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                intArrayOf()
                            ).intern()
                        )
                    } else {
                        isPayable.postValue(false)
                        // Like getBillPayment, this failure path also sends the server message, or
                        // an empty string when it is null.
                        billDetailsEventsChannel.send(BillDetailsEvent.ShowErrorMessage(strReturnMessage.orEmpty()))
                    }
                }
            }

            is Result.Error -> {
                hideLoader()
                billDetailsEventsChannel.send(BillDetailsEvent.ShowErrorMessage(response.error))
            }
        }
    }

    // Rebuilds an encoded string from packed int blocks, using reflectively resolved key and block transforms.
    private object StringDecoder {

        /**
         * Bytes read by decodeName to build the names of the reflective helpers.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Encoded key words; each one passes through a helper before it is used.
         */
        private var keyTable: IntArray? = intArrayOf()

        /**
         * data holds the text as ints of two 16-bit chars each, read two ints at a time; length is
         * how many decoded chars are returned.
         */
        fun decode(length: Int, data: IntArray): String {
            val block = CipherBlock()
            val chunk = CharArray(4)
            val out = CharArray(data.size * 2)

            // First pass: each key is transformed by the helper, and this array only supplies
            // keyCount below.
            var keys = keyTable
            if (keys != null) {
                val decoded = IntArray(keys.size)
                for (i in keys.indices) {
                    val key = keys[i]
                    decoded[i] = try {
                        var method = guard.MethodLookup.cached(-642622809)
                        if (method == null) {
                            val offset = 511 - TextUtils.indexOf("", "", 0)
                            val count = 3 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val seed = (37198 - View.resolveSize(0, 0)).toChar()
                            val b = nameBytes[2]
                            method = guard.MethodLookup.resolve(
                                offset, count, seed, 1742618425, false,
                                decodeName((b + 1).toByte().toShort(), b.toInt(), (b + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = decoded
            }
            // A null keyTable makes this !! throw NullPointerException.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)

            // Second pass over the same table with the same helper; these values are the ones
            // copied into roundKeys.
            var freshKeys = keyTable
            if (freshKeys != null) {
                val decoded = IntArray(freshKeys.size)
                for (i in freshKeys.indices) {
                    val key = freshKeys[i]
                    decoded[i] = try {
                        var method = guard.MethodLookup.cached(-642622809)
                        if (method == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val offset = 511 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val count = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 2
                            val seed = (TextUtils.getOffsetAfter("", 0) + 37198).toChar()
                            val b = nameBytes[2]
                            method = guard.MethodLookup.resolve(
                                offset, count, seed, 1742618425, false,
                                decodeName((b + 1).toByte().toShort(), b.toInt(), (b + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                freshKeys = decoded
            }
            // Copies keyCount values. The rounds below read roundKeys[0] through roundKeys[17], so
            // the table needs at least 18 entries.
            System.arraycopy(freshKeys!!, 0, roundKeys, 0, keyCount)

            block.index = 0
            // Each pass reads data[index] and data[index + 1], so data must have an even size or
            // the last pass reads past its end.
            while (block.index < data.size) {
                chunk[0] = (data[block.index] shr 16).toChar()
                chunk[1] = data[block.index].toChar()
                chunk[2] = (data[block.index + 1] shr 16).toChar()
                chunk[3] = data[block.index + 1].toChar()
                // Splitting and rejoining gives back the same int: 0x00410042 becomes the chars
                // 0x0041 and 0x0042, and left is 0x00410042 again.
                block.left = (chunk[0].code shl 16) + chunk[1].code
                block.right = (chunk[2].code shl 16) + chunk[3].code
                // roundKeys is shuffled before and after each block, so the key order differs from
                // one block to the next.
                CipherBlock.shuffle(roundKeys)
                // Sixteen rounds: left is XORed with the round key, the helper combines the result
                // with the block into next, and the halves move along so the old right becomes
                // left.
                for (round in 0 until 16) {
                    block.left = block.left xor roundKeys[round]
                    val mixed = CipherBlock.mix(block.left)
                    val next = try {
                        var method = guard.MethodLookup.cached(1115630962)
                        if (method == null) {
                            val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 535
                            val count = 3 - Drawable.resolveOpacity(0, 0)
                            val seed = TextUtils.getOffsetAfter("", 0).toChar()
                            val b = nameBytes[2]
                            method = guard.MethodLookup.resolve(
                                offset, count, seed, -65845012, false,
                                decodeName((b + 1).toByte().toShort(), b.toInt(), (-b).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = next
                }
                // The final swap undoes the last exchange of halves, then keys 16 and 17 are XORed
                // into the right and left halves.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor roundKeys[16]
                block.left = block.left xor roundKeys[17]
                chunk[0] = (block.left ushr 16).toChar()
                chunk[1] = block.left.toChar()
                chunk[2] = (block.right ushr 16).toChar()
                chunk[3] = block.right.toChar()
                CipherBlock.shuffle(roundKeys)
                // Each int gives two chars, so index 2 writes out[4] through out[7].
                out[block.index * 2] = chunk[0]
                out[block.index * 2 + 1] = chunk[1]
                out[block.index * 2 + 2] = chunk[2]
                out[block.index * 2 + 3] = chunk[3]
                // The helper receives the block twice, and the loop relies on it to move
                // block.index forward; given the reads above, that means two ints per pass.
                try {
                    var method = guard.MethodLookup.cached(-286704317)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                        method = guard.MethodLookup.resolve(
                            23 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1) + 5,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 10249).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars; a length larger than out's size throws.
            return String(out, 0, length)
        }

        // Builds a member name for the reflective lookup from the packed name bytes.
        private fun decodeName(count: Short, start: Int, seed: Byte): String {
            // size is count * 3 + 1, so count 0 gives a one-char name built from the starting
            // value alone. Each further char subtracts the next source byte from the running
            // value.
            var value = seed + 100
            var position = start + 4
            val size = count * 3 + 1
            val source: ByteArray? = nameBytes
            val out = CharArray(size)
            if (source == null) {
                value = -value + size
            }
            var index = 0
            while (true) {
                val next = index + 1
                position++
                out[index] = (value.toByte().toInt() and 0xff).toChar()
                if (next == size) {
                    return String(out)
                }
                value = -source!![position] + value
                index = next
            }
        }
    }

    /**
     * Loads the bill-payment form of a UBL bill; on success it marks the bill payable and stores
     * its payment type for the pay screen.
     */
    private fun getBillPayment(): Job = vmScopeLaunch{
            showLoader()
            // Sends consumerNo, companyName and accessKey; if any of them is null, the coroutine
            // throws.
            when(val result = repoPay.getBillPayment(
                bill.value!!.consumerNo!!, bill.value!!.companyName!!, bill.value!!.accessKey!!
            )){
                is Result.Success -> {
                    hideLoader()
                    val billPayment = result.data
                    if(!billPayment.response.isSuccessful()){
                        isPayable.postValue(false)
                        billDetailsEventsChannel.send(
                            BillDetailsEvent.ShowErrorMessage(billPayment.strReturnMessage?: "")
                        )
                    }else{
                        isPayable.postValue(true)
                        // The after-due-date minimum goes first and the before-due-date minimum
                        // second, in the slots getCreditCardBillPayment fills with minPayment and
                        // fullPayment; the label comes from BillPaymentStrings.
                        ublPaymentType = UBLPaymentType(
                            billPayment.miniPaymentAfterDueDate,
                            billPayment.miniPaymentBeforeDueDate,
                            BillPaymentStrings.decode(
                                TextUtils.indexOf("", '0', 0, 0) - 106,
                                KeyEvent.getModifierMetaStateMask().toByte() + 664059160,
                                TextUtils.indexOf("", "", 0, 0).toShort(),
                                (Gravity.getAbsoluteGravity(0, 0) + 16).toByte(),
                                2023764865 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ).intern()
                        )
                    }
                }
                is Result.Error -> {
                    hideLoader()
                    billDetailsEventsChannel.send(
                        BillDetailsEvent.ShowErrorMessage(result.error))
                }
            }
        }


    /**
     * Every one-off outcome the screen reacts to; each is sent through billDetailsEventsChannel.
     */
    sealed class BillDetailsEvent {
        /**
         * Carries the prompt text decoded in onDeleteClicked.
         */
        data class ShowConfirmationForDeleteBill(
            val msg: String
        ) : BillDetailsEvent()
        data class ShowErrorMessage(val msg: String) : BillDetailsEvent()
        /**
         * Carries the server message or the decoded default from deleteBill.
         */
        data class BillDeletedSuccessful(val msg: String) : BillDetailsEvent()
        /**
         * Carries the bill after onPayNowClicked has copied the detail fields onto it.
         */
        data class NavigateToPayScreen(val bill: GetBill.GNBBill) : BillDetailsEvent()
    }

    /**
     * Holds the text decoders shared by the methods above, together with their keys and tables.
     */
    companion object {
        private var launchCounter = 0
        private var launchCounterMirror = 0
        private var flowSeed = 0
        private var flowState = 0

        /**
         * Bytes read by nameChangeMethodName.
         */
        private val NAME_CHANGE_METHOD_BYTES = byteArrayOf()
        /**
         * Keys 0 and 2 are folded into the shifted terms of decodeNameChangeText's rounds, and
         * keys 1 and 3 are passed to its helper.
         */
        private const val NAME_CHANGE_KEY_0 = '\u6acf'
        private const val NAME_CHANGE_KEY_1 = '\u5195'
        private const val NAME_CHANGE_KEY_2 = '\ua1c9'
        private const val NAME_CHANGE_KEY_3 = '\ue31a'

        /*
        * Decodes an embedded text in 16 rounds per pair of chars
        * */
        private fun decodeNameChangeText(length: Int, encoded: CharArray): String {
            // holder.index walks the encoded chars two at a time, so encoded must have an even
            // size because each pass reads index and index + 1.
            val holder = CounterHolder()
            val decoded = CharArray(encoded.size)
            holder.index = 0
            val pair = CharArray(2)
            while (holder.index < encoded.size) {
                pair[0] = encoded[holder.index]
                pair[1] = encoded[holder.index + 1]
                // sum starts at 58224 and drops by 40503 each round, so after 16 rounds it is
                // 58224 - 16 * 40503 = -589824. A fresh sum is used for every pair.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0].code
                    // firstMix adds sum to the first char and XORs that with the char shifted left
                    // by four plus a key-derived term; firstShift is the char shifted right by
                    // five.
                    val firstMix = (first + sum) xor ((first shl 4) + (NAME_CHANGE_KEY_0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShift = first ushr 5
                    // The helper combines the second char with these values and key 1 into the new
                    // second char.
                    val newSecond = try {
                        var method = app.reflect.MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val b: Byte = 0
                            method = app.reflect.MethodLookup.resolve(
                                Drawable.resolveOpacity(0, 0) + 392,
                                10 - View.MeasureSpec.getSize(0),
                                (52782 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                742145991,
                                false,
                                nameChangeMethodName(b.toInt(), b, b.toShort()),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, second.code, firstMix, firstShift, NAME_CHANGE_KEY_1.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new second char is used at once to derive the terms that update the
                    // first char, so these two steps cannot swap order.
                    pair[1] = newSecond
                    val firstChar = pair[0]
                    val secondMix = (newSecond.code + sum) xor ((newSecond.code shl 4) + (NAME_CHANGE_KEY_2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShift = newSecond.code ushr 5
                    val newFirst = try {
                        var method = app.reflect.MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val cpuSign = if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1
                            val b: Byte = 0
                            method = app.reflect.MethodLookup.resolve(
                                391 - TextUtils.lastIndexOf("", '0', 0),
                                10 - Color.blue(0),
                                (52784 - cpuSign).toChar(),
                                742145991,
                                false,
                                nameChangeMethodName(b.toInt(), b, b.toShort()),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, firstChar.code, secondMix, secondShift, NAME_CHANGE_KEY_3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    sum -= 40503
                }
                // Stores the pair at the position it came from, so decoded keeps encoded's layout.
                decoded[holder.index] = pair[0]
                decoded[holder.index + 1] = pair[1]
                // The helper receives holder as both arguments; the loop ends only once it moves
                // holder.index past the last pair.
                try {
                    var method = app.reflect.MethodLookup.cached(874239138)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = app.reflect.MethodLookup.resolve(
                            407 - TextUtils.lastIndexOf("", '0', 0),
                            6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            -1971867332,
                            false,
                            nameChangeMethodName(b.toInt(), b1, (b1 - 1).toShort()),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns the first length chars, which drops any padding in the last pair.
            return String(decoded, 0, length)
        }

        /*
        * Builds the name of the method used while decoding
        * */
        private fun nameChangeMethodName(i: Int, b: Byte, s: Short): String {
            // size is 1 - i * 4, so i 0 gives a one-byte name and the source table is never read.
            var value = b * 3 + 118
            val source = NAME_CHANGE_METHOD_BYTES
            val size = 1 - i * 4
            var pos = 3 - s * 2
            val bytes = ByteArray(size)
            var index = 0
            if (source == null) {
                value = -value + size
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                pos++
                if (next == size) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into a
                    // char from 0 to 255.
                    return java.lang.String(bytes, 0).toString()
                }
                value = -source[pos] + value
                index = next
            }
        }

        /**
         * Decodes the texts that deleteBill compares with the response and shows to the user.
         */
        internal object DeleteBillStrings {
        // Encoded text table and key used by decodeString
        private val cipherChars = charArrayOf()
        private const val cipherKey = 5688098591625139502L

        // Encoded table used by methodName
        private val nameBytes = byteArrayOf()

        // Decodes an encoded string from cipherChars through methods resolved at runtime
        fun decodeString(offset: Int, key: Char, length: Int): String {
            val state = DecodeState()
            val values = LongArray(length)
            try {
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    // Reads length chars starting at offset; deleteBill's call with offset 47 and
                    // length 4 reads cipherChars[47] through cipherChars[50].
                    val cipherChar = cipherChars[offset + position]
                    // Each helper is taken from the cache by id and loaded only on a miss.
                    val charMethod = guard.MethodCache.cached(-723015336)
                        ?: guard.MethodCache.load(
                            112, 6, '\u0000', 1787546822, false, methodName(0, -1, 2),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    val mapped = (charMethod as Method).invoke(null, cipherChar.code) as Long
                    val mixMethod = guard.MethodCache.cached(-1106379734)
                        ?: guard.MethodCache.load(
                            535, 3, '\u0000', 6396340, false, methodName(0, -1, 1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                        )
                    // The mix helper combines the mapped value with the position, cipherKey and
                    // the caller's key char.
                    values[position] =
                        (mixMethod as Method).invoke(null, mapped, position.toLong(), cipherKey, key.code) as Long
                    advance(state)
                }
                // The second pass keeps the low 16 bits of each long as one char.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = values[state.index].toInt().toChar()
                    advance(state)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Unwraps the exception that Method.invoke wraps around a helper failure, so the
                // caller sees the original.
                throw e.cause ?: e
            }
        }

        // Moves the decode cursor forward by one
        private fun advance(state: DecodeState) {
            val method = guard.MethodCache.cached(-1087935850)
                ?: guard.MethodCache.load(
                    414, 10, '\u0000', 21696264, false, methodName(0, -1, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            (method as Method).invoke(null, state, state)
        }

        // Builds a lookup name from nameBytes
        private fun methodName(count: Byte, start: Int, seed: Int): String {
            // With count 0 the result is one char made from the starting value alone. The three
            // callers pass seeds 2, 1 and 0, so their names differ.
            var value = 109 - seed * 2
            val source: ByteArray? = nameBytes
            var position = start + 4
            val last = count * 2
            val out = ByteArray(last + 1)
            if (source == null) {
                value = -position + last
            }
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                index++
                value = -source!![position] + value
            }
        }
        }
        private val dataBytes = byteArrayOf()
        private const val DATA_VALUE = 232
        private val nameBytes = byteArrayOf()
        private const val NAME_VALUE = 87
        /**
         * Combined with a fixed constant to seed CharPermuter.permute, and passed to the char
         * helper for every position.
         */
        private var cipherKey = -98281335046965428L
        private var charTable = charArrayOf()
        private var charValue = '\u0cf0'

        // Builds a looked-up method's name from the hidden name table, which is not part of this build.
        private fun decodeString(first: Byte, second: Byte, third: Int): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")

        // Rebuilds a string from its encoded characters through reflectively resolved helpers
        private fun decode(offset: Int, encoded: CharArray): String {
            // Same layout as DeleteClickedDecoder.decode: four leading key chars, text from index
            // 4, and each char XORed with chars[index % 4].
            val state = CharPermuter()
            val chars = CharPermuter.permute(cipherKey xor -0x25bb913bc27165a8L, encoded, offset)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                val args = arrayOf<Any?>(
                    (chars[state.index].code xor chars[state.index % 4].code).toLong(),
                    state.offset.toLong(),
                    cipherKey
                )
                val decoded = try {
                    // Uses the same helper id as DeleteClickedDecoder, but looks it up through
                    // reflect.MethodLookup.
                    var method: Any? = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                        val mode = 6 - View.MeasureSpec.getMode(0)
                        val elapsed = SystemClock.elapsedRealtime()
                        val marker = ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 53784).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.resolve(
                            degreesSign + 106, mode, marker, 1294041955, false,
                            decodeString(zero, minusOne, (minusOne.toInt() and 0x35).toByte().toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    // The advance helper receives the state twice and has to move state.index
                    // forward for the loop to end.
                    var method: Any? = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            KeyEvent.normalizeMetaState(0) + 60,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                            (43249 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns the text without its four leading key chars.
            return String(chars, 4, chars.size - 4)
        }
    }
}

/**
 * Decodes the text getBills passes as the first argument of getBillOverload, with the same
 * pair-and-round scheme as decodeNameChangeText.
 */
private object GetBillsWorker {
    private val nameBytes: ByteArray = byteArrayOf()
    /**
     * The high keys are used when updating the second char of a pair, the low keys when updating
     * the first.
     */
    private val lowMixKey = '\uec6a'
    private val lowRoundKey = '\u493d'
    private val highMixKey = '\u4bfb'
    private val highRoundKey = '\u891b'

    // Decodes the chars pairwise in 16 rounds through helper methods resolved at runtime
    // and stores the first i chars of the result as a string in os[0].
    fun decryptChars(
        i: Int,
        cs: CharArray,
        os: Array<Any?>,
    ) {
        // m.index walks cs two chars at a time, so cs must have an even size.
        val m = CounterHolder()
        val cs1 = CharArray(cs.size)
        m.index = 0
        val cs2 = CharArray(2)
        while (m.index < cs.size) {
            cs2[0] = cs[m.index]
            cs2[1] = cs[m.index + 1]
            // Starts at 58224 and drops by 40503 per round; it is reset for every pair.
            var key = 58224
            var round = 0
            while (round < 16) {
                val c = cs2[1]
                val c1 = cs2[0]
                val mixed = (c1.code + key) xor
                    ((c1.code shl 4) + (highMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shifted = c1.code ushr 5
                // The arguments go in order: the second char, mixed, shifted and highRoundKey.
                val charValue = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = highRoundKey.code
                    args[2] = shifted
                    args[1] = mixed
                    args[0] = c.code
                    var method = MethodLookup.cachedMethod(-1840227751)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.findMethod(
                            392 - Color.red(0),
                            View.MeasureSpec.getMode(0) + 10,
                            (52784 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            742145991,
                            false,
                            decodeName(b, b1.toInt(), b1.toShort()),
                            arrayOf(
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException from Method.invoke, so the helper's
                    // own exception propagates.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                cs2[1] = charValue
                val c3 = cs2[0]
                val mixed2 = (charValue.code + key) xor
                    ((charValue.code shl 4) + (lowMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shifted2 = charValue.code ushr 5
                // The same step for the first char, using the updated second char and the low
                // keys.
                val charValue1 = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = lowRoundKey.code
                    args[2] = shifted2
                    args[1] = mixed2
                    args[0] = c3.code
                    var method = MethodLookup.cachedMethod(-1840227751)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.findMethod(
                            -16776824 - Color.rgb(0, 0, 0),
                            KeyEvent.getDeadChar(0, 0) + 10,
                            (52783 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                            742145991,
                            false,
                            decodeName(b, b1.toInt(), b1.toShort()),
                            arrayOf(
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                cs2[0] = charValue1
                key -= 40503
                round++
            }
            cs1[m.index] = cs2[0]
            cs1[m.index + 1] = cs2[1]
            // Advances the counter to the next pair.
            try {
                val args = arrayOf<Any?>(m, m)
                var method = MethodLookup.cachedMethod(874239138)
                if (method == null) {
                    val b: Byte = -1
                    val b1 = (b + 1).toByte()
                    method = MethodLookup.findMethod(
                        408 - (ViewConfiguration.getEdgeSlop() shr 16),
                        6 - (ViewConfiguration.getTapTimeout() shr 16),
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        -1971867332,
                        false,
                        decodeName(b, b1.toInt(), (b1 + 1).toByte().toShort()),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // Keeps the first i chars; an i larger than cs's size throws.
        os[0] = String(cs1, 0, i)
    }

    // Builds the name of a runtime-resolved helper method from nameBytes.
    private fun decodeName(
        b: Byte,
        i: Int,
        s: Short,
    ): String {
        // The array holds 1 - i * 4 bytes and the loop stops at index -i * 4, so i 0 gives a
        // one-byte name and the table is never read.
        val i1 = i * 4
        var i2 = b + 4
        val bs: ByteArray? = nameBytes
        var i3 = s * 3 + 118
        val bs1 = ByteArray(1 - i1)
        val i4 = 0 - i1
        var i5: Int
        if (bs == null) {
            i3 = i2 + -i3
            i5 = 0
        } else {
            i5 = 0
        }
        while (true) {
            // i2 is increased before each read, so starting from b + 4 the first table byte read
            // is at b + 5.
            i2++
            bs1[i5] = i3.toByte()
            if (i5 == i4) {
                // Each byte maps to the char with the same low byte and a zero high byte.
                return String(bs1, Charsets.ISO_8859_1)
            }
            // Each further byte subtracts the next table byte from the running value.
            val b1 = bs!![i2]
            i5++
            i3 += -b1
        }
    }
}

/** Decodes the obfuscated string constants used while loading the bill payment. */
private object BillPaymentStrings {
    /**
     * Every table value and key is XORed with MASK before use. For byte values only MASK's low 8
     * bits matter, because the result is cut back with toInt().toByte().
     */
    private const val MASK = 0x2b0eaabdaf2d6d33L
    private const val INDEX_KEY = 2001088043
    private const val LENGTH_KEY = -1355977383
    private const val APPEND_KEY = 678601191

    /**
     * Read when the byte-table path is chosen but byteTable is null.
     */
    private var shortTable: ShortArray? = null
    private val nameTable: ByteArray? = byteArrayOf()
    private var byteTable: ByteArray? = byteArrayOf()

    /**
     * Gets the length from a helper, finds where the text ends in the chosen table, then rebuilds
     * the text backwards from there, each char as an offset from the previous one.
     */
    fun decode(lengthSeed: Int, offset: Int, shift: Short, mask: Byte, appendSeed: Int): String {
        val holder = PositionHolder()
        val builder = StringBuilder()
        // The helper turns lengthSeed and LENGTH_KEY into the length; a result of -1 means the
        // real length must be read from a table below.
        var length = try {
            var method = app.reflect.MethodLookup.getCached(-1536757839)
            if (method == null) {
                val pointLength = PointF.length(0.0f, 0.0f)
                method = app.reflect.MethodLookup.resolve(
                    184 - Color.green(0),
                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6,
                    TextUtils.indexOf("", "", 0).toChar(),
                    436898351, false, decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, lengthSeed, LENGTH_KEY) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A length of -1 means the characters come from the byte table instead of the short table.
        val usesBytes = if (length == -1) 1 else 0
        if (usesBytes != 0) {
            val source = byteTable
            val bytes = if (source != null) ByteArray(source.size) { i ->
                try {
                    var method = app.reflect.MethodLookup.getCached(1027704143)
                    if (method == null) {
                        method = app.reflect.MethodLookup.resolve(
                            344 - KeyEvent.keyCodeFromString(""),
                            6 - (android.os.Process.myTid() shr 22),
                            View.MeasureSpec.getSize(0).toChar(),
                            -2094145327, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, source[i].toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else null
            // On that path the length is read from byteTable at an index a helper derives from
            // offset and INDEX_KEY; if byteTable is null, it is read from shortTable at offset
            // plus the unmasked INDEX_KEY.
            length = if (bytes != null) {
                val table = byteTable
                val index = try {
                    var method = app.reflect.MethodLookup.getCached(-1536757839)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = app.reflect.MethodLookup.resolve(
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 184,
                            6 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            436898351, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, offset, INDEX_KEY) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ((table!![index].toLong() xor MASK).toInt().toByte() + (LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
            } else {
                ((shortTable!![offset + (INDEX_KEY.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                        + (LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less returns an empty string.
        if (length > 0) {
            // Reading starts at the end of the run and moves down, because each step below reads
            // holder.index--; on the -1 path usesBytes shifts the start up by one.
            holder.index = offset + length - 2 + (INDEX_KEY.toLong() xor MASK).toInt() + usesBytes
            // The helper receives holder, appendSeed, APPEND_KEY and builder and returns the
            // builder; holder.current is then appended as the first char.
            val appended = try {
                var method = app.reflect.MethodLookup.getCached(1851659315)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = app.reflect.MethodLookup.resolve(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 141,
                        5 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 28756).toChar(),
                        -802000467, false, decodeName(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, appendSeed, APPEND_KEY, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(holder.current)
            holder.previous = holder.current
            val source = byteTable
            val bytes = if (source != null) ByteArray(source.size) { i ->
                (source[i].toLong() xor MASK).toInt().toByte()
            } else null
            // The byte table is read whenever byteTable is non-null, otherwise the short table.
            val useBytes = if (bytes != null) 1 else 0
            // count starts at 1 because the first char is already in builder, so length - 1 more
            // chars are added.
            holder.count = 1
            while (holder.count < length) {
                if ((useBytes xor 1) != 0) {
                    val value = (shortTable!![holder.index--].toLong() xor MASK).toInt().toShort()
                    // Each char is the previous char plus (value + shift) XOR mask; with a
                    // previous char of 97 and a term of 1, the next char is 98.
                    holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (byteTable!![holder.index--].toLong() xor MASK).toInt().toByte()
                    holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                }
                builder.append(holder.current)
                holder.previous = holder.current
                holder.count++
            }
        }
        return builder.toString()
    }

    private fun decodeName(seed: Short, start: Short, lengthSeed: Int): String {
        // size is 1 - lengthSeed * 4; callers pass lengthSeed 0, so the name is one byte built
        // from seed alone and the table branch returns before reading nameTable.
        val size = 1 - lengthSeed * 4
        var index = start * 4 + 4
        val table = nameTable
        var value = seed * 2 + 108
        val out = ByteArray(size)
        run fill@{
            var step: Int
            var written: Int
            if (table == null) {
                step = index
                value = size
                written = 0
            } else {
                out[0] = value.toByte()
                written = 1
                if (written == size) return@fill
                step = table[index].toInt()
            }
            // Each further byte subtracts the next table byte from the running value.
            while (true) {
                index++
                value -= step
                out[written++] = value.toByte()
                if (written == size) break
                step = table!![index].toInt()
            }
        }
        // Each byte becomes one char with a zero high byte.
        return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
    }
}
