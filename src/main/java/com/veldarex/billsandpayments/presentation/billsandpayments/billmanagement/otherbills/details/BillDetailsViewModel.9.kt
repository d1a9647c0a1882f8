/*
 * Refreshes the details of one bill. getBills shows a loader, gets a request string from
 * GetBillsWorker.decryptChars through a one-slot out-array, and asks PaymentsRepo for the bill
 * lists. On success it posts to _bill each entry of the list matching getBillType() whose
 * registeredConsumerId equals the current bill's. If the stored local search copy differs from the
 * response, it then tags every list's bills with their BillType and rewrites that copy.
 * decryptChars transforms chars pairwise over 16 rounds through helpers looked up by MethodLookup,
 * whose names decodeName builds from nameBytes.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.LocalSearchProvider
import com.veldarex.shared.utils.schedulepayment.BillType
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.reflect.CounterHolder
import reflect.MethodLookup

// Part of BillDetailsViewModel: the bill-fetch job and its string decoding helper.
// Members used here that are declared elsewhere in the class:
// fun getBill(): LiveData<GetBill.GNBBill>
// fun getBillType(): LiveData<BillType>
// val billDetailsEventsChannel: Channel<BillDetailsEvent>
// val _bill: MutableLiveData<GetBill.GNBBill>
// fun showLoader()
// fun hideLoader()
// class BillDetailsEvent.ShowErrorMessage(error: String)
class BillDetailsViewModel(
    private val repoPay: PaymentsRepo,
) : BaseViewModel() {

    private lateinit var bill: LiveData<GetBill.GNBBill>

    /**
     * Returns the Job from vmScopeLaunch, so a caller can keep, join or cancel the fetch.
     */
    fun getBills(): Job =
        vmScopeLaunch {
            showLoader()
            // decryptChars writes its result into os[0]; it is cast to String and interned before
            // going to the repo.
            val os = arrayOfNulls<Any>(1)
            // The first argument is how many decoded chars are kept, computed at call time from
            // the modifier meta-state mask.
            GetBillsWorker.decryptChars(24 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(), os)
            when (
                val billResponse = repoPay.getBillOverload(
                    (os[0] as String).intern(),
                    ""
                )
            ) {
                is Result.Success -> {
                    // Holds the loader on screen for another 500 ms after a successful response
                    // before hiding it.
                    delay(500)
                    hideLoader()
                    val localBills = billResponse.data
                    // Only the dataset matching the current bill type is scanned; a null or
                    // unlisted type falls to else, and nothing is posted.
                    when (getBillType().value) {
                        BillType.UTILITY_BILL -> {
                            // The !! requires datasetUBP and its utilityBills to be non-null;
                            // otherwise a NullPointerException ends the coroutine before the
                            // loader state or the cache are touched further.
                            localBills.datasetUBP!!.utilityBills!!.forEach {
                                // getBill().value is read again for every element and must be
                                // non-null. Each match is posted, and postValue keeps only the
                                // latest pending value, so with duplicate ids observers may see
                                // just the last one.
                                if (it.registeredConsumerId == getBill().value!!.registeredConsumerId) {
                                    _bill.postValue(it)
                                }
                            }
                        }

                        BillType.MOBILE_BILL -> {
                            localBills.datasetOB!!.mobileBills!!.forEach {
                                if (it.registeredConsumerId == getBill().value!!.registeredConsumerId) {
                                    _bill.postValue(it)
                                }
                            }
                        }

                        BillType.ISP_BILL -> {
                            localBills.datasetISP!!.ispBills!!.forEach {
                                if (it.registeredConsumerId == getBill().value!!.registeredConsumerId) {
                                    _bill.postValue(it)
                                }
                            }
                        }

                        BillType.UBL_BILL -> {
                            localBills.datasetUBLBP!!.ublBills!!.forEach {
                                if (it.registeredConsumerId == getBill().value!!.registeredConsumerId) {
                                    _bill.postValue(it)
                                }
                            }
                        }

                        BillType.CREDIT_CARD -> {
                            // Credit-card bills come from dataset1Bill.oneBills; the other
                            // branches follow the same pattern with their own dataset.
                            localBills.dataset1Bill!!.oneBills!!.forEach {
                                if (it.registeredConsumerId == getBill().value!!.registeredConsumerId) {
                                    _bill.postValue(it)
                                }
                            }
                        }

                        else -> {}
                    }
                    // The local search file is read into an object here, and the file is written
                    // back below with writeText.
                    val localSearch =
                        LocalSearchProvider.localSearch.getLocalSearchFile()
                    val currentObj =
                        LocalSearchProvider.localSearch.getLocalSearchObject(
                            localSearch
                        )
                    // The comparison uses equals, so an unchanged response skips the tagging and
                    // the file write.
                    if (currentObj.billManagement != localBills) {
                        // Unlike the branch above, this block needs all five datasets non-null
                        // whatever the bill type. A null or empty list inside a dataset is
                        // skipped.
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
                        // The whole response replaces billManagement, and the object is serialised
                        // to JSON, overwriting the file.
                        currentObj.billManagement = localBills
                        localSearch.writeText(currentObj.toJson())
                    }
                }

                is Result.Error -> {
                    // The loader is hidden before the event is sent, because send may suspend
                    // while the channel cannot take the event.
                    hideLoader()
                    billDetailsEventsChannel.send(BillDetailsEvent.ShowErrorMessage(billResponse.error))
                }
            }
        }
}

