/*
 * Drives the confirmation step for adding a credit-card bill, and reports each outcome to the UI
 * as an AddCCBillEvent sent through a Channel that is exposed as a Flow. The bill under review is
 * read once from SavedStateHandle. It supplies the fields for three flows: requesting an OTP,
 * submitting the OTP to add the bill, and fetching the bill list and its details before navigating
 * to payment. Each flow shows the loader before its repository call and hides it on every branch
 * that finishes normally. Several strings passed to the repositories, and the saved-state key, are
 * built at runtime by companion helpers. These helpers run character codes through static methods
 * that MethodLookup resolves by numeric id and that are called reflectively.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.reviewadd

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CounterHolder
import app.reflect.IntPair
import reflect.MethodLookup
import app.reflect.PairHolder

class AddCCBillConfirmViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoOTP: OTPRepo,
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    /**
     * Seeded once at construction and never reassigned here. If the saved state has no entry under
     * the runtime-built key, the value stays null, and every later `!!` on its fields throws
     * NullPointerException.
     */
    internal val bill: LiveData<AddBillModel> = MutableLiveData<AddBillModel>().apply {
        value = savedStateHandle.get<AddBillModel>(
            decodeCounterString(
                STRING_TABLE,
                STRING_KEY,
                View.combineMeasuredStates(0, 0),
                (15806 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
                10 - (KeyEvent.getMaxKeyCode() shr 16)
            ).intern()
        )
    }

    /**
     * A Channel created with no capacity is a rendezvous channel, so each send suspends until the
     * UI collects it. Because receiveAsFlow is used, each event reaches only one collector.
     */
    private val addCCBillEventsChannel = Channel<AddCCBillEvent>()
    val addCCBillEvents = addCCBillEventsChannel.receiveAsFlow()

    /**
     * Returns the same LiveData instance as the bill property, so both names always observe the
     * same value.
     */
    fun getBill(): LiveData<AddBillModel> = bill

    /**
     * accountNo, tcAccessKey, ttAccessKey and ttId must all be non-null, or the `!!` below throws.
     * ttId is passed through trimDot first. The other arguments are fixed empty strings or strings
     * built at runtime from the OTP table.
     */
    fun generateOTPForAddition(sendEvent: Boolean = true) = vmScopeLaunch {
        showLoader()
        when (val response = repoOTP.generateOTPForAddition(
            bill.value?.accountNo!!,
            bill.value?.bill?.tcAccessKey!!,
            decodeCounterString(
                OTP_STRING_TABLE,
                OTP_STRING_KEY,
                47 - Color.red(0),
                Color.argb(0, 0, 0, 0).toChar(),
                View.getDefaultSize(0, 0) + 12
            ).intern(),
            decodeCounterString(
                OTP_STRING_TABLE,
                OTP_STRING_KEY,
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 58,
                (Process.myPid() shr 22).toChar(),
                TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 3
            ).intern(),
            "",
            bill.value?.bill?.ttAccessKey!!,
            decodeCounterString(
                OTP_STRING_TABLE,
                OTP_STRING_KEY,
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 62,
                (61363 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 8
            ).intern(),
            bill.value?.bill?.ttId?.trimDot()!!
        )) {
            is Result.Success -> {
                hideLoader()
                val result = response.data

                // A transport-level Success can still carry a failed response code. In that case
                // the server message is shown, with an empty string when strReturnMessage is null.
                // The sendEvent flag suppresses only OTPGenerated, never the error.
                if (result.response.isSuccessful()) {
                    if (sendEvent) addCCBillEventsChannel.send(AddCCBillEvent.OTPGenerated)
                } else addCCBillEventsChannel.send(
                    AddCCBillEvent.ShowErrorMessage(result.strReturnMessage.orEmpty())
                )
            }
            is Result.Error -> {
                // A failed call surfaces the error text from Result.Error directly.
                hideLoader()
                addCCBillEventsChannel.send(AddCCBillEvent.ShowErrorMessage(response.error))
            }
        }
    }

    /**
     * Resending reuses the same request with sendEvent = false, so a successful resend emits no
     * second OTPGenerated. Failures still produce ShowErrorMessage.
     */
    fun onResendOtp() {
        generateOTPForAddition(false)
    }

    /**
     * Only forwards the OTP. The submission itself runs inside the coroutine that
     * addConfirmBillDetail launches.
     */
    fun reviewBill(otp: String) = vmScopeLaunch { addConfirmBillDetail(otp) }

    /**
     * The bill is added using the trimmed ttId, accountNo, nick, the entered OTP and ttAccessKey,
     * plus one runtime-built string. All bill fields must be non-null. On success, the text of
     * ShowBillAddedMessage is another runtime-built string, not a server message.
     */
    private fun addConfirmBillDetail(otp: String) = vmScopeLaunch {
        showLoader()
        when (val response = repoPay.addConfirmBillDetail(
            bill.value?.bill?.ttId?.trimDot()!!,
            "",
            bill.value?.accountNo!!,
            bill.value?.nick!!,
            "",
            otp,
            bill.value?.bill?.ttAccessKey!!,
            decodeReversedString(
                byteArrayOf(),
                TextUtils.indexOf("", '0', 0) + 128
            ).intern()
        )) {
            is Result.Success -> {
                hideLoader()
                val result = response.data

                if (result.response.isSuccessful()) {
                    addCCBillEventsChannel.send(
                        AddCCBillEvent.ShowBillAddedMessage(
                            decodeReversedString(
                                byteArrayOf(),
                                ExpandableListView.getPackedPositionGroup(0L) + 127
                            ).intern()
                        )
                    )
                } else {
                    addCCBillEventsChannel.send(AddCCBillEvent.ShowErrorMessage(result.strReturnMessage.orEmpty()))
                }

            }
            is Result.Error -> {
                hideLoader()
                addCCBillEventsChannel.send(AddCCBillEvent.ShowErrorMessage(response.error))
            }
        }
    }

    /**
     * Refreshes the bill list so the newly added card can be found and opened on the pay screen.
     * Every early exit returns silently after hiding the loader, so the UI receives no event in
     * those cases.
     */
    fun getBills() = vmScopeLaunch {
        showLoader()
        var response = repoPay.getBillOverload(
            decodeKeyedString(
                50342 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                charArrayOf()
            ).intern(),
            ""
        )
        if (response is Result.Error) {
            hideLoader()
            return@vmScopeLaunch
        }
        // Waits 500 ms after a non-error response while the loader stays visible, before the
        // result is inspected.
        delay(500)

        // The Error case has already returned, and this cast treats the remaining response as
        // Success. A different Result type would fail the cast with ClassCastException.
        response = response as Result.Success<GetBill>
        // dataset1Bill itself must be non-null. A null or empty oneBills list ends the flow
        // quietly.
        if (response.data.dataset1Bill!!.oneBills.isNullOrEmpty()) {
            hideLoader()
            return@vmScopeLaunch
        }
        // Picks the first listed bill whose consumerNo equals the reviewed accountNo. If none
        // matches, gnbBill is null and the `!!` on the next line throws.
        var gnbBill = response.data.dataset1Bill!!.oneBills!!.find {
            it.consumerNo == bill.value!!.accountNo
        }


        // The CREDIT_CARD type is set on the shared bill object before the detail request. That
        // object is the one later sent with NavigateToPayScreen.
        gnbBill!!.billType = BillType.CREDIT_CARD
        // Null fields on the matched bill are replaced with empty strings instead of failing.
        var detailBillResponse = repoPay.detailOneBILLPAY(
            (gnbBill.ttId ?: "").trimDot(),
            gnbBill.accessKey ?: "",
            gnbBill.companyName ?: "",
            gnbBill.consumerNoUnmap ?: "",
        )
        // The loader is hidden before the result is checked. A transport error or an unsuccessful
        // response code sends no event.
        hideLoader()
        if (detailBillResponse is Result.Success) {
            detailBillResponse.data.run {
                if (this.response.isSuccessful()) {
                    // The detail id and the full detail payload are attached to the bill, so the
                    // pay screen receives both in one object.
                    gnbBill.detailBillId = strBillId
                    gnbBill.detailBillLoadData = this
                    addCCBillEventsChannel.send(AddCCBillEvent.NavigateToPayScreen(gnbBill))
                }
            }
        }
    }

    private companion object {
        // Tables and keys the encoded strings of this class are decoded with.
        private val STRING_TABLE = charArrayOf()
        private const val STRING_KEY = 5704573174827672189L

        private val OTP_STRING_TABLE = charArrayOf()
        private const val OTP_STRING_KEY = -7829118390565523091L

        private const val BILLS_STRING_KEY = 2161051614770969037L

        private val CONFIRM_STRING_TABLE = charArrayOf()
        private const val CONFIRM_STRING_SHIFT_SEED = 2083946443

        // Bytes the names of the looked-up methods are built from.
        private val NAME_BYTES = byteArrayOf()
        private val CONFIRM_NAME_BYTES = byteArrayOf()

        /**
         * Gets the method cached under [id] or resolves it, then invokes it statically.
         * A failure is rethrown as its cause when it has one.
         */
        private fun invokeResolved(id: Int, vararg args: Any?, resolve: () -> Any?): Any? {
            try {
                val method = MethodLookup.cached(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrowing the cause lets callers see the target method's own exception, not the
                // reflection wrapper.
                throw e.cause ?: e
            }
        }

        /**
         * The first byte is 109 - 2 * third. Each following byte is the previous one minus the
         * next NAME_BYTES entry, read from index 4 - 2 * second onward. The result has 1 - 3 *
         * first bytes, and when first is 0 the loop never runs and the name is a single byte.
         */
        private fun buildName(first: Byte, second: Int, third: Byte): String {
            var value = 109 - third * 2
            val last = -(first * 3)
            var position = 4 - second * 2
            val bytes = ByteArray(1 - first * 3)
            var index = 0
            bytes[0] = value.toByte()
            while (index != last) {
                value -= NAME_BYTES[position]
                position++
                index++
                bytes[index] = value.toByte()
            }
            // ISO-8859-1 maps every byte to exactly one character, so the string length equals the
            // byte count.
            return String(bytes, Charsets.ISO_8859_1)
        }

        /**
         * Uses the same running-difference scheme as buildName over CONFIRM_NAME_BYTES. Here the
         * start value is 116 - 4 * third, the length is 3 * second + 1, and deltas are read from 4
         * - 3 * first because the position is incremented once before the loop.
         */
        private fun buildConfirmName(first: Byte, second: Byte, third: Byte): String {
            var position = 3 - first * 3
            var value = 116 - third * 4
            val last = second * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            position++
            bytes[0] = value.toByte()
            while (index != last) {
                value -= CONFIRM_NAME_BYTES[position]
                position++
                index++
                bytes[index] = value.toByte()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }

        /**
         * Passes the same counter as both arguments to a resolved method. The loops in
         * decodeCounterString end only if this call moves counter.index forward.
         */
        private fun advanceCounter(counter: CounterHolder) {
            invokeResolved(-1087935850, counter, counter) {
                MethodLookup.resolve(
                    414 - (ViewConfiguration.getTouchSlop() shr 8),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 11,
                    AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
                    21696264,
                    false,
                    buildName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
        }

        /** Decodes [length] characters of [table] starting at [offset]. */
        private fun decodeCounterString(table: CharArray, key: Long, offset: Int, seed: Char, length: Int): String {
            val counter = CounterHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                // Maps the table character's code to a Long through one resolved method.
                val code = invokeResolved(-723015336, table[offset + position].code) {
                    MethodLookup.resolve(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 112,
                        View.MeasureSpec.getSize(0) + 6,
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        1787546822,
                        false,
                        buildName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Long
                // Combines that Long with the position, the key and the seed's code through a
                // second resolved method, so the same table character can yield different results
                // at different positions.
                val mixed = invokeResolved(-1106379734, code, position.toLong(), key, seed.code) {
                    MethodLookup.resolve(
                        535 - TextUtils.getTrimmedLength(""),
                        Color.alpha(0) + 3,
                        TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                        6396340,
                        false,
                        buildName(0, 0, 1),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                } as Long
                values[position] = mixed
                advanceCounter(counter)
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // Only the low 16 bits of each Long survive, because toInt().toChar() keeps the
                // bottom two bytes.
                chars[counter.index] = values[counter.index].toInt().toChar()
                advanceCounter(counter)
            }
            return String(chars)
        }

        /**
         * Counterpart of advanceCounter for IntPair. The loops in decodeKeyedString rely on it to
         * advance state.index.
         */
        private fun advanceKeyedState(state: IntPair) {
            invokeResolved(2115236661, state, state) {
                MethodLookup.resolve(
                    30 - TextUtils.getOffsetAfter("", 0),
                    6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (Process.getGidForName("") + 1).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
        }

        /** Decodes [encoded] with the given [key]. */
        private fun decodeKeyedString(key: Int, encoded: CharArray): String {
            // The key is stored in the state object, so the per-character resolved method can read
            // it through the state arguments.
            val state = IntPair()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                val position = state.index
                val code = invokeResolved(-80743950, encoded[state.index].code, state, state) {
                    MethodLookup.resolve(
                        TextUtils.indexOf("", "", 0, 0) + 36,
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                        (((Process.getThreadPriority(0) + 20) shr 6) + 36910).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                } as Long
                values[position] = code xor (BILLS_STRING_KEY xor 0x2513b1a0286094e7L)
                advanceKeyedState(state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = values[state.index].toInt().toChar()
                advanceKeyedState(state)
            }
            return String(chars)
        }

        /** Decodes [encoded] back to front through the mapped confirm table. */
        private fun decodeReversedString(encoded: ByteArray, offset: Int): String {
            val state = PairHolder()
            var table = CONFIRM_STRING_TABLE
            val mapped = CharArray(table.size)
            for (i in table.indices) {
                mapped[i] = invokeResolved(884647761, table[i].code) {
                    MethodLookup.resolve(
                        48 - Gravity.getAbsoluteGravity(0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        -1965636913,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Char
            }
            table = mapped
            val shift = invokeResolved(-527748713, CONFIRM_STRING_SHIFT_SEED) {
                MethodLookup.resolve(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 535,
                    4 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    1592218633,
                    false,
                    buildConfirmName(0, 0, 1),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            } as Int
            state.length = encoded.size
            val chars = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                chars[state.index] =
                    (table[encoded[state.length - 1 - state.index] + offset].code - shift).toChar()
                // state.index is advanced only through this resolved call, which the loop above
                // depends on to terminate.
                invokeResolved(-986271398, state, state) {
                    MethodLookup.resolve(
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 296,
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        2069550276,
                        false,
                        buildConfirmName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(chars)
        }
    }

    /**
     * UI events emitted through addCCBillEventsChannel. NavigateToPayScreen carries the bill with
     * its detail data already attached.
     */
    sealed class AddCCBillEvent {
        data object OTPGenerated : AddCCBillEvent()
        data class ShowBillAddedMessage(val msg: String) : AddCCBillEvent()
        data class NavigateToPayScreen(val bill: GetBill.GNBBill) : AddCCBillEvent()
        data class ShowErrorMessage(val msg: String) : AddCCBillEvent()
    }
}
