/*
 * Runs the review step of a donation payment: the donation details come from the saved state when
 * the view model is built and are shown to the UI as LiveData. payBill sends the first payment
 * request; depending on the returned otp field it either asks the UI for an OTP or goes straight
 * on to payAllBillConfirmSubmit, which sends the final confirmation and reports success or
 * failure. Every result reaches the UI as a ReviewDonationsEvents value sent through one channel
 * and read as a flow. The companion object rebuilds the string constants used in these calls at
 * runtime, resolving its helper methods by reflection through MethodLookup.
 */
package app.com.brd.ui.digitaltransaction.impact.review

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.ui.digitaltransaction.customModel.PayDonationsModel
import app.reflect.CharIntHolder
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.PayAccount
import java.lang.reflect.Method
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Reads the donation model from savedStateHandle and sends both payment calls through repoPay; the
 * account fields come from the shared TempAccount object, not from this class.
 */
class ReviewDonationViewModel(savedStateHandle: SavedStateHandle,  val repoPay:PaymentsRepo): BaseViewModel() {
    /**
     * Made once per view model instance and sent with every confirmation from that instance, so a
     * repeat confirmation after an OTP resend carries the same value.
     */
    private val guid= UUID.randomUUID().toString()
    private val _payDonationsModel: MutableLiveData<PayDonationsModel> = MutableLiveData<PayDonationsModel>().apply {
        // The saved-state key is built by decodeIndexed. The !! makes construction throw if there
        // is no model under that key, so the screen must be opened with that argument already set.
        value = savedStateHandle.get<PayDonationsModel>(decodeIndexed(intArrayOf(), null, true).intern())!!
    }
    val payDonationsModel: LiveData<PayDonationsModel> = _payDonationsModel

    /**
     * A default Channel has no buffer, so each send suspends until a collector takes the event.
     * receiveAsFlow gives each event to one collector only, so several observers split the events
     * between them rather than each getting all of them.
     */
    private val reviewDonationsEventsChannel = Channel<ReviewDonationsEvents>()
    val reviewDonationsEvents = reviewDonationsEventsChannel.receiveAsFlow()


    /**
     * sendEvent only controls whether ShowOTPDialog is sent; the request itself is the same either
     * way. Each !! field must be non-null or the launched coroutine throws before the repository
     * is called, and the loader shown on the next line stays up in that case.
     */
    fun payBill(sendEvent: Boolean = true): Job {
        return vmScopeLaunch {
            showLoader()
            val result = repoPay.payBill(
                billId = _payDonationsModel.value?.gnbBillList?.accessKey!!,
                fromAccount = TempAccount.payAnyOneAccountId!!,
                amount = _payDonationsModel.value?.amountComment?.amount!!,
                currency = TempAccount.baseCCYPayee!!,
                referenceNum = _payDonationsModel.value?.gnbBillList?.consumerNumber!!,
                remarks = _payDonationsModel.value?.amountComment?.comment!!,
                payTranMode = _payDonationsModel.value?.gnbBillList?.tcAccessKey!!,
                clientDate = currentDate(),
                payerName = TempAccount.accountHolderName!!,
                payerEMail = "",
                payerMobileNumber = "",
                scheduleStatus = ""
            )

            // Both branches hide the loader before sending their event, because send can suspend
            // until the UI collects it.
            when (result) {
                is Result.Success<*> -> {
                    hideLoader()
                    // The success payload is cast to PayAccount without a check, so a repository
                    // that returns any other type fails here with ClassCastException.
                    val model = result.data as PayAccount


                    if (model.response.isSuccessful()) {
                        // decodeBlock gets a length of 1 minus the long-press timeout shifted
                        // right by 16. For any timeout under 65536 ms that shift gives 0, so the
                        // length is 1 and only the first decoded character is compared with
                        // model.otp.
                        if (model.otp == decodeBlock(1 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf('\u75da', '\uc40b')).intern()) {
                            // On a resend the server is called again, but the OTP dialog is not
                            // opened a second time.
                            if (sendEvent) {
                                reviewDonationsEventsChannel.send(ReviewDonationsEvents.ShowOTPDialog)
                            }
                        } else {
                            // When the first call does not ask for an OTP, confirmation starts at
                            // once with a null otp, which is sent as an empty string. It runs as a
                            // separate Job that is not awaited here.
                            payAllBillConfirmSubmit()
                        }
                    } else {

                        // A missing server message becomes an empty string, so the UI still gets
                        // an error event with no text.
                        reviewDonationsEventsChannel.send(ReviewDonationsEvents.ShowErrorMessage(model.strReturnMessage ?: ""))
                    }



                }

                is Result.Error -> {
                    hideLoader()
                    reviewDonationsEventsChannel.send(ReviewDonationsEvents.ShowErrorMessage(result.error))
                }
            }
        }
    }

