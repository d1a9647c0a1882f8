/*
 * Holds the state for a screen where a user picks how to pay a bill. At construction it reads a
 * bill and an account position from the SavedStateHandle, finds the account in UserSession, and
 * emits a list of PaymentTypeModel entries into a StateFlow. onItemSelected either sends a
 * navigation event at once for type 3 or calls payUBLBill. payUBLBill calls PaymentsRepo and turns
 * the Result into a review or error event on the channel. Keys, titles and default amounts are
 * built at run time by the companion's decode and decodePairs, which reach helper methods through
 * MethodLookup and reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.billmanagement.PaymentTypeModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.PayAccount
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CharDecodeState
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * savedStateHandle is read only while the view model is being constructed, and repoPay is used
 * only by payUBLBill.
 */
class PaymentTypeSelectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    /**
     * Starts as an empty list, so collectors see emptyList until the init block emits the built
     * list.
     */
    private val _paymentTypes = MutableStateFlow<List<PaymentTypeModel>>(emptyList())
    val paymentTypes: StateFlow<List<PaymentTypeModel>> = _paymentTypes.asStateFlow()

    /**
     * A rendezvous Channel: each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to one collector instead of replaying it.
     */
    private val _channel = Channel<PaymentTypeSelectionEvents>()
    val channel: Flow<PaymentTypeSelectionEvents> = _channel.receiveAsFlow()

    /**
     * Set once from the saved state when the view model is created. Later code reads bill.value
     * with !!, so a missing entry throws where it is used, not here.
     */
    val bill: LiveData<GetBill.GNBBill> = MutableLiveData<GetBill.GNBBill>().apply {
        value = savedStateHandle.get<GetBill.GNBBill>(
            decode(
                compareToZero(PointF.length(0.0f, 0.0f)) - 69,
                -1829114783 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                (97 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort(),
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) - 92).toByte(),
                -1209864169 - compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f))
            ).intern()
        )
    }
    /**
     * The key comes from decodePairs. A missing entry throws at the !! during construction, and
     * any Number type stored is accepted and truncated with toInt.
     */
    private val selectedAccountPosition: Int = savedStateHandle.get<Number>(
        decodePairs(
            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 102).toByte(),
            23 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            charArrayOf()
        ).intern()
    )!!.toInt()
    /**
     * Indexing throws IndexOutOfBoundsException when the saved position is outside
     * UserSession.accounts, so the caller must pass a position taken from that list.
     */
    val account: AccountInfo = UserSession.accounts[selectedAccountPosition]

    /**
     * Kotlin runs initializers in declaration order, so this block has to stay below bill and
     * account, which paymentTypes reads.
     */
    init {
        vmScopeLaunch {
            _paymentTypes.emit(paymentTypes())
        }
    }

    /**
     * Builds the entries in type order 0, 1, 2, 3, and adds type 1 only for bills reached from the
     * accounts list; each entry carries the account's currency.
     */
    private fun paymentTypes(): List<PaymentTypeModel> {
        val paymentTypes = mutableListOf<PaymentTypeModel>()
        val value = bill.value

        // Computed up front but used only when the bill has no ublPaymentType mini value.
        val defaultMiniAmount = decode(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 72,
            TextUtils.lastIndexOf("", '0', 0) - 1829114780,
            (TextUtils.lastIndexOf("", '0', 0) - 88).toShort(),
            (2 - TextUtils.getTrimmedLength("")).toByte(),
            -1209864218 + Process.getGidForName("")
        ).intern()
        // A null bill, a null ublPaymentType or a null full value all fall through to the decoded
        // default.
        val fullAmount = value?.ublPaymentType?.full ?: decode(
            compareToZero(ViewConfiguration.getScrollFriction()) - 73,
            -1829114780 - SystemClock.uptimeMillis().compareTo(0L),
            (-89 - (Process.myTid() shr 22)).toShort(),
            (ExpandableListView.getPackedPositionChild(0L) + 3).toByte(),
            -1209864219 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        ).intern()

        paymentTypes.add(
            PaymentTypeModel(
                0,
                decode(
                    TextUtils.lastIndexOf("", '0') - 50,
                    TextUtils.getOffsetBefore("", 0) - 1829114781,
                    (-59 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toShort(),
                    (KeyEvent.getModifierMetaStateMask().toByte() + 57).toByte(),
                    View.MeasureSpec.getSize(0) - 1209864191
                ).intern(),
                fullAmount,
                account.currency
            )
        )

        // The !! throws when bill is null or the flag is null, so a bill without
        // isComingFromListOfAccounts set stops the list from being built inside the init
        // coroutine.
        if (bill.value?.isComingFromListOfAccounts!!) {
            val outstandingBalance = bill.value?.outstandingBalance ?: decode(
                -72 - TextUtils.indexOf("", "", 0),
                -1829114781 - ExpandableListView.getPackedPositionGroup(0L),
                (-89 - View.MeasureSpec.getSize(0)).toShort(),
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 3).toByte(),
                -1209864219 - TextUtils.getOffsetAfter("", 0)
            ).intern()
            // A negative balance is shown as is, otherwise the default text is used
            val abrev = (if (!(outstandingBalance.toDouble() >= 0.0)) bill.value?.outstandingBalance else null)
                ?: decode(
                    compareToZero(ViewConfiguration.getScrollFriction()) - 73,
                    -1829114780 - compareToZero(ViewConfiguration.getScrollFriction()),
                    (-89 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toShort(),
                    (2 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte(),
                    -1209864219 - View.MeasureSpec.getMode(0)
                ).intern()
            val currency = account.currency

            // The amount follows the test above. A balance of "-150.50" parses below zero and is
            // shown as given, while "200" gives the decoded default. NaN is also kept, because
            // !(NaN >= 0.0) is true.
            paymentTypes.add(
                PaymentTypeModel(
                    1,
                    decodePairs(
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 118).toByte(),
                        Color.blue(0) + 15,
                        charArrayOf()
                    ).intern(),
                    abrev,
                    currency
                )
            )
        }

        // Type 2 uses the bill's mini amount when present, else defaultMiniAmount.
        paymentTypes.add(
            PaymentTypeModel(
                2,
                decode(
                    (ViewConfiguration.getScrollBarSize() shr 8) - 58,
                    -1829114760 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (View.getDefaultSize(0, 0) - 48).toShort(),
                    (-61 - compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toByte(),
                    -1209864190 - KeyEvent.keyCodeFromString("")
                ).intern(),
                bill.value?.ublPaymentType?.mini ?: defaultMiniAmount,
                account.currency
            )
        )
        // Type 3 gets a decoded title and amount, and onItemSelected sends the user to enter an
        // amount for it instead of paying this one.
        paymentTypes.add(
            PaymentTypeModel(
                3,
                decodePairs(
                    (ExpandableListView.getPackedPositionGroup(0L) + 13).toByte(),
                    TextUtils.indexOf("", '0') + 13,
                    charArrayOf()
                ).intern(),
                decodePairs(
                    (11 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(),
                    Color.argb(0, 0, 0, 0) + 14,
                    charArrayOf()
                ).intern(),
                account.currency
            )
        )

        return paymentTypes
    }

    /**
     * Type 3 leads to an editable amount screen with no preset amount. Every other type, including
     * any unknown number, pays item.amountToPay at once.
     */
    fun onItemSelected(item: PaymentTypeModel) {
        when (item.type) {
            3 -> {

                // bill.value!! is evaluated inside the coroutine, so a missing bill throws there
                // and not in the caller.
                vmScopeLaunch {
                    _channel.send(
                        PaymentTypeSelectionEvents.NavigateToAmountScreen(
                            name = item.title,
                            amount = null,
                            isAmountEditable = true,
                            selectedAccountPosition = selectedAccountPosition,
                            bill = bill.value!!
                        )
                    )
                }
            }
            else -> {
                // The comment is always empty here, and the entry title is passed on as
                // paymentMethod into PayBillModel.
                payUBLBill(AmountComment(item.amountToPay, ""), item.title)
            }
        }
    }

    /**
     * Returns the launched Job. Each of the three outcomes hides the loader and then sends exactly
     * one event on the channel.
     */
    private fun payUBLBill(
        amountComment: AmountComment,
        paymentMethod: String
    ): Job = vmScopeLaunch {
        // Shown before any bill field is read, so the loader is up while the request runs.
        showLoader()
        // Each !! requires that bill field to be non-null. tcAccessKey is passed in two positions
        // with an empty string between them, and a null comment becomes an empty string.
        val response: Result<PayAccount> = repoPay.payUBLBill(
            account.registeredAccountId,
            account.accountName,
            account.accountNo,
            amountComment.amount,
            bill.value?.consumerNoUnmap!!,
            bill.value?.companyName!!,
            amountComment.comment ?: "",
            bill.value?.accessKey!!,
            bill.value?.tcAccessKey!!,
            "",
            bill.value?.tcAccessKey!!,
            account.ccy
        )
        when (response) {
            is Result.Success -> {
                hideLoader()
                val responseData = response.data
                // A Result.Success can still carry a failed response; isSuccessful decides between
                // the review screen and the error message.
                if (responseData.response.isSuccessful()) {
                    val currentBill = bill.value!!
                    // otp must be present and numeric: "1" sets needs2FA, while "0" or any other
                    // number leaves it false. toInt throws on non-numeric text.
                    val needs2FA = responseData.otp!!.toInt() == 1
                    // The fourth argument is always an empty string here.
                    val payBillModel = PayBillModel(
                        currentBill,
                        amountComment,
                        needs2FA,
                        "",
                        account,
                        paymentMethod
                    )
                    _channel.send(
                        PaymentTypeSelectionEvents.NavigateToReviewScreen(payBillModel)
                    )
                } else {
                    // A null return message becomes an empty string.
                    _channel.send(
                        PaymentTypeSelectionEvents.ShowErrorMessage(
                            msg = responseData.strReturnMessage ?: ""
                        )
                    )
                }
            }
            is Result.Error -> {
                // The loader is hidden before send, since send may suspend until the screen
                // collects the event.
                hideLoader()
                _channel.send(
                    PaymentTypeSelectionEvents.ShowErrorMessage(
                        msg = response.error
                    )
                )
            }
        }
    }

    sealed class PaymentTypeSelectionEvents {
        /**
         * The defaults give a preset, non-editable amount; onItemSelected overrides them with null
         * and true.
         */
        data class NavigateToAmountScreen(
            val name: String,
            val amount: String? = null,
            val isAmountEditable: Boolean = false,
            val selectedAccountPosition: Int,
            val bill: GetBill.GNBBill
        ) : PaymentTypeSelectionEvents()

        data class NavigateToReviewScreen(
            val payBillModel: PayBillModel
        ) : PaymentTypeSelectionEvents()

        data class ShowErrorMessage(val msg: String) : PaymentTypeSelectionEvents()
    }

    companion object {
        /**
         * Every key below is XORed with MASK through toLong and toInt, so only the low 32 bits of
         * MASK affect those results. Where the result is narrowed to Byte or Short, only its low 8
         * or 16 bits matter.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L
        private const val LENGTH_KEY = -1355977350
        private const val OFFSET_KEY = -1037336941
        private const val BUILDER_KEY = -416252552
        private const val GRID_KEY = '\u0cf3'
        /**
         * Source tables read by decode and decodePairs; decode uses shortTable only when byteTable
         * is null.
         */
        private val methodNameData = byteArrayOf()
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        private val charTable: CharArray? = charArrayOf()

        /**
         * Returns the sign as 1, 0 or -1. NaN fails both tests and yields -1, and -0.0f equals
         * 0.0f and yields 0.
         */
        private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Same sign rule as the Float overload, for Double.
         */
        private fun compareToZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Reflective failures are rethrown as their underlying cause
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so throwing
                // its cause brings out the helper's own exception. A Throwable without a cause is
                // rethrown unchanged.
                throw e.cause ?: e
            }

        // Builds the name of a reflectively loaded helper method
        private fun methodName(start: Int, count: Int, seed: Byte): String {
            val data = methodNameData
            // The result has count * 3 + 1 bytes. The first is 120 - seed, and each later byte
            // subtracts the next data entry from the previous byte, reading from start + 5 onward;
            // count 1 reads start + 5, start + 6 and start + 7.
            val last = count * 3
            var index = start + 4
            var value = 120 - seed
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                // toByte keeps only the low 8 bits, so running values outside -128..127 wrap
                // around.
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // ISO_8859_1 maps each byte to one char, so the string length equals the byte
                    // count, and negative bytes become chars 128 to 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value = -data[index] + value
            }
        }

        // Decodes an encoded string with the byte and short tables
        private fun decode(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            val state = CharDecodeState()
            val builder = StringBuilder()
            // The first reflective helper turns start and LENGTH_KEY into the length. A result of
            // -1 switches to reading the length from the tables instead.
            var length = unwrapping {
                // find is tried first, and load runs only when find returns null. The same id and
                // signature are used again below to turn offset into a position.
                val method = (MethodLookup.find(-1536757839) ?: MethodLookup.load(
                    184 - View.resolveSizeAndState(0, 0, 0),
                    5 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                    436898351,
                    false,
                    methodName(-1, 0, 12),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )) as Method
                method.invoke(null, start, LENGTH_KEY) as Int
            }
            val fromTable = length == -1
            if (fromTable) {
                // Each byte goes through another reflective helper. The mapped copy stays in the
                // local bytes, and whether it is null picks the byte or short path for the length.
                var bytes = byteTable
                if (bytes != null) {
                    val mapped = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        mapped[index] = unwrapping {
                            val method = (MethodLookup.find(1027704143) ?: MethodLookup.load(
                                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 343,
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                                View.MeasureSpec.getSize(0).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )) as Method
                            method.invoke(null, value.toInt()) as Byte
                        }
                    }
                    bytes = mapped
                }
                // With a byte table, the length is read at a position the helper derives from
                // offset; otherwise shortTable is read at offset plus the XORed OFFSET_KEY. Both
                // add the XORed LENGTH_KEY and narrow the sum to 8 or 16 bits.
                length = if (bytes != null) {
                    val position = unwrapping {
                        val method = (MethodLookup.find(-1536757839) ?: MethodLookup.load(
                            ImageFormat.getBitsPerPixel(0) + 185,
                            KeyEvent.keyCodeFromString("") + 6,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            436898351,
                            false,
                            methodName(-1, 0, 12),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )) as Method
                        method.invoke(null, offset, OFFSET_KEY) as Int
                    }
                    ((byteTable!![position].toLong() xor MASK).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (OFFSET_KEY.toLong() xor MASK).toInt()].toLong() xor MASK).toInt()
                        .toShort() + (LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // Entries are read from this index downward, and the table path starts one entry
                // higher.
                val first = offset + length - 2 + (OFFSET_KEY.toLong() xor MASK).toInt()
                state.index = first + if (fromTable) 1 else 0
                // This helper gets state, seed, BUILDER_KEY and builder. state.current is read
                // right after it, so the helper has to set the first character; its return value
                // is cast to StringBuilder.
                val output = unwrapping {
                    val method = (MethodLookup.find(1851659315) ?: MethodLookup.load(
                        142 - View.resolveSizeAndState(0, 0, 0),
                        6 - ExpandableListView.getPackedPositionType(0L),
                        (28755 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        -802000467,
                        false,
                        methodName(-1, 0, 10),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, state, seed, BUILDER_KEY, builder)
                } as StringBuilder
                output.append(state.current)
                state.previous = state.current
                // This XORed copy only decides fromBytes; the loop reads byteTable directly and
                // XORs each entry itself.
                var bytes = byteTable
                if (bytes != null) {
                    val mapped = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        mapped[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = mapped
                }
                val fromBytes = bytes != null
                // count starts at 1 for the character already appended, so the loop adds length -
                // 1 more.
                state.count = 1
                while (state.count < length) {
                    if (fromBytes) {
                        // Each character is the previous one plus a delta: the entry plus shift,
                        // wrapped to a byte, XORed with mask. For example, previous 'a' (97),
                        // entry 3, shift 2 and mask 0 give 97 + 5 = 102, which is 'f'.
                        val value = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same rule with 16-bit wrapping. A negative mask byte is sign-extended by
                        // toInt before the XOR.
                        val value = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Decodes an encoded string pair by pair with the character grid
        private fun decodePairs(shift: Byte, length: Int, data: CharArray): String {
            val state = PairHolder()
            // Each grid character first passes through a reflective helper, and the results
            // replace the table used for the lookups below.
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val value = table[index]
                    mapped[index] = unwrapping {
                        val method = (MethodLookup.find(1367257159) ?: MethodLookup.load(
                            ExpandableListView.getPackedPositionType(0L) + 320,
                            TextUtils.indexOf("", "", 0, 0) + 6,
                            (3213 - compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toChar(),
                            -283978279,
                            false,
                            methodName(-1, 0, 1),
                            arrayOf<Class<*>>(Int::class.java)
                        )) as Method
                        method.invoke(null, value.code) as Char
                    }
                }
                table = mapped
            }
            // The grid width comes from a helper applied to GRID_KEY and is the divisor in every
            // row and column step.
            val gridWidth = unwrapping {
                val method = (MethodLookup.find(1367257159) ?: MethodLookup.load(
                    320 - compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                    5 - Process.getGidForName(""),
                    (Color.red(0) + 3213).toChar(),
                    -283978279,
                    false,
                    methodName(-1, 0, 1),
                    arrayOf<Class<*>>(Int::class.java)
                )) as Method
                method.invoke(null, GRID_KEY.code) as Char
            }
            val width = gridWidth.code
            val result = CharArray(length)
            val pairsEnd: Int
            // An odd length leaves the last character unpaired: it is shifted back alone, and the
            // pair loop stops before it. Length 5 gives pairsEnd 4, with pairs at 0-1 and 2-3.
            if (length % 2 != 0) {
                pairsEnd = length - 1
                result[pairsEnd] = data[pairsEnd] - shift.toInt()
            } else {
                pairsEnd = length
            }
            // A length of 0 or 1 skips the pair loop.
            if (pairsEnd > 1) {
                state.position = 0
                while (state.position < pairsEnd) {
                    state.first = data[state.position].code
                    state.second = data[state.position + 1].code
                    // Two equal characters are only shifted back by shift, without using the grid.
                    if (state.first == state.second) {
                        result[state.position] = state.first.toChar() - shift.toInt()
                        result[state.position + 1] = state.second.toChar() - shift.toInt()
                    } else {
                        // The branches below read row and column fields of state that the shown
                        // code does not set before this call. They depend on what this helper
                        // leaves in state, and its returned column is compared with secondColumn.
                        val column = unwrapping {
                            val method = (MethodLookup.find(-171403031) ?: MethodLookup.load(
                                View.getDefaultSize(0, 0) + 112,
                                6 - (ViewConfiguration.getEdgeSlop() shr 16),
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                1269103991,
                                false,
                                methodName(-1, 0, 3),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                )
                            )) as Method
                            method.invoke(
                                null, state, state, width, state, state, width, state, state, width,
                                state, state, width, state
                            ) as Int
                        }
                        // When the columns match, the first character comes from an index that
                        // another helper computes, and the second from secondRow and secondColumn.
                        if (column == state.secondColumn) {
                            val index = unwrapping {
                                val method = (MethodLookup.find(-269196218) ?: MethodLookup.load(
                                    TextUtils.indexOf("", '0', 0, 0) + 303,
                                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                                    (TextUtils.indexOf("", "") + 17106).toChar(),
                                    1368916440,
                                    false,
                                    methodName(-1, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )) as Method
                                method.invoke(
                                    null, state, state, width, width, state, state, width, width, state,
                                    width, state
                                ) as Int
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.position] = table!![index]
                            result[state.position + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left with wrap-around. With
                            // width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table!![secondIndex]
                        } else {
                            // Different row and column: the two characters swap columns and keep
                            // their rows. Cells (1, 0) and (3, 2) read (1, 2) and (3, 0).
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table!![secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // The XOR with 0x359a applies to every character, paired or not, after the grid and
            // shift steps.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }
    }
}