/**
 * Holds the round keys and the name source used to decode the chars that getBills passes to the
 * repo.
 */
private object GetBillsWorker {
    /**
     * decodeName reads this array through its running index.
     */
    private val nameBytes: ByteArray = byteArrayOf()
    /**
     * The high keys feed the first half of each round and the low keys feed the second; each mix
     * key is XORed with a long constant and then cut to 16 bits.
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
        // The pair index lives in a CounterHolder and is advanced only by the helper called after
        // each pair. The loop ends only if that call moves m.index.
        val m = CounterHolder()
        val cs1 = CharArray(cs.size)
        m.index = 0
        val cs2 = CharArray(2)
        // Each step reads cs[m.index + 1], so an odd-length input throws
        // ArrayIndexOutOfBoundsException on the last pair.
        while (m.index < cs.size) {
            cs2[0] = cs[m.index]
            cs2[1] = cs[m.index + 1]
            // The key drops by 40503 each round: 58224, then 17721, then -22782. It is not masked.
            var key = 58224
            var round = 0
            // Each round first replaces the second char using the first, then replaces the first
            // using the new second.
            while (round < 16) {
                val c = cs2[1]
                val c1 = cs2[0]
                // The key added to c1 and the shifted char are combined by XOR; toInt().toChar()
                // keeps only the low 16 bits of the keyed constant.
                val mixed = (c1.code + key) xor
                    ((c1.code shl 4) + (highMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shifted = c1.code ushr 5
                // The static helper takes four ints in this order (other char, mixed value,
                // shifted value, round key) and returns the new Char.
                val charValue = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = highRoundKey.code
                    args[2] = shifted
                    args[1] = mixed
                    args[0] = c.code
                    // The resolved Method is cached under this id, and the lookup arguments are
                    // computed only on a miss.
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
                    // Rethrows the helper's own exception when reflection wraps it, so callers see
                    // that exception rather than a wrapper.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // cs2[1] is updated before the second half reads it, so both halves of a round
                // depend on each other.
                cs2[1] = charValue
                val c3 = cs2[0]
                val mixed2 = (charValue.code + key) xor
                    ((charValue.code shl 4) + (lowMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shifted2 = charValue.code ushr 5
                val charValue1 = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = lowRoundKey.code
                    args[2] = shifted2
                    args[1] = mixed2
                    args[0] = c3.code
                    // The same id as the first half, so both halves call one shared helper.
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
            // The pair goes back to the same positions, so the output keeps the input's length and
            // order.
            cs1[m.index] = cs2[0]
            cs1[m.index + 1] = cs2[1]
            // Advances the counter to the next pair.
            try {
                // The counter is passed in both slots of a helper that takes two Objects.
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
        // i must lie between 0 and cs.size, or the String constructor throws
        // StringIndexOutOfBoundsException.
        os[0] = String(cs1, 0, i)
    }

    // Builds the name of a runtime-resolved helper method from nameBytes.
    private fun decodeName(
        b: Byte,
        i: Int,
        s: Short,
    ): String {
        // The output holds 1 - 4i bytes, so i must be 0 or less; for example, i = -1 gives five
        // bytes at indexes 0 to 4.
        val i1 = i * 4
        var i2 = b + 4
        val bs: ByteArray? = nameBytes
        // The running value that becomes each output byte starts from s.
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
            // i2 is advanced before any read, so the first byte read from nameBytes is at index b
            // + 5.
            i2++
            bs1[i5] = i3.toByte()
            // The end check comes before the next read, so the last byte is written without
            // reading nameBytes again.
            if (i5 == i4) {
                // Each byte maps to the char with the same low byte and a zero high byte.
                return String(bs1, Charsets.ISO_8859_1)
            }
            // Each following output byte is the previous running value minus the next byte read
            // from nameBytes.
            val b1 = bs!![i2]
            i5++
            i3 += -b1
        }
    }
}