    /**
     * Calls the first payment request again with sendEvent false, so a new OTP is requested while
     * the dialog that is already open stays in place.
     */
    fun onResendOtp() {
       payBill(false)
    }

    /**
     * otp defaults to null and is sent as an empty string. Unlike payBill, a null comment becomes
     * an empty string here instead of throwing. The registered consumer id and bill id go through
     * trimDot before they are sent.
     */
    fun payAllBillConfirmSubmit(otp:String?=null): Job {
        return vmScopeLaunch {
            showLoader()
            val result = repoPay.payAllBillConfirmSubmit(
                _payDonationsModel.value?.gnbBillList?.accessKey!!,
                _payDonationsModel.value?.gnbBillList?.tcAccessKey!!,
                _payDonationsModel.value?.gnbBillList?.ttId!!,
                _payDonationsModel.value?.gnbBillList?.registeredConsumerId!!.trimDot(),
                _payDonationsModel.value?.gnbBillList?.billId!!.trimDot(),
                _payDonationsModel.value?.gnbBillList?.consumerNumber!!,
                _payDonationsModel.value?.gnbBillList?.nick!!,
                TempAccount.payAnyOneAccountId!!,
                TempAccount.accountHolderName!!,
                TempAccount.accountNumberDefault!!,
                _payDonationsModel.value?.amountComment?.amount!!,
                _payDonationsModel.value?.amountComment?.comment ?: "",
                TempAccount.baseCCYPayee!!,
                "",
                guid,
                decodeStream(
                    charArrayOf(),
                    charArrayOf(),
                    (View.getDefaultSize(0, 0) + 34558).toChar(),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                    charArrayOf()
                ).intern(),
                otp?:""
            )
            // The result is handled the same way as in payBill: hide the loader, then send one
            // event for the outcome.
            when (result) {
                is Result.Success<*> -> {
                    hideLoader()
                    val dataObj = result.data as GenericModel


                    // The confirmation succeeds only when the response field is exactly the string
                    // rebuilt by decodeStream; any other value, including null, takes the error
                    // branch.
                    if (dataObj.response == decodeStream(
                            charArrayOf(),
                            charArrayOf('\u826d'),
                            (View.resolveSizeAndState(0, 0, 0) + 36535).toChar(),
                            1125109437 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            charArrayOf()
                        ).intern()
                    ) {

                        // The receipt model uses the current date when the success arrives, not
                        // the date sent with the request.
                        reviewDonationsEventsChannel.send(
                            ReviewDonationsEvents.ShowTransactionSuccessMessage(
                                PaymentSuccessDialogFragment.Model(
                                    paidFromName = TempAccount.accountHolderName!!,
                                    paidFromAccountNumber = TempAccount.accountNumberDefault!!,
                                    paidToName = _payDonationsModel.value?.gnbBillList?.companyName!!,
                                    paidToAccountNumber = _payDonationsModel.value?.gnbBillList?.consumerNumber!!,
                                    amountSent = _payDonationsModel.value?.amountComment?.amount!!,
                                    date = currentDate()
                                )
                            )
                        )
                    } else {
                        // As in payBill, a null return message is sent as an empty error text.
                        reviewDonationsEventsChannel.send(ReviewDonationsEvents.ShowErrorMessage(dataObj.strReturnMessage ?: ""))

                    }
                }

                is Result.Error -> {
                    hideLoader()
                    reviewDonationsEventsChannel.send(ReviewDonationsEvents.ShowErrorMessage(result.error))

                }
            }
        }
    }


    /**
     * The closed set of events the screen reacts to. Because it is sealed, a when over it can
     * cover every case without an else branch.
     */
    sealed class ReviewDonationsEvents {
        data class ShowErrorMessage(val msg: String) : ReviewDonationsEvents()
        data object ShowOTPDialog : ReviewDonationsEvents()
        data class ShowTransactionSuccessMessage(val model: PaymentSuccessDialogFragment.Model) : ReviewDonationsEvents()
    }

