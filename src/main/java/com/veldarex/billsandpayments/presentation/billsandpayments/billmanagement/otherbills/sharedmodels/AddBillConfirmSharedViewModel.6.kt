/*
 * Backs the add-bill confirmation step. getBills starts a coroutine that fetches the user's bill
 * overview and picks the dataset that matches the requested BillType. It then looks for the entry
 * whose consumerNo equals the account number held in _bill and sends a NavigateToPayScreen event
 * on addBillConfirmEventsChannel. The status and label strings that results are compared against
 * are built at run time by BillTextDecoder.decode, which writes into a one-slot array that the
 * caller reads back, casts and interns. One kind of UBL bill and CREDIT_CARD bills need a second
 * repository call before navigating. The decoder and the companion hold counters kept modulo 128,
 * shared by every instance of this view model.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.LiveData

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.UBLPaymentType
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import reflection.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method
import kotlin.math.sign

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class AddBillConfirmSharedViewModel : BaseViewModel() {
    /**
     * Read only in the UBL branch, to get the current model's ublBill type; the account number
     * used for matching comes from _bill instead.
     */
    val bill: LiveData<AddBillModel>

    // Loads the bills of the given type and opens the pay screen for the bill matching the entered account.
    fun getBills(billType: BillType): Job {
        // vmScopeLaunch returns the Job, and getBills hands it back, so a caller can join or
        // cancel the whole load, including any follow-up requests.
        val job = vmScopeLaunch {
            // This loader is hidden right after a successful overview fetch, or in the outer Error
            // branch, so both results of the first request clear it.
            showLoader()
            // Every decode call writes its result into slot 0 of a fresh one-element array like
            // this one, which is read back as a String right after the call.
            val overloadOut = arrayOfNulls<Any>(1)
            // The platform calls in these arguments return fixed values for the inputs given:
            // combineMeasuredStates(0, 0) is 0, so the requested length is 25.
            BillTextDecoder.decode(
                charArrayOf(),
                View.combineMeasuredStates(0, 0) + 25,
                (SystemClock.elapsedRealtimeNanos().sign + 15).toByte(),
                overloadOut
            )
            // The decoded text is interned and passed as the first argument, with an empty second
            // argument. A Success carries the bill overview used below, and an Error only hides
            // the loader, with no error event.
            when (val billResult = repoPay.getBillOverload((overloadOut[0] as String).intern(), "")) {
                is Result.Success -> {
                    // Suspends, without blocking a thread, so the loader stays visible 500 ms
                    // longer after the data has arrived.
                    delay(500L)
                    hideLoader()
                    val bills = billResult.data
                    // UTILITY_BILL is handled directly. Every other type falls into the nested
                    // when below, which handles ISP, mobile and UBL bills, and finally
                    // CREDIT_CARD.
                    when (billType) {
                        BillType.UTILITY_BILL -> {
                            val utilityOut = arrayOfNulls<Any>(1)
                            // TextUtils.indexOf on an empty string returns -1, so the length is 1.
                            // A one-character request is odd, so decode takes only the single
                            // key-subtraction step and then the XOR pass, with no grid lookup.
                            BillTextDecoder.decode(
                                charArrayOf('\u35ca'),
                                -TextUtils.indexOf("", '0', 0),
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 32).toByte(),
                                utilityOut
                            )
                            // When the utility status does not equal the decoded text, nothing is
                            // sent, and the coroutine ends with the loader already hidden.
                            if (bills.resultUBP == (utilityOut[0] as String).intern()) {
                                // The three non-null assertions mean that a missing dataset, a
                                // missing list, or no entry whose consumerNo equals the entered
                                // account number throws inside the coroutine instead of sending an
                                // event.
                                val utilityBill = bills.datasetUBP!!.utilityBills!!.firstOrNull {
                                    val matchStep = BillTextDecoder.loadSeed + 85
                                    BillTextDecoder.loadCounter = matchStep % 128
                                    if (matchStep % 2 != 0) {
                                        val matches = it.consumerNo == _bill.value!!.accountNo
                                        1 / 0
                                        matches
                                    } else {
                                        it.consumerNo == _bill.value!!.accountNo
                                    }
                                }!!
                                // The requested type is written onto the found bill object itself
                                // before it is sent to the pay screen.
                                utilityBill.billType = billType
                                // send suspends until the channel accepts the event, so the
                                // coroutine does not finish until a collector takes it or the
                                // buffer has room.
                                addBillConfirmEventsChannel.send(AddBillConfirmEvent.NavigateToPayScreen(utilityBill))
                            }
                        }

                        else -> {
                            // Updates the shared loadCounter before the nested dispatch;
                            // branchCounter is reused in the final else to update loadSeed.
                            val branchStep = BillTextDecoder.loadSeed + 53
                            var branchCounter = branchStep % 128
                            BillTextDecoder.loadCounter = branchCounter
                            when (billType) {
                                BillType.ISP_BILL -> {
                                    val ispOut = arrayOfNulls<Any>(1)
                                    // The length of a zero vector is 0, so the sign expression
                                    // below yields 0 and the requested length is 1.
                                    val origin = PointF.length(0.0f, 0.0f)
                                    BillTextDecoder.decode(
                                        charArrayOf('\u35ca'),
                                        (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1) + 1,
                                        (33 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toByte(),
                                        ispOut
                                    )
                                    // Same pattern as the utility branch: the ISP status must
                                    // equal the decoded text, and the first bill with a matching
                                    // consumerNo is stamped with the type and sent.
                                    if (bills.resultISP == (ispOut[0] as String).intern()) {
                                        val ispBill = bills.datasetISP!!.ispBills!!.firstOrNull {
                                            it.consumerNo == _bill.value!!.accountNo
                                        }!!
                                        ispBill.billType = billType
                                        addBillConfirmEventsChannel.send(AddBillConfirmEvent.NavigateToPayScreen(ispBill))
                                    }
                                }

                                BillType.MOBILE_BILL -> {
                                    val mobileOut = arrayOfNulls<Any>(1)
                                    // getTrimmedLength of an empty string is 0, so the length is
                                    // 1, and indexOf returning -1 makes the key 31 - (-1) = 32.
                                    BillTextDecoder.decode(
                                        charArrayOf('\u35ca'),
                                        1 - TextUtils.getTrimmedLength(""),
                                        (31 - TextUtils.indexOf("", '0', 0)).toByte(),
                                        mobileOut
                                    )
                                    // The mobile bills come from the dataset whose status is
                                    // resultOB, compared with the decoded text as in the other
                                    // branches.
                                    if (bills.resultOB == (mobileOut[0] as String).intern()) {
                                        val mobileBill = bills.datasetOB!!.mobileBills!!.firstOrNull {
                                            val matchStep = BillTextDecoder.loadSeed + 107
                                            BillTextDecoder.loadCounter = matchStep % 128
                                            if (matchStep % 2 != 0) {
                                                it.consumerNo == _bill.value!!.accountNo
                                                throw NullPointerException()
                                            }
                                            it.consumerNo == _bill.value!!.accountNo
                                        }!!
                                        mobileBill.billType = billType
                                        addBillConfirmEventsChannel.send(AddBillConfirmEvent.NavigateToPayScreen(mobileBill))
                                    }
                                }

                                BillType.UBL_BILL -> {
                                    val ublOut = arrayOfNulls<Any>(1)
                                    // resolveSizeAndState with size 0 and spec 0 returns 0, giving
                                    // length 1, and lastIndexOf on an empty string returns -1,
                                    // giving key 32.
                                    BillTextDecoder.decode(
                                        charArrayOf('\u35ca'),
                                        1 - View.resolveSizeAndState(0, 0, 0),
                                        (31 - TextUtils.lastIndexOf("", '0')).toByte(),
                                        ublOut
                                    )
                                    // For UBL bills, navigation takes one of two paths, chosen by
                                    // the UBL bill type of the model currently in bill: either a
                                    // card-payment lookup first, or a direct navigation.
                                    if (bills.resultUBLBP == (ublOut[0] as String).intern()) {
                                        val ublBill = bills.datasetUBLBP!!.ublBills!!.firstOrNull {
                                            it.consumerNo == _bill.value!!.accountNo
                                        }!!
                                        ublBill.billType = billType
                                        // If bill has no value, ublBillType stays null. It can
                                        // never equal the decoded string, so the bill is sent
                                        // unchanged by the final else.
                                        val current = bill.value
                                        val ublBillType: String?
                                        if (current != null) {
                                            val typeStep = BillTextDecoder.loadCounter + 97
                                            BillTextDecoder.loadSeed = typeStep % 128
                                            ublBillType = current.ublBill?.billType
                                        } else {
                                            ublBillType = null
                                        }
                                        val cardTypeOut = arrayOfNulls<Any>(1)
                                        // indexOf returns -1, so the length is 15; lastIndexOf on
                                        // an empty string returns -1, so the key is 88 - (-1) =
                                        // 89.
                                        BillTextDecoder.decode(
                                            charArrayOf(),
                                            TextUtils.indexOf("", '0') + 16,
                                            (88 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
                                            cardTypeOut
                                        )
                                        // Only this case makes a second request, which fetches the
                                        // minimum and full payment amounts before opening the pay
                                        // screen.
                                        if (ublBillType == (cardTypeOut[0] as String).intern()) {
                                            val cardStep = BillTextDecoder.loadSeed + 119
                                            BillTextDecoder.loadCounter = cardStep % 128
                                            // A second loader covers the card-payment request; it
                                            // is hidden on every result of that request.
                                            showLoader()
                                            // consumerNo and accessKey are asserted non-null, so a
                                            // UBL bill lacking either throws here. The currency
                                            // comes from UserSession.baseCurrencyTable2.
                                            when (val cardResult = repoPay.getCreditCardBillPayment(
                                                ublBill.consumerNo!!,
                                                ublBill.accessKey!!,
                                                UserSession.baseCurrencyTable2
                                            )) {
                                                is Result.Success -> {
                                                    val card = cardResult.data
                                                    // A transport-level Success can still carry a failed
                                                    // response code; that case sends strReturnMessage as
                                                    // an error instead of navigating.
                                                    if (card.response.isSuccessful()) {
                                                        val paymentTypeOut = arrayOfNulls<Any>(1)
                                                        // While uptime is positive,
                                                        // SystemClock.elapsedRealtime().sign is 1, so the
                                                        // length is 15; normalizeMetaState(0) is 0, so the
                                                        // key is 89.
                                                        BillTextDecoder.decode(
                                                            charArrayOf(),
                                                            16 - SystemClock.elapsedRealtime().sign,
                                                            (89 - KeyEvent.normalizeMetaState(0)).toByte(),
                                                            paymentTypeOut
                                                        )
                                                        // copy builds a new bill carrying a UBLPaymentType
                                                        // made from the card's minimum and full amounts and
                                                        // the decoded text; the ublBill found in the list is
                                                        // left without that payment type.
                                                        addBillConfirmEventsChannel.send(
                                                            AddBillConfirmEvent.NavigateToPayScreen(
                                                                ublBill.copy(
                                                                    ublPaymentType = UBLPaymentType(
                                                                        card.minPayment,
                                                                        card.fullPayment,
                                                                        (paymentTypeOut[0] as String).intern()
                                                                    )
                                                                )
                                                            )
                                                        )
                                                    } else {
                                                        sendErrorEvent(card.strReturnMessage)
                                                    }
                                                    // Hides the card-request loader after both the
                                                    // navigation and the error-event outcomes of a
                                                    // Success.
                                                    hideLoader()
                                                }

                                                is Result.Error -> {
                                                    hideLoader()
                                                    sendErrorEvent(cardResult.error)
                                                }
                                            }
                                        } else {
                                            // Any other UBL bill type is sent as found, with only
                                            // its billType set.
                                            addBillConfirmEventsChannel.send(AddBillConfirmEvent.NavigateToPayScreen(ublBill))
                                        }
                                    }
                                }

                                else -> {
                                    // Reached for every type not handled above; the arithmetic
                                    // only updates the shared loadSeed.
                                    branchCounter += 81
                                    BillTextDecoder.loadSeed = branchCounter % 128
                                    // Among the remaining types only CREDIT_CARD continues; any
                                    // other type returns from the coroutine with nothing sent and
                                    // the loader already hidden.
                                    if (billType != BillType.CREDIT_CARD) {
                                        return@vmScopeLaunch
                                    }
                                    // dataset1Bill is asserted non-null. A null or empty oneBills
                                    // list ends the coroutine without an event.
                                    val oneBills = bills.dataset1Bill!!.oneBills
                                    if (oneBills != null) {
                                        val emptyStep = BillTextDecoder.loadSeed + 53
                                        BillTextDecoder.loadCounter = emptyStep % 128
                                        if (oneBills.isNotEmpty()) {
                                            val loadStep = BillTextDecoder.loadSeed + 121
                                            BillTextDecoder.loadCounter = loadStep % 128
                                            // A third loader covers the bill-detail request; both
                                            // its Success and Error branches hide it.
                                            showLoader()
                                            // This reads the same list already checked as
                                            // oneBills, and again requires an entry whose
                                            // consumerNo equals the account number.
                                            val oneBill = bills.dataset1Bill!!.oneBills!!.firstOrNull {
                                                it.consumerNo == _bill.value!!.accountNo
                                            }!!
                                            oneBill.billType = billType
                                            // ttId is passed through trimDot, and ttId, accessKey,
                                            // companyName and consumerNoUnmap are all asserted
                                            // non-null, so a bill missing any of them throws
                                            // before the request.
                                            when (val detailResult = repoPay.detailOneBILLPAY(
                                                oneBill.ttId!!.trimDot(),
                                                oneBill.accessKey!!,
                                                oneBill.companyName!!,
                                                oneBill.consumerNoUnmap!!
                                            )) {
                                                is Result.Success -> {
                                                    hideLoader()
                                                    val detail = detailResult.data
                                                    // Only a successful detail response leads to
                                                    // navigation; a failed response or an Error sends
                                                    // neither navigation nor an error event.
                                                    if (detail.response.isSuccessful()) {
                                                        // The bill id and the whole detail payload are
                                                        // stored on the bill object, so the pay screen
                                                        // receives them with the bill.
                                                        oneBill.detailBillId = detail.strBillId
                                                        oneBill.detailBillLoadData = detail
                                                        addBillConfirmEventsChannel.send(AddBillConfirmEvent.NavigateToPayScreen(oneBill))
                                                    }
                                                }

                                                is Result.Error -> hideLoader()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                is Result.Error -> hideLoader()
            }
        }
        // Runs as soon as the coroutine has been launched, not after it finishes, and updates the
        // companion's launchCounter.
        val launchStep = launchSeed + 27
        launchCounter = launchStep % 128
        if (launchStep % 2 != 0) {
            97 / 0
        }
        // Returns while the fetch may still be in progress; results arrive later only as channel
        // events and loader calls.
        return job
    }

    // String decoder and branch counters used while loading bills.
    private object BillTextDecoder {
        /**
         * Byte source that methodName sums into the names of the methods resolved by reflection;
         * every lookup reads index 2 as the start value.
         */
        private val nameBytes = byteArrayOf()
        private val nameOffset = 68
        /**
         * decodeCounter and decodeSeed change only inside decode, each set to some step value
         * taken modulo 128, so they stay within 0 to 127.
         */
        private var decodeCounter = 0
        private var decodeSeed = 1
        /**
         * loadCounter and loadSeed are written by getBills; the same modulo 128 keeps them within
         * 0 to 127.
         */
        var loadCounter = 0
        var loadSeed = 1
        /**
         * Character grid for the pair lookups. When it is non-null, each entry first passes
         * through a method resolved by reflection; the pair branches index the result with !!, so
         * they need it non-null.
         */
        private var table: CharArray? = charArrayOf()
        /**
         * Passed through the same reflective method to give width, the number of columns in the
         * grid and so the row stride for every index.
         */
        private var tableWidth = '\u0cf0'

        // Decodes an obfuscated string and stores it in out[0].
        fun decode(chars: CharArray, length: Int, key: Byte, out: Array<Any?>) {
            // Holds the current position, the two characters of the pair, and their rows and
            // columns; it is handed to the reflective helpers, and the branches below read its row
            // and column fields.
            val state = ParsedFields()
            var decodedTable = table
            // Builds a transformed copy of the grid for this call only; the stored table is not
            // replaced.
            if (decodedTable != null) {
                val tableSize = decodedTable.size
                val decoded = CharArray(tableSize)
                for (i in 0 until tableSize) {
                    val entry = decodedTable[i]
                    val entryChar = try {
                        val args = arrayOf<Any?>(entry.code)
                        // MethodLookup.cached returns a method already resolved for this id; only
                        // when it is absent are the arguments built and MethodLookup.resolve
                        // called.
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val first = ViewConfiguration.getGlobalActionKeyTimeout().sign + 319
                            val second = 5 - ExpandableListView.getPackedPositionForChild(0, 0).sign
                            val third = (3213 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                            val nameStart = nameBytes[2]
                            val nameSeed = (nameStart + 3).toByte()
                            method = MethodLookup.resolve(
                                first, second, third, -283978279, false,
                                methodName(nameStart.toInt(), nameSeed.toInt(), (nameSeed - 2).toByte().toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a failure thrown inside the invoked method; rethrowing
                        // its cause lets the original exception reach the caller of decode.
                        throw e.cause ?: e
                    }
                    decoded[i] = entryChar
                }
                decodedTable = decoded
            }
            // Resolves the same method id as the per-entry grid transform and applies it to
            // tableWidth to get the column count.
            val width = try {
                val args = arrayOf<Any?>(tableWidth.code)
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val first = TextUtils.lastIndexOf("", '0', 0, 0) + 321
                    val second = 7 - ViewConfiguration.getZoomControlsTimeout().sign
                    val third = (3213 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                    val nameStart = nameBytes[2]
                    val nameSeed = (nameStart + 3).toByte()
                    method = MethodLookup.resolve(
                        first, second, third, -283978279, false,
                        methodName(nameStart.toInt(), nameSeed.toInt(), (nameSeed - 2).toByte().toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The output is sized by the length argument, not by chars, so chars must hold at
            // least length characters.
            val decoded = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character unpaired; it is only shifted down by key.
            // For length 1 the pair loop never runs: decoded[0] becomes chars[0] - key and then
            // goes through the XOR pass.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (chars[pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            // The pair loop runs only when at least one full pair exists, that is when
            // pairedLength is 2 or more.
            if (pairedLength > 1) {
                val startStep = decodeCounter + 65
                decodeSeed = startStep % 128
                state.position = 0
                while (state.position < pairedLength) {
                    val pairStep = decodeSeed + 25
                    decodeCounter = pairStep % 128
                    state.firstChar = chars[state.position]
                    state.secondChar = chars[state.position + 1]
                    // Two identical characters skip the grid. On the even-step path each one is
                    // shifted down by key, as for an odd tail.
                    if (state.firstChar == state.secondChar) {
                        val sameStep = decodeSeed + 81
                        decodeCounter = sameStep % 128
                        if (sameStep % 2 != 0) {
                            decoded[state.position] = (state.firstChar.code + key).toChar()
                            decoded[state.position] = (state.secondChar.code % key).toChar()
                        } else {
                            decoded[state.position] = (state.firstChar.code - key).toChar()
                            decoded[state.position + 1] = (state.secondChar.code - key).toChar()
                        }
                    } else {
                        // The reflective helper receives state and width and returns a column,
                        // compared below with state.secondColumn to choose the same-column case.
                        val column = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "") + 112
                                val second = 6 - ExpandableListView.getPackedPositionGroup(0L)
                                val third = TextUtils.getOffsetBefore("", 0).toChar()
                                val nameStart = nameBytes[2]
                                val nameSeed = (nameStart + 1).toByte()
                                method = MethodLookup.resolve(
                                    first, second, third, 1269103991, false,
                                    methodName(nameStart.toInt(), nameSeed.toInt(), nameSeed.toInt()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In the same-column case, the first output index comes from another
                        // reflective helper, and the second is computed directly from the second
                        // row and column.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val first = View.MeasureSpec.getMode(0) + 302
                                    val second = TextUtils.indexOf("", "", 0) + 6
                                    val third = (Color.blue(0) + 17106).toChar()
                                    val nameStart = nameBytes[2]
                                    val nameSeed = (nameStart + 4).toByte()
                                    method = MethodLookup.resolve(
                                        first, second, third, 1368916440, false,
                                        methodName(nameStart.toInt(), nameSeed.toInt(), (nameSeed - 3).toByte().toInt()),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Indices are row-major: with width 5, row 2 and column 3 give 2 * 5 +
                            // 3 = 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = decodedTable!![firstIndex]
                            decoded[state.position + 1] = decodedTable[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val rowStep = decodeSeed + 61
                            decodeCounter = rowStep % 128
                            // Adding width - 1 before the modulo keeps the result non-negative:
                            // with width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes
                            // 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = decodedTable!![firstIndex]
                            decoded[state.position + 1] = decodedTable[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            decoded[state.position] = decodedTable!![firstIndex]
                            decoded[state.position + 1] = decodedTable[secondIndex]
                        }
                    }
                    // Steps over the pair just written; the loop stops at pairedLength, so an odd
                    // tail is never overwritten.
                    state.position += 2
                }
            }
            val endStep = decodeSeed + 51
            decodeCounter = endStep % 128
            // The final pass XORs every output character, the odd tail included, with the constant
            // 0x359a; this is the last change before the string is built.
            for (i in 0 until length) {
                val xorStep = decodeSeed + 65
                decodeCounter = xorStep % 128
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            // Callers cast this slot to String and intern it before comparing it with response
            // fields.
            out[0] = String(decoded)
        }

        // Builds the name of a reflectively resolved method from nameBytes.
        private fun methodName(start: Int, seed: Int, count: Int): String {
            // The first output byte is seed + 117, and each later byte adds the next nameBytes
            // value to a running sum, starting at index start + 5.
            var value = seed + 117
            val bytes: ByteArray? = nameBytes
            // The name is count * 3 + 1 bytes long; count 2 gives 7 bytes.
            val last = count * 3
            var index = start + 4
            val out = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                value = index + last
            }
            while (true) {
                // Only the low 8 bits of the running sum are stored, so the sum may exceed the
                // byte range without harm.
                out[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name has as many
                    // characters as out has bytes.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                position++
                value += bytes!![index]
            }
        }
    }

    companion object {
        private val nameTable = byteArrayOf()
        private val nameOffset: Int
        private var textCounter = 0
        private var textSeed = 0
        /**
         * launchCounter and launchSeed are updated in getBills right after each launch; like the
         * decoder's counters, the values written are taken modulo 128.
         */
        private var launchCounter = 0
        private var launchSeed = 0
        private var keyFirst = '\u0000'
        private var keySecond = '\u0000'
        private var keyThird = '\u0000'
        private var keyFourth = '\u0000'
        private var keyTable: CharArray? = null
        private var keyTableReady = false
    }
}