    /**
     * Rebuilds the constants used above from character tables, seed bytes and key constants. Each
     * decoder looks up its helper methods through MethodLookup by a numeric id before it resolves
     * them.
     */
    companion object {
        /**
         * The source table for decodeIndexed. When it is null, the per-character mapping step is
         * skipped and the slice is copied straight from it.
         */
        private val encodedChars: CharArray? = charArrayOf()
        private val methodNameSeed = byteArrayOf()

        private val blockNameSeed = byteArrayOf()
        /**
         * Only used through the mask in decodeBlock: 251 and 5 is 1, because 251 has bit 0 set and
         * bit 2 clear.
         */
        private const val BLOCK_NAME_BASE = 251
        private const val BLOCK_KEY_MASK = 0x6ca76092893fc2dL
        private const val FIRST_ROUND_KEY = '\u4222'
        private const val FIRST_ROUND_EXTRA = '\uaf4a'
        private const val SECOND_ROUND_KEY = '\u9f17'
        private const val SECOND_ROUND_EXTRA = '\u5c9c'

        private val streamNameSeed = byteArrayOf()
        /**
         * decodeStream uses it as STREAM_NAME_BASE or 6, which is 8 or 6 = 14.
         */
        private const val STREAM_NAME_BASE = 8
        private const val STREAM_KEY_MASK = 0x44faa26c9055767dL
        private const val STREAM_LONG_KEY = -74512819256901963L
        private const val STREAM_INT_KEY = -1873447299
        private const val STREAM_CHAR_KEY = '\u767d'

        // Runs a reflective call and rethrows the underlying cause of any failure.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A Throwable with no cause, such as an error thrown before invoke is reached, is
                // rethrown unchanged.
                throw e.cause ?: e
            }

        // Rebuilds a string from the encoded character table: optional per-char masking, rotation, reversal and shift.
        internal fun decodeIndexed(keys: IntArray, mask: ByteArray?, reverse: Boolean): String {
            val cursor = CounterHolder()
            val start = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var source = encodedChars
            if (source != null) {
                val mapped = CharArray(source.size)
                // Every table character is passed through a reflective one-argument method before
                // slicing, so the whole table is mapped even when only a short slice is used.
                for (i in source.indices) {
                    val encoded = source[i]
                    mapped[i] = unwrapping {
                        val method = MethodLookup.getCached(848394456) ?: MethodLookup.resolve(
                            View.MeasureSpec.getMode(0) + 78,
                            TextUtils.lastIndexOf("", '0', 0) + 7,
                            (10756 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            -1929568954,
                            false,
                            methodName(0, 0, 2),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                        (method as Method).invoke(null, encoded.code) as Char
                    }
                }
                source = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                // Each output character depends on the current input character and the previous
                // output character, so the chars are decoded in a chain. A mask entry of 1 chooses
                // one two-argument helper and any other value chooses the other helper.
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    if (mask[cursor.index] == 1.toByte()) {
                        masked[position] = unwrapping {
                            val method = MethodLookup.getCached(-712647920) ?: MethodLookup.resolve(
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 484,
                                6 - View.resolveSizeAndState(0, 0, 0),
                                (TextUtils.indexOf("", "", 0) + 33512).toChar(),
                                1810480782,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        masked[position] = unwrapping {
                            val method = MethodLookup.getCached(2099920266) ?: MethodLookup.resolve(
                                (android.os.Process.myTid() shr 22) + 72,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                (18001 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // The previous output is recorded before the cursor moves on, so the next
                    // character is chained to the value just written.
                    previous = masked[cursor.index]
                    // This is the only place in the loop that can advance cursor.index, so the
                    // loop ends only when this reflective call moves the cursor forward.
                    unwrapping {
                        val method = MethodLookup.getCached(541561906) ?: MethodLookup.resolve(
                            460 - KeyEvent.normalizeMetaState(0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                            (AndroidCharacter.getMirror('0').code + 54331).toChar(),
                            -1641287252,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = masked
            }
            // Rotates left by rotation places. For example, with length 5 and rotation 2, split is
            // 3: copy[0..1] moves to positions 3–4 and copy[2..4] moves to 0–2, so abcde becomes
            // cdeab. rotation must not be larger than length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index = cursor.index + 1
                }
                chars = reversed
            }
            // Subtracts keys[2] from every character code. A zero or negative shift skips this
            // step entirely.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - keys[2]).toChar()
                    cursor.index = cursor.index + 1
                }
            }
            return String(chars)
        }

        // Decodes character pairs through 16 reflective mixing rounds and keeps the first `length` characters.
        private fun decodeBlock(length: Int, data: CharArray): String {
            val cursor = PositionHolder()
            val decoded = CharArray(data.size)
            cursor.position = 0
            val pair = CharArray(2)
            while (cursor.position < data.size) {
                // delta starts at 58224 and falls by 40503 each round. It is the per-round value
                // mixed into both halves of the pair.
                var delta = 58224
                pair[0] = data[cursor.position]
                pair[1] = data[cursor.position + 1]
                repeat(16) {
                    val high = pair[1]
                    val low = pair[0]
                    val lowMix = (low.code + delta) xor
                        ((low.code shl 4) + ((FIRST_ROUND_KEY.code.toLong() xor BLOCK_KEY_MASK).toInt() and 0xFFFF))
                    val lowShift = low.code ushr 5
                    // The first half-round computes a new high character from the old high and a
                    // mix of the low character. The second half-round then updates the low
                    // character from the new high. Both use cache id -1840227751, so after the
                    // first lookup they call the same method.
                    val newHigh = unwrapping {
                        val method = MethodLookup.getCached(-1840227751) ?: MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 392,
                            Color.green(0) + 10,
                            (52831 - AndroidCharacter.getMirror('0').code).toChar(),
                            742145991,
                            false,
                            blockMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                        (method as Method).invoke(null, high.code, lowMix, lowShift, FIRST_ROUND_EXTRA.code) as Char
                    }
                    pair[1] = newHigh
                    val first = pair[0]
                    val highMix = (newHigh.code + delta) xor
                        ((newHigh.code shl 4) + ((SECOND_ROUND_KEY.code.toLong() xor BLOCK_KEY_MASK).toInt() and 0xFFFF))
                    val highShift = newHigh.code ushr 5
                    pair[0] = unwrapping {
                        val method = MethodLookup.getCached(-1840227751) ?: MethodLookup.resolve(
                            392 - TextUtils.getOffsetAfter("", 0),
                            9 - TextUtils.indexOf("", '0', 0, 0),
                            (TextUtils.indexOf("", '0', 0) + 52784).toChar(),
                            742145991,
                            false,
                            blockMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                        (method as Method).invoke(null, first.code, highMix, highShift, SECOND_ROUND_EXTRA.code) as Char
                    }
                    delta -= 40503
                }
                decoded[cursor.position] = pair[0]
                decoded[cursor.position + 1] = pair[1]
                // This call advances the cursor past the finished pair. As in decodeIndexed, the
                // loop depends on it to finish.
                unwrapping {
                    // nameSize is 1 and nameOffset is 0, so the method name comes from
                    // blockMethodName(1, 0, 0).
                    val nameSize = BLOCK_NAME_BASE and 5
                    val nameOffset = nameSize - 1
                    val method = MethodLookup.getCached(874239138) ?: MethodLookup.resolve(
                        TextUtils.getTrimmedLength("") + 408,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        -1971867332,
                        false,
                        blockMethodName(nameSize, nameOffset, nameOffset),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            return String(decoded, 0, length)
        }

        // Decodes a character stream against a rolling key state updated through reflective helpers.
        private fun decodeStream(key: CharArray, data: CharArray, seed: Char, offset: Int, table: CharArray): String {
            val cursor = CharIntHolder()
            val state = CharArray(key.size)
            val rolling = CharArray(table.size)
            System.arraycopy(key, 0, state, 0, key.size)
            System.arraycopy(table, 0, rolling, 0, table.size)
            // Only the first key character and the third table character are changed by seed and
            // offset. Everything else is copied unchanged into the working arrays, so the caller's
            // arrays are never written to.
            state[0] = (state[0].code xor seed.code).toChar()
            rolling[2] = (rolling[2].code + offset).toChar()
            val decoded = CharArray(data.size)
            cursor.index = 0
            while (cursor.index < data.size) {
                var first = 0
                var second = 0
                // Two reflective calls read the cursor and return the table index first and the
                // state index second for this step.
                unwrapping {
                    val firstMethod = MethodLookup.getCached(-616750766) ?: MethodLookup.resolve(
                        362 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        5 - TextUtils.indexOf("", '0', 0, 0),
                        (TextUtils.getCapsMode("", 0, 0) + 48927).toChar(),
                        1699824844,
                        false,
                        streamMethodName(STREAM_NAME_BASE or 6, -1, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    first = (firstMethod as Method).invoke(null, cursor) as Int
                    val secondMethod = MethodLookup.getCached(-2127209001) ?: MethodLookup.resolve(
                        60 - (ViewConfiguration.getTouchSlop() shr 8),
                        6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (TextUtils.indexOf("", "") + 43249).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    second = (secondMethod as Method).invoke(null, cursor) as Int
                }
                val stateProduct = state[cursor.index % 4].code * 32718
                val tableChar = rolling[first]
                // This call is passed the cursor, so cursor.value is set here. That value is then
                // stored in state[second] and used to decode the current character.
                unwrapping {
                    val method = MethodLookup.getCached(1900689338) ?: MethodLookup.resolve(
                        TextUtils.getOffsetAfter("", 0) + 374,
                        6 - KeyEvent.keyCodeFromString(""),
                        (58976 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                        -819572188,
                        false,
                        streamMethodName(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                    )
                    (method as Method).invoke(null, cursor, stateProduct, tableChar.code)
                }
                val secondProduct = state[second].code * 32718
                val secondTableChar = rolling[first]
                val replaced = unwrapping {
                    val method = MethodLookup.getCached(622277679) ?: MethodLookup.resolve(
                        (android.os.Process.myTid() shr 22) + 448,
                        6 - TextUtils.indexOf("", ""),
                        (View.combineMeasuredStates(0, 0) + 59491).toChar(),
                        -1686416975,
                        false,
                        streamMethodName(1, -1, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                    (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                }
                rolling[second] = replaced
                state[second] = cursor.value
                // Each output character is the input XORed with the state value just updated and
                // with three values derived from the key constants. Those three values are the
                // same at every step, so only state[second] changes from one character to the
                // next.
                decoded[cursor.index] = (data[cursor.index].code xor state[second].code xor
                    (STREAM_LONG_KEY xor STREAM_KEY_MASK).toInt() xor
                    (STREAM_INT_KEY.toLong() xor STREAM_KEY_MASK).toInt() xor
                    ((STREAM_CHAR_KEY.code.toLong() xor STREAM_KEY_MASK).toInt() and 0xFFFF)).toChar()
                // Unlike the other decoders, this loop advances its cursor directly.
                cursor.index = cursor.index + 1
            }
            return String(decoded)
        }

        // Builds a reflective member name from the seed bytes (one char per byte).
        private fun methodName(sizeArg: Int, offsetArg: Int, startArg: Int): String {
            val last = sizeArg * 4
            var index = 4 - offsetArg * 2
            val seed = methodNameSeed
            var value = startArg * 2 + 102
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    // Decoding with ISO_8859_1 turns every byte into exactly one character, so
                    // bytes that wrapped past 127 become characters 128–255.
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = seed[index]
                index++
                pos++
                value += next
            }
        }

        /**
         * Works like methodName but subtracts seed bytes. It produces 1 − 4 × sizeArg bytes, so
         * only sizeArg 0 or below gives a valid array. Both calls here pass sizeArg 0, which
         * yields a single character, startArg × 3 + 118, without reading the seed.
         */
        private fun blockMethodName(startArg: Int, sizeArg: Int, offsetArg: Int): String {
            val seed = blockNameSeed
            val scaled = sizeArg * 4
            var index = offsetArg * 2 + 4
            var value = startArg * 3 + 118
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = seed[index]
                pos++
                value -= next
                index++
            }
        }

        /**
         * Produces 1 − 3 × sizeArg bytes starting from startArg × 4 + 66, and adds seed bytes from
         * index offsetArg + 5. Both calls in decodeStream use sizeArg 0, so the result is one
         * character fixed by startArg, for example 14 for the first lookup.
         */
        private fun streamMethodName(startArg: Int, offsetArg: Int, sizeArg: Int): String {
            val scaled = sizeArg * 3
            val seed = streamNameSeed
            var value = startArg * 4 + 66
            var index = offsetArg + 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = -1
            while (true) {
                pos++
                out[pos] = value.toByte()
                index++
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += seed[index]
            }
        }
    }
}
